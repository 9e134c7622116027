// Stand-in: Minecraft's AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public abstract class AgeableMob extends PathfinderMob {
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);
}
