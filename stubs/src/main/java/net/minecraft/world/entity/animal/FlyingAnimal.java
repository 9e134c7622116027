// Stand-in: Minecraft's FlyingAnimal.
package net.minecraft.world.entity.animal;

/**
 * Declares no isFlying method, unlike Minecraft.
 */
public interface FlyingAnimal {
}
