/*
 * Plays climbing scenarios through GameHarness, which supplies the server level, a player, the
 * client as mc, the bar helper and tick(n) to advance the game. Each test builds a wall at z = 1,
 * holds keys through mc.options, runs ticks, then checks the player's height, gravity, stamina and
 * attachments. Keys stay down until a test releases them, so the order of setDown calls and tick
 * counts is part of each scenario.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.level.block.*;

import org.junit.jupiter.api.*;

class ClimbTest extends GameHarness {
	/**
	 * Fills x -2 to 2 at z = 1 from fromY up to y 12 with the block's default state; calling it
	 * again replaces the earlier wall in place.
	 */
	private void wall(Block block, int fromY) {
		for (int x = -2; x <= 2; x++) for (int y = fromY; y <= 12; y++) level.setBlock(new BlockPos(x, y, 1), block.defaultBlockState(), 3);
	}

	/**
	 * Holds use and forward together to start and drive a climb; both keys stay down after the
	 * ticks run.
	 */
	private void climb(int ticks) {
		mc.options.keyUse.setDown(true);
		mc.options.keyUp.setDown(true);
		tick(ticks);
	}

	@Test
	void holdingUseBeforeAWallClimbsItSpendingStaminaAndFallsWhenStaminaIsGone() {
		wall(Blocks.STONE, 1);
		tick(2);
		// After 20 ticks the player should be above y 2, floating with gravity off, and below 0.9
		// stamina.
		climb(20);
		assertTrue(player.getY() > 2);
		assertTrue(player.isNoGravity());
		assertTrue(bar(player).getStamina() < 0.9F);
		// While climbing, the inventory key must open no screen.
		mc.options.keyInventory.setDown(true);
		tick(1);
		assertNull(mc.screen);
		// Empties the stamina; within 40 ticks the player should be back down at y 1, the foot of
		// the wall.
		bar(player).useStamina(player, 1, true);
		tick(40);
		assertEquals(1, player.getY(), 0.01);
		// Releasing use, then setting inventory false and true again, makes a fresh press, which
		// now opens the inventory screen (reported by the harness as "inventory").
		mc.options.keyUse.setDown(false);
		tick(1);
		mc.options.keyInventory.setDown(false);
		mc.options.keyInventory.setDown(true);
		tick(1);
		assertEquals("inventory", mc.screen);
	}

	@Test
	void leavesCanBeClimbedMagmaHeatsAndIceCools() {
		// Climbs leaves, then swaps the wall in place while the player hangs: magma should raise
		// HOT status and ice should raise COLD.
		wall(Blocks.OAK_LEAVES, 1);
		climb(20);
		assertTrue(player.getY() > 2);
		wall(Blocks.MAGMA_BLOCK, 1);
		mc.options.keyUp.setDown(false);
		tick(30);
		assertTrue(bar(player).getStatus(AfflictionTypes.HOT) > 0);
		wall(Blocks.ICE, 1);
		tick(60);
		assertTrue(bar(player).getStatus(AfflictionTypes.COLD) > 0);
	}

	@Test
	void otherClientsSeeTheClimbingState() {
		// Sets CLIMBING on a second player's server copy; within 3 ticks the client's copy of that
		// player must show it too, although the attachment type has no sync codec.
		var alex = server.addPlayer("Alex");
		alex.setData(PeakAttachmentTypes.CLIMBING, true);
		tick(3);
		assertTrue(mc.level.getEntity(alex.getUUID()).getData(PeakAttachmentTypes.CLIMBING));
	}

	@Test
	void climbSpeedFollowsTheConfigMultiplier() throws java.io.IOException {
		wall(Blocks.STONE, 1);
		climb(5);
		double start = player.getY();
		tick(5);
		double normal = player.getY() - start;
		// Writes a config that doubles climb speed and re-registers the spec to load it, waiting 2
		// ticks before measuring again; if the normal 5-tick rise was 0.6, the new one must be 1.2
		// within 0.01.
		java.nio.file.Files.writeString(FMLPaths.CONFIGDIR.resolve("peak-common.toml"), "climbSpeedMultiplier = 2.0");
		ModLoader.getMods().getFirst().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		tick(2);
		start = player.getY();
		tick(5);
		// The file is removed and the spec reloaded before the assertion, so later tests climb at
		// normal speed even if the check fails.
		java.nio.file.Files.delete(FMLPaths.CONFIGDIR.resolve("peak-common.toml"));
		ModLoader.getMods().getFirst().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		assertEquals(2 * normal, player.getY() - start, 0.01);
	}

	@Test
	void sneakingWhileClimbingLungesForStamina() {
		wall(Blocks.STONE, 1);
		climb(5);
		double before = player.getY();
		float stamina = bar(player).getStamina();
		// Sneaking while climbing lunges: over 5 ticks stamina should fall by more than 0.15 and
		// the player rise more than a block.
		mc.options.keyShift.setDown(true);
		tick(5);
		assertTrue(bar(player).getStamina() < stamina - 0.15F);
		assertTrue(player.getY() - before > 1);
		mc.options.keyShift.setDown(false);
		// Ten ticks after release the lunge motion must be exactly zero; the next sneak press
		// should cost 0.15 stamina, within 0.02, on its first tick.
		tick(10);
		assertEquals(Vec3.ZERO, player.getData(PeakAttachmentTypes.MOVEMENT_LUNGE));
		stamina = bar(player).getStamina();
		mc.options.keyShift.setDown(true);
		tick(1);
		assertEquals(stamina - 0.15F, bar(player).getStamina(), 0.02F);
	}

	@Test
	void aPitonIsPlacedGrabbedHungFromAndLetGo() {
		wall(Blocks.STONE, 1);
		// Two pitons go into slot 1, so placing one should leave a count of 1.
		player.getInventory().setItem(1, new ItemStack(PeakBlocks.PITON.asItem(), 2));
		climb(10);
		mc.options.keyUp.setDown(false);
		// The inventory key while climbing places a piton at eye level from slot 1; the player
		// grabs it only after a further 10 ticks.
		mc.options.keyInventory.setDown(true);
		tick(3);
		BlockPos piton = BlockPos.containing(player.getEyePosition());
		assertTrue(level.getBlockState(piton).is(PeakBlocks.PITON));
		assertEquals(1, player.getInventory().getItem(1).getCount());
		assertFalse(player.getData(PeakAttachmentTypes.GRABBING_PITON));
		tick(10);
		assertTrue(player.getData(PeakAttachmentTypes.GRABBING_PITON));
		// Holding forward for 3 ticks must not pull the player off the piton.
		mc.options.keyUp.setDown(true);
		tick(3);
		assertTrue(player.getData(PeakAttachmentTypes.GRABBING_PITON));
		mc.options.keyUp.setDown(false);
		mc.options.keyInventory.setDown(false);
		mc.options.keyUse.setDown(false);
		// With the other keys released, the player should hang one block below the piton and gain
		// stamina over 40 ticks; sneak then lets go within 2 ticks.
		float stamina = bar(player).getStamina();
		tick(40);
		assertEquals(piton.getY() - 1, player.getY(), 0.01);
		assertTrue(bar(player).getStamina() > stamina);
		mc.options.keyShift.setDown(true);
		tick(2);
		assertFalse(player.getData(PeakAttachmentTypes.GRABBING_PITON));
	}

	@Test
	void pitonsCanBePlacedInAdventureMode() {
		wall(Blocks.STONE, 1);
		// Adventure mode normally bars placing blocks, but use with a piton in hand must still set
		// one at eye level.
		player.setGameMode(GameType.ADVENTURE);
		player.getInventory().setItem(0, new ItemStack(PeakBlocks.PITON.asItem()));
		tick(2);
		mc.options.keyUse.setDown(true);
		tick(2);
		assertTrue(level.getBlockState(BlockPos.containing(player.getEyePosition())).is(PeakBlocks.PITON));
	}

	@Test
	void usingAClimbingPlayerAssistsThem() {
		wall(Blocks.STONE, 1);
		climb(5);
		mc.options.keyUp.setDown(false);
		ServerPlayer alex = server.addPlayer("Alex");
		// The second player looks 60° up and uses the climber; a tick later the climber is
		// ASSISTED and the client's MOVEMENT_ASSIST pushes up faster than 0.1, then returns to
		// zero within 5 ticks.
		alex.setXRot(-60);
		alex.interactOn(player, InteractionHand.MAIN_HAND);
		tick(1);
		assertTrue(player.getData(PeakAttachmentTypes.ASSISTED));
		assertTrue(mc.player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).y > 0.1);
		tick(5);
		assertEquals(Vec3.ZERO, mc.player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST));
	}

	@Test
	void aFaceAtHeadHeightHoldsAClimberRainMakesThemSlipAndALungeMovesThemWithoutStamina() {
		// Starting the wall at y 2 leaves the block at foot level open, so only the face at head
		// height holds the climber.
		wall(Blocks.STONE, 2);
		climb(5);
		mc.options.keyUp.setDown(false);
		assertTrue(player.isNoGravity());
		tick(10);
		// Hanging still, y must not change over 5 ticks; rain set on both the server and client
		// levels should then slide the player more than 0.1 down in 5 ticks.
		double y = player.getY();
		tick(5);
		assertEquals(y, player.getY(), 0.01);
		level.setRaining(true);
		mc.level.setRaining(true);
		tick(5);
		assertTrue(player.getY() < y - 0.1);
		// With stamina empty, a lunge is set directly and the climber must still have gravity off
		// a tick later.
		bar(player).useStamina(player, 1, true);
		player.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, new Vec3(0, 0.5, 0));
		tick(1);
		assertTrue(player.isNoGravity());
	}
}
