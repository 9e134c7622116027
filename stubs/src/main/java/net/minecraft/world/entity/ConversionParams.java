// Stand-in: Minecraft's ConversionParams.
package net.minecraft.world.entity;

public record ConversionParams(Mob mob, boolean keepEquipment, boolean preserveCanPickUpLoot) {
	public static ConversionParams single(Mob mob, boolean keepEquipment, boolean preserveCanPickUpLoot) {
		return new ConversionParams(mob, keepEquipment, preserveCanPickUpLoot);
	}
	@FunctionalInterface
	public interface AfterConversion<T extends Mob> { void finalizeConversion(T mob); }
}
