/*
 * Checks the stamina bar on both sides: how it is spent, recovers and reaches the client, how
 * carried weight and afflictions fill it, how the HUD draws it, and that it and related state
 * survive saving and reloading. drawn renders one frame and returns the name of each thing the GUI
 * drew.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.peldelio.peak.core.component.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.entity.*;
import net.peldelio.peak.world.item.*;
import net.peldelio.peak.world.level.block.*;

import org.junit.jupiter.api.*;

class StaminaTest extends GameHarness {
	private List<String> drawn() {
		mc.render(1.0F);
		// Each call renders a new frame, so callers see only what the latest state draws.
		return mc.gui.lastFrame.calls.stream().map(GuiGraphics.Call::what).toList();
	}

	@Test
	void staminaAndAfflictionsUpdateEachTickAndReachTheClient() {
		player.getInventory().add(new ItemStack(Items.BREAD, 4));
		player.getInventory().add(new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		bar(player).useStamina(player, 0.5F, false);
		tick(1);
		// Carried weight is 0.15: 0.05 for the first aid kit, from its data map, plus 0.1 for the
		// four breads.
		assertEquals(0.15F, bar(player).getStatus(AfflictionTypes.WEIGHT));
		assertEquals(15, player.getFoodData().getFoodLevel());
		assertEquals(0.5F, bar(player).getStamina());
		tick(25);
		assertTrue(bar(player).getStamina() > 0.5F);
		mc.tick();
		// One client tick brings the client's copy of the bar level with the server's.
		assertEquals(bar(player).getStamina(), bar(mc.player).getStamina());
		tick(1000);
		assertEquals(0.025F, bar(player).getStatus(AfflictionTypes.HUNGER));
		float rested = bar(player).getStamina();
		// Resting for 1000 ticks refills everything except the 0.15 of weight and 0.025 of hunger,
		// leaving 0.825.
		assertEquals(1 - 0.15F - 0.025F, rested, 0.0001F);
		mc.options.keySprint.setDown(true);
		tick(10);
		// Sprinting for 10 ticks costs 0.025.
		assertEquals(rested - 0.025F, bar(player).getStamina(), 0.0001F);
	}

	@Test
	void afflictionsRecoverAfterTheirCooldownKeepTheirCapAndHotCancelsCold() {
		bar(player).addStatus(player, AfflictionTypes.COLD, 0.5F);
		bar(player).addStatus(player, AfflictionTypes.INJURY, 1.5F);
		tick(60);
		// Cold stays untouched for the first 60 ticks, then falls to 0.4 after 120 more; injury
		// added at 1.5 is held at 1.0.
		assertEquals(0.5F, bar(player).getStatus(AfflictionTypes.COLD));
		tick(120);
		assertEquals(0.4F, bar(player).getStatus(AfflictionTypes.COLD));
		assertEquals(1.0F, bar(player).getStatus(AfflictionTypes.INJURY));
		bar(player).addStatus(player, AfflictionTypes.HOT, 0.6F);
		// Adding 0.6 hot wipes out the 0.4 cold and leaves 0.175 hot.
		assertFalse(bar(player).hasStatus(AfflictionTypes.COLD));
		assertEquals(0.175F, bar(player).getStatus(AfflictionTypes.HOT));
	}

	@Test
	void useStaminaTakesExtraStaminaOnlyWhenAskedTo() {
		// Spending a whole bar empties normal stamina, so the next use must decide whether extra
		// stamina pays for it.
		bar(player).useStamina(player, 1.0F, false);
		bar(player).addExtraStamina(0.5F);
		bar(player).useStamina(player, 0.2F, false);
		assertEquals(0.5F, bar(player).getExtraStamina());
		bar(player).useStamina(player, 0.2F, true);
		assertEquals(0.3F, bar(player).getExtraStamina(), 0.0001F);
	}

	@Test
	void weightComesFromTheComponentTheDataMapTheTagOrTheDefault() {
		ItemStack light = new ItemStack(Items.STONE, 2);
		light.set(PeakDataComponents.WEIGHT.get(), 0.1F);
		player.getInventory().add(light);
		player.getInventory().add(new ItemStack(PeakItems.ANCIENT_IDOL.get()));
		player.getInventory().add(new ItemStack(PeakItems.BING_BONG.get()));
		player.getInventory().add(new ItemStack(Items.APPLE));
		tick(1);
		// The stone's component weight counts once per item, so two give 0.2; the idol, bing bong
		// and apple add 0.4, 0.05 and 0.025.
		assertEquals(0.2F + 0.4F + 0.05F + 0.025F, bar(player).getStatus(AfflictionTypes.WEIGHT), 0.0001F);
		player.setGameMode(GameType.CREATIVE);
		tick(1);
		// Creative players carry no weight.
		assertFalse(bar(player).hasStatus(AfflictionTypes.WEIGHT));
	}

	@Test
	void theHudDrawsTheStaminaBarInsteadOfHealthAndFoodAndOverflowsPastAFullBar() {
		bar(player).addStatus(player, AfflictionTypes.POISON, 0.5F);
		tick(2);
		List<String> frame = drawn();
		assertTrue(frame.containsAll(List.of("minecraft:hud/hotbar", "peak:stamina_bar/bar_outline", "peak:stamina_bar/bar", "peak:stamina_bar/damage_left", "peak:stamina_bar/poison")));
		assertFalse(frame.stream().anyMatch(sprite -> sprite.contains("heart") || sprite.contains("food") || sprite.contains("armor")));
		bar(player).addStatus(player, AfflictionTypes.INJURY, 0.75F);
		tick(2);
		// Injury 0.75 with poison 0.5 goes past one bar, so the outline gains overflow pieces.
		assertTrue(drawn().containsAll(List.of("peak:stamina_bar/bar_outline_overflow_start", "peak:stamina_bar/bar_outline_overflow", "peak:stamina_bar/bar_outline_overflow_edge")));
	}

	@Test
	void itemsArePickedUpOnlyWhileSneaking() {
		ItemEntity item = new ItemEntity(level, 0.5, 1, 0.5, new ItemStack(Items.APPLE));
		level.addFreshEntity(item);
		tick(5);
		assertFalse(item.isRemoved());
		mc.options.keyShift.setDown(true);
		// The item lies at the player's feet, yet only sneaking picks it up.
		tick(5);
		assertTrue(item.isRemoved());
		assertTrue(player.getInventory().contains(stack -> stack.is(Items.APPLE)));
	}

	@Test
	void theStaminaBarAScoutsGameModeAndADynamitesFuseSurviveSavingTheWorld() {
		bar(this.player).addStatus(this.player, AfflictionTypes.CURSE, 0.3F);
		UnconsciousScout scout = PeakEntityTypes.UNCONSCIOUS_SCOUT.get().create(level, EntitySpawnReason.LOAD);
		scout.setGameMode(GameType.ADVENTURE);
		level.addFreshEntity(scout);
		BlockPos dynamite = new BlockPos(5, 1, 5);
		level.setBlock(dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState().setValue(DynamiteBlock.LIT, true), 3);
		tick(30);
		this.player.setGameMode(GameType.CREATIVE);
		// Switching through creative makes creative the previous game mode, which is saved along
		// with spectator.
		this.player.setGameMode(GameType.SPECTATOR);
		server.saveAll();

		// A second server on the same world directory loads what the first one saved.
		MinecraftServer loaded = new MinecraftServer(worldDir);
		ServerPlayer player = loaded.addPlayer("Dev");
		assertEquals(0.3F, bar(player).getStatus(AfflictionTypes.CURSE));
		assertTrue(player.isSpectator());
		assertEquals(GameType.CREATIVE, player.gameMode.getPreviousGameModeForPlayer());
		assertEquals(GameType.ADVENTURE, ((UnconsciousScout) loaded.overworld().getEntity(scout.getUUID())).getGameMode());
		// The dynamite was lit 30 ticks before saving; it still stands after 50 more and is gone
		// one tick later, so its remaining fuse is saved too.
		for (int i = 0; i < 50; i++) loaded.tick();
		assertTrue(loaded.overworld().getBlockState(dynamite).is(PeakBlocks.DYNAMITE));
		loaded.tick();
		assertTrue(loaded.overworld().getBlockState(dynamite).isAir());
	}
}
