/*
 * Replaces magma's step damage: a living entity standing on it takes 1 hot-floor damage per stepOn
 * call, and nothing in the check depends on sneaking.
 */
package net.peldelio.peak.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.MagmaBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MagmaBlock.class)
public abstract class MagmaBlockMixin extends Block {
    public MagmaBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Cancelled at HEAD, so the target method's own body never runs; Block.stepOn is still called
     * so the base behaviour is kept.
     */
    @Inject(at = @At("HEAD"), method = "stepOn", cancellable = true)
    private void noSneaky(Level level, BlockPos pos, BlockState state, Entity entity, CallbackInfo ci) {
        if (entity instanceof LivingEntity) entity.hurt(level.damageSources().hotFloor(), 1);
        super.stepOn(level, pos, state, entity);
        ci.cancel();
    }
}
