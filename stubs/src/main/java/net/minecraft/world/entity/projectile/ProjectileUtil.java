// Stand-in: Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	public static HitResult getHitResultOnViewVector(Entity entity, Predicate<Entity> filter, double range) {
		Vec3 from = entity.getEyePosition();
		Vec3 view = entity.getViewVector(1.0F);
		Entity best = null;
		double bestDistance = range;
		for (Entity other : entity.level().getAllEntities()) {
			if (other == entity || !filter.test(other)) continue;
			AABB box = other.getBoundingBox().inflate(0.3);
			for (double d = 0; d <= bestDistance; d += 0.05) {
				if (box.contains(from.add(view.scale(d)))) {
					best = other;
					bestDistance = d;
					break;
				}
			}
		}
		if (best != null) return new EntityHitResult(best, from.add(view.scale(bestDistance)));
		// Blocks are never tested: without an entity hit, this returns a miss at full range.
		return BlockHitResult.miss(from.add(view.scale(range)), net.minecraft.core.Direction.getApproximateNearest(view).getOpposite(), net.minecraft.core.BlockPos.containing(from.add(view.scale(range))));
	}
}
