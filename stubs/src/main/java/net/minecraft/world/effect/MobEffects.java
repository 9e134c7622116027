// Stand-in: Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class MobEffects {
	public static final Holder<MobEffect> SPEED = register("speed", false, 0);
	public static final Holder<MobEffect> INSTANT_HEALTH = register("instant_health", true, 1);
	public static final Holder<MobEffect> INSTANT_DAMAGE = register("instant_damage", true, -1);
	public static final Holder<MobEffect> REGENERATION = register("regeneration", false, 0);
	public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", false, 0);
	public static final Holder<MobEffect> STRENGTH = register("strength", false, 0);
	public static final Holder<MobEffect> HUNGER = register("hunger", false, 0);
	public static final Holder<MobEffect> POISON = register("poison", false, 0);
	public static final Holder<MobEffect> WITHER = register("wither", false, 0);
	public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost", false, 0);
	public static final Holder<MobEffect> ABSORPTION = register("absorption", false, 0);
	/**
	 * A zero health value makes saturation do nothing here; Minecraft's version restores a
	 * player's food and saturation.
	 */
	public static final Holder<MobEffect> SATURATION = register("saturation", true, 0);
	public static final Holder<MobEffect> LEVITATION = register("levitation", false, 0);
	private static Holder<MobEffect> register(String name, boolean instant, float instantHealth) {
		return BuiltInRegistries.MOB_EFFECT.register(ResourceKey.create(BuiltInRegistries.MOB_EFFECT.key(), ResourceLocation.withDefaultNamespace(name)), new MobEffect(instant, instantHealth));
	}
}
