// Stand-in: Minecraft's ExplosionDamageCalculator.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public class ExplosionDamageCalculator {
	/**
	 * Fluids are ignored here, whereas Minecraft also counts the fluid's resistance and returns
	 * empty only for air with no fluid.
	 */
	public Optional<Float> getBlockExplosionResistance(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state) {
		return state.isAir() ? Optional.empty() : Optional.of(state.getBlock().getExplosionResistance());
	}
	public boolean shouldBlockExplode(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) { return true; }
	public boolean shouldDamageEntity(Explosion explosion, Entity entity) { return true; }
	public float getEntityDamageAmount(Explosion explosion, Entity entity, float seenPercent) {
		float diameter = explosion.radius() * 2.0F;
		double impact = (1.0 - Math.sqrt(entity.distanceToSqr(explosion.center())) / diameter) * seenPercent;
		return (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0);
	}
}
