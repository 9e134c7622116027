/*
 * Checks dynamite and the explosive bulb from placement to explosion, and the client registrations
 * for their render layers, the grass tint and the blowgun model. Each test places blocks near the
 * player standing at (0.5, 1, 0.5), then reads the player's EXPLOSION_TIMER.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.chunk.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.event.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.world.item.*;
import net.peldelio.peak.world.level.block.*;

import org.junit.jupiter.api.*;

class ExplosiveTest extends GameHarness {
	/**
	 * Three blocks east of the player's block, close enough for the dynamite to light on its own.
	 */
	private final BlockPos dynamite = new BlockPos(3, 1, 0);

	@Test
	void dynamiteLightsNearAPlayerAndExplodesLaterBreakingBlocksButNotStatues() {
		level.setBlock(dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState(), 3);
		level.setBlock(dynamite.relative(net.minecraft.core.Direction.EAST), PeakBlocks.ANCIENT_STATUE.get().defaultBlockState(), 3);
		// The fuse timing: the dynamite is lit within 2 ticks, still present after 80 and gone by
		// 82, taking the floor below it but not the statue beside it.
		tick(2);
		assertTrue(level.getBlockState(dynamite).getValue(DynamiteBlock.LIT));
		tick(78);
		assertTrue(level.getBlockState(dynamite).is(PeakBlocks.DYNAMITE));
		tick(2);
		assertTrue(level.getBlockState(dynamite).isAir());
		assertTrue(level.getBlockState(dynamite.below()).isAir());
		assertTrue(level.getBlockState(dynamite.relative(net.minecraft.core.Direction.EAST)).is(PeakBlocks.ANCIENT_STATUE));
		assertTrue(player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) > 0);
		// Being caught in the blast leaves the player without stamina while the explosion timer
		// runs.
		assertFalse(bar(player).hasStamina(player, true));
	}

	@Test
	void creativePlayersLeaveDynamiteUnlitAndBreakingItExplodesAtOnce() {
		player.setGameMode(GameType.CREATIVE);
		level.setBlock(dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState(), 3);
		tick(5);
		assertFalse(level.getBlockState(dynamite).getValue(DynamiteBlock.LIT));
		player.setGameMode(GameType.SURVIVAL);
		// Breaking unlit dynamite in survival sets it off at once and sets the explosion timer to
		// exactly 20.
		player.gameMode.destroyBlock(dynamite);
		assertTrue(level.getBlockState(dynamite.below()).isAir());
		assertEquals(20, player.getData(PeakAttachmentTypes.EXPLOSION_TIMER));
	}

	@Test
	void anExplosiveBulbGoesOffWithoutBreakingBlocksWhenWalkedIntoButNotBySpectators() {
		BlockPos bulb = new BlockPos(0, 1, 0);
		player.setGameMode(GameType.SPECTATOR);
		// The bulb sits in the player's own block, so the player is inside it, and while the
		// player is a spectator it must stay.
		level.setBlock(bulb, PeakBlocks.EXPLOSIVE_BULB.get().defaultBlockState(), 3);
		tick(3);
		assertTrue(level.getBlockState(bulb).is(PeakBlocks.EXPLOSIVE_BULB));
		player.setGameMode(GameType.SURVIVAL);
		tick(2);
		assertTrue(level.getBlockState(bulb).isAir());
		// Unlike dynamite, the bulb leaves the floor below it intact.
		assertTrue(level.getBlockState(bulb.below()).is(net.minecraft.world.level.block.Blocks.STONE));
		assertTrue(player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) > 0);
	}

	@Test
	void clientSetupGivesRenderLayersAndGrassTintAndTheBlowgunShowsItsBlowingModelWhileUsed() {
		assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(PeakBlocks.DYNAMITE.get().defaultBlockState()));
		assertEquals(ChunkSectionLayer.CUTOUT_MIPPED, ItemBlockRenderTypes.getChunkRenderType(PeakBlocks.GRASSY_ANCIENT_STATUE.get().defaultBlockState()));
		assertEquals(0x91BD59, RegisterColorHandlersEvent.Block.COLORS.get(PeakBlocks.GRASSY_ANCIENT_STATUE.get()).getColor(PeakBlocks.GRASSY_ANCIENT_STATUE.get().defaultBlockState(), mc.level, BlockPos.ZERO, 0));
		player.getInventory().setItem(0, new ItemStack(PeakItems.BLOWGUN.get()));
		tick(2);
		assertEquals("peak:item/blowgun", new ItemModelResolver().resolve(mc.player.getMainHandItem(), mc.player).toString());
		// Holding use switches the resolved model from the idle variant to the blowing variant
		// within 3 ticks.
		mc.options.keyUse.setDown(true);
		tick(3);
		assertEquals("peak:item/blowgun_blowing", new ItemModelResolver().resolve(mc.player.getMainHandItem(), mc.player).toString());
	}
}
