// Stand-in: Minecraft's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAnimalAttributes() { return Mob.createMobAttributes(); }
	public abstract boolean isFood(ItemStack stack);
}
