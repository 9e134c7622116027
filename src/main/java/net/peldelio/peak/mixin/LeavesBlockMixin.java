/*
 * Makes every leaves block report its collision shape as its support shape, so checks on whether a
 * face can hold something treat leaves as their collision box. The injection always returns,
 * replacing the vanilla result.
 */
package net.peldelio.peak.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LeavesBlock.class)
public abstract class LeavesBlockMixin extends Block {
	/**
	 * Present only so the mixin compiles as a subclass of Block.
	 */
	public LeavesBlockMixin(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Inject(at = @At("HEAD"), method = "getBlockSupportShape", cancellable = true)
	private void climbOnLeaves(BlockState state, BlockGetter blockGetter, BlockPos pos, CallbackInfoReturnable<VoxelShape> cir) {
		// The empty collision context yields the shape without regard to any particular entity.
		cir.setReturnValue(this.getCollisionShape(state, blockGetter, pos, CollisionContext.empty()));
	}
}
