package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.entity.PeakEntityTypes;
import net.peldelio.peak.world.entity.UnconsciousScout;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.level.block.DynamiteBlock;
import net.peldelio.peak.world.level.block.PeakBlocks;

import org.junit.jupiter.api.Test;

class StaminaTest extends GameHarness {
	private List<String> drawn() {
		this.mc.render(1.0F);
		return this.mc.gui.lastFrame.calls.stream().map(GuiGraphics.Call::what).toList();
	}

	@Test
	void staminaAndAfflictionsUpdateEachTickAndReachTheClient() {
		this.player.getInventory().add(new ItemStack(Items.BREAD, 4));
		this.player.getInventory().add(new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		bar(this.player).useStamina(this.player, 0.5F, false);
		tick(1);
		assertEquals(0.15F, bar(this.player).getStatus(AfflictionTypes.WEIGHT));
		assertEquals(15, this.player.getFoodData().getFoodLevel());
		assertEquals(0.5F, bar(this.player).getStamina());
		tick(25);
		assertTrue(bar(this.player).getStamina() > 0.5F);
		this.mc.tick();
		assertEquals(bar(this.player).getStamina(), bar(this.mc.player).getStamina());
		tick(1000);
		assertEquals(0.025F, bar(this.player).getStatus(AfflictionTypes.HUNGER));
		float rested = bar(this.player).getStamina();
		assertEquals(1 - 0.15F - 0.025F, rested, 0.0001F);
		this.mc.options.keySprint.setDown(true);
		tick(10);
		assertEquals(rested - 0.025F, bar(this.player).getStamina(), 0.0001F);
	}

	@Test
	void afflictionsRecoverAfterTheirCooldownKeepTheirCapAndHotCancelsCold() {
		bar(this.player).addStatus(this.player, AfflictionTypes.COLD, 0.5F);
		bar(this.player).addStatus(this.player, AfflictionTypes.INJURY, 1.5F);
		tick(60);
		assertEquals(0.5F, bar(this.player).getStatus(AfflictionTypes.COLD));
		tick(120);
		assertEquals(0.4F, bar(this.player).getStatus(AfflictionTypes.COLD));
		assertEquals(1.0F, bar(this.player).getStatus(AfflictionTypes.INJURY));
		bar(this.player).addStatus(this.player, AfflictionTypes.HOT, 0.6F);
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.COLD));
		assertEquals(0.175F, bar(this.player).getStatus(AfflictionTypes.HOT));
	}

	@Test
	void useStaminaTakesExtraStaminaOnlyWhenAskedTo() {
		bar(this.player).useStamina(this.player, 1.0F, false);
		bar(this.player).addExtraStamina(0.5F);
		bar(this.player).useStamina(this.player, 0.2F, false);
		assertEquals(0.5F, bar(this.player).getExtraStamina());
		bar(this.player).useStamina(this.player, 0.2F, true);
		assertEquals(0.3F, bar(this.player).getExtraStamina(), 0.0001F);
	}

	@Test
	void weightComesFromTheComponentTheDataMapTheTagOrTheDefault() {
		ItemStack light = new ItemStack(Items.STONE, 2);
		light.set(PeakDataComponents.WEIGHT.get(), 0.1F);
		this.player.getInventory().add(light);
		this.player.getInventory().add(new ItemStack(PeakItems.ANCIENT_IDOL.get()));
		this.player.getInventory().add(new ItemStack(PeakItems.BING_BONG.get()));
		this.player.getInventory().add(new ItemStack(Items.APPLE));
		tick(1);
		assertEquals(0.2F + 0.4F + 0.05F + 0.025F, bar(this.player).getStatus(AfflictionTypes.WEIGHT), 0.0001F);
		this.player.setGameMode(GameType.CREATIVE);
		tick(1);
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.WEIGHT));
	}

	@Test
	void theHudDrawsTheStaminaBarInsteadOfHealthAndFoodAndOverflowsPastAFullBar() {
		bar(this.player).addStatus(this.player, AfflictionTypes.POISON, 0.5F);
		tick(2);
		List<String> frame = drawn();
		assertTrue(frame.containsAll(List.of("minecraft:hud/hotbar", "peak:stamina_bar/bar_outline", "peak:stamina_bar/bar", "peak:stamina_bar/damage_left", "peak:stamina_bar/poison")));
		assertFalse(frame.stream().anyMatch(sprite -> sprite.contains("heart") || sprite.contains("food") || sprite.contains("armor")));
		bar(this.player).addStatus(this.player, AfflictionTypes.INJURY, 0.75F);
		tick(2);
		assertTrue(drawn().containsAll(List.of("peak:stamina_bar/bar_outline_overflow_start", "peak:stamina_bar/bar_outline_overflow", "peak:stamina_bar/bar_outline_overflow_edge")));
	}

	@Test
	void itemsArePickedUpOnlyWhileSneaking() {
		ItemEntity item = new ItemEntity(this.level, 0.5, 1, 0.5, new ItemStack(Items.APPLE));
		this.level.addFreshEntity(item);
		tick(5);
		assertFalse(item.isRemoved());
		this.mc.options.keyShift.setDown(true);
		tick(5);
		assertTrue(item.isRemoved());
		assertTrue(this.player.getInventory().contains(stack -> stack.is(Items.APPLE)));
	}

	@Test
	void theStaminaBarAScoutsGameModeAndADynamitesFuseSurviveSavingTheWorld() {
		bar(this.player).addStatus(this.player, AfflictionTypes.CURSE, 0.3F);
		UnconsciousScout scout = PeakEntityTypes.UNCONSCIOUS_SCOUT.get().create(this.level, EntitySpawnReason.LOAD);
		scout.setGameMode(GameType.ADVENTURE);
		this.level.addFreshEntity(scout);
		BlockPos dynamite = new BlockPos(5, 1, 5);
		this.level.setBlock(dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState().setValue(DynamiteBlock.LIT, true), 3);
		tick(30);
		this.server.saveAll();

		MinecraftServer loaded = new MinecraftServer(this.worldDir);
		ServerPlayer player = loaded.addPlayer("Dev");
		assertEquals(0.3F, bar(player).getStatus(AfflictionTypes.CURSE));
		assertEquals(GameType.ADVENTURE, ((UnconsciousScout) loaded.overworld().getEntity(scout.getUUID())).getGameMode());
		for (int i = 0; i < 50; i++) loaded.tick();
		assertTrue(loaded.overworld().getBlockState(dynamite).is(PeakBlocks.DYNAMITE));
		loaded.tick();
		assertTrue(loaded.overworld().getBlockState(dynamite).isAir());
	}
}
