package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.level.block.DynamiteBlock;
import net.peldelio.peak.world.level.block.PeakBlocks;

import org.junit.jupiter.api.Test;

class ExplosiveTest extends GameHarness {
	private final BlockPos dynamite = new BlockPos(3, 1, 0);

	@Test
	void dynamiteLightsNearAPlayerAndExplodesLaterBreakingBlocksButNotStatues() {
		this.level.setBlock(this.dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState(), 3);
		this.level.setBlock(this.dynamite.relative(net.minecraft.core.Direction.EAST), PeakBlocks.ANCIENT_STATUE.get().defaultBlockState(), 3);
		tick(2);
		assertTrue(this.level.getBlockState(this.dynamite).getValue(DynamiteBlock.LIT));
		tick(78);
		assertTrue(this.level.getBlockState(this.dynamite).is(PeakBlocks.DYNAMITE));
		tick(2);
		assertTrue(this.level.getBlockState(this.dynamite).isAir());
		assertTrue(this.level.getBlockState(this.dynamite.below()).isAir());
		assertTrue(this.level.getBlockState(this.dynamite.relative(net.minecraft.core.Direction.EAST)).is(PeakBlocks.ANCIENT_STATUE));
		assertTrue(this.player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) > 0);
		assertFalse(bar(this.player).hasStamina(this.player, true));
	}

	@Test
	void creativePlayersLeaveDynamiteUnlitAndBreakingItExplodesAtOnce() {
		this.player.setGameMode(GameType.CREATIVE);
		this.level.setBlock(this.dynamite, PeakBlocks.DYNAMITE.get().defaultBlockState(), 3);
		tick(5);
		assertFalse(this.level.getBlockState(this.dynamite).getValue(DynamiteBlock.LIT));
		this.player.setGameMode(GameType.SURVIVAL);
		this.player.gameMode.destroyBlock(this.dynamite);
		assertTrue(this.level.getBlockState(this.dynamite.below()).isAir());
		assertEquals(20, this.player.getData(PeakAttachmentTypes.EXPLOSION_TIMER));
	}

	@Test
	void anExplosiveBulbGoesOffWithoutBreakingBlocksWhenWalkedIntoButNotBySpectators() {
		BlockPos bulb = new BlockPos(0, 1, 0);
		this.player.setGameMode(GameType.SPECTATOR);
		this.level.setBlock(bulb, PeakBlocks.EXPLOSIVE_BULB.get().defaultBlockState(), 3);
		tick(3);
		assertTrue(this.level.getBlockState(bulb).is(PeakBlocks.EXPLOSIVE_BULB));
		this.player.setGameMode(GameType.SURVIVAL);
		tick(2);
		assertTrue(this.level.getBlockState(bulb).isAir());
		assertTrue(this.level.getBlockState(bulb.below()).is(net.minecraft.world.level.block.Blocks.STONE));
		assertTrue(this.player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) > 0);
	}

	@Test
	void clientSetupGivesRenderLayersAndGrassTintAndTheBlowgunShowsItsBlowingModelWhileUsed() {
		assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(PeakBlocks.DYNAMITE.get().defaultBlockState()));
		assertEquals(ChunkSectionLayer.CUTOUT_MIPPED, ItemBlockRenderTypes.getChunkRenderType(PeakBlocks.GRASSY_ANCIENT_STATUE.get().defaultBlockState()));
		assertEquals(0x91BD59, RegisterColorHandlersEvent.Block.COLORS.get(PeakBlocks.GRASSY_ANCIENT_STATUE.get()).getColor(PeakBlocks.GRASSY_ANCIENT_STATUE.get().defaultBlockState(), this.mc.level, BlockPos.ZERO, 0));
		this.player.getInventory().setItem(0, new ItemStack(PeakItems.BLOWGUN.get()));
		tick(2);
		assertEquals("peak:item/blowgun", new ItemModelResolver().resolve(this.mc.player.getMainHandItem(), this.mc.player).toString());
		this.mc.options.keyUse.setDown(true);
		tick(3);
		assertEquals("peak:item/blowgun_blowing", new ItemModelResolver().resolve(this.mc.player.getMainHandItem(), this.mc.player).toString());
	}
}
