// Stand-in: Minecraft's MagmaBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class MagmaBlock extends Block {
	public static final MapCodec<MagmaBlock> CODEC = simpleCodec(MagmaBlock::new);
	public MagmaBlock(BlockBehaviour.Properties properties) { super(properties); }
	protected MapCodec<? extends MagmaBlock> codec() { return CODEC; }
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		// Hurts any entity here, with no check that it is a living entity as in Minecraft.
		if (!entity.isSteppingCarefully()) {
			entity.hurt(level.damageSources().hotFloor(), 1.0F);
		}
		super.stepOn(level, pos, state, entity);
	}
}
