/*
 * Block that explodes when a non-spectator server player enters its space, or when a player breaks
 * it on the server. Both paths set the explosion-timer attachment to 20 on players within 4
 * blocks, detonate at the block's center with radius 4 and no terrain interaction, and then remove
 * the block.
 */
package net.peldelio.peak.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.world.level.ExplosiveBulbDamageCalculator;

import org.jetbrains.annotations.Nullable;

public class ExplosiveBulbBlock extends Block {
    public static final MapCodec<ExplosiveBulbBlock> CODEC = simpleCodec(ExplosiveBulbBlock::new);

    public ExplosiveBulbBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends ExplosiveBulbBlock> codec() {
        return CODEC;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        // Only server players trigger the blast, so other entities entering the block cause
        // nothing.
        if (entity instanceof ServerPlayer serverPlayer && !serverPlayer.isSpectator()) {
            for (ServerPlayer nearby : serverPlayer.level().players().stream().filter(otherPlayer -> otherPlayer.distanceToSqr(pos.getCenter()) <= 16 && !otherPlayer.isSpectator()).toList()) {
                nearby.setData(PeakAttachmentTypes.EXPLOSION_TIMER, 20);
            }
            // NONE interaction means the blast deals damage through ExplosiveBulbDamageCalculator
            // but does not break blocks.
            serverPlayer.level().explode(null, null, new ExplosiveBulbDamageCalculator(), pos.getCenter(), 4, false, Level.ExplosionInteraction.NONE);
            level.removeBlock(pos, false);
        }
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack stack) {
        super.playerDestroy(level, player, pos, state, blockEntity, stack);
        // Unlike entityInside, this path checks only that the breaker is a server player.
        if (player instanceof ServerPlayer serverPlayer) {
            // The nearby filter here checks only distance, within 4 blocks.
            for (ServerPlayer nearby : serverPlayer.level().players().stream().filter(otherPlayer -> otherPlayer.distanceToSqr(pos.getCenter()) <= 16).toList()) {
                nearby.setData(PeakAttachmentTypes.EXPLOSION_TIMER, 20);
            }
            serverPlayer.level().explode(null, null, new ExplosiveBulbDamageCalculator(), pos.getCenter(), 4, false, Level.ExplosionInteraction.NONE);
            level.removeBlock(pos, false);
        }
    }
}
