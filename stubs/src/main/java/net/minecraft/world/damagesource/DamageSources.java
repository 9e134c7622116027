// Stand-in: Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSources {
	/**
	 * One static registry here; Minecraft builds DamageSources from a level's registries.
	 */
	public static final Registry<DamageType> TYPES = new Registry<>(Registries.DAMAGE_TYPE);
	static {
		for (java.lang.reflect.Field field : DamageTypes.class.getFields()) {
			try {
				ResourceKey<DamageType> key = (ResourceKey<DamageType>) field.get(null);
				TYPES.register(key, new DamageType(key.location().getPath()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Tag contents are fixed here instead of coming from data-pack tags, and bypasses_effects
		// and bypasses_enchantments stay empty.
		TYPES.bindTags(Map.of(
				DamageTypeTags.BYPASSES_ARMOR, holders(DamageTypes.FALL, DamageTypes.ON_FIRE, DamageTypes.FREEZE, DamageTypes.MAGIC, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL, DamageTypes.OUTSIDE_BORDER, DamageTypes.DRAGON_BREATH),
				DamageTypeTags.BYPASSES_EFFECTS, holders(),
				DamageTypeTags.BYPASSES_ENCHANTMENTS, holders(),
				DamageTypeTags.DAMAGES_HELMET, holders(DamageTypes.FALLING_ANVIL)));
	}
	private static List<Holder<DamageType>> holders(ResourceKey<?>... keys) {
		return java.util.Arrays.stream(keys).map(key -> (Holder<DamageType>) TYPES.getOrThrow(cast(key))).collect(Collectors.toList());
	}
	private static ResourceKey<DamageType> cast(ResourceKey<?> key) { return (ResourceKey<DamageType>) key; }
	public DamageSource source(ResourceKey<DamageType> key) { return source(key, null); }
	public DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(TYPES.getOrThrow(key), entity); }
	public DamageSource hotFloor() { return source(DamageTypes.HOT_FLOOR); }
	public DamageSource magic() { return source(DamageTypes.MAGIC); }
	public DamageSource generic() { return source(DamageTypes.GENERIC); }
	public DamageSource explosion(Entity source) { return source(DamageTypes.EXPLOSION, source); }

}
