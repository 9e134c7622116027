// Stand-in: Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
	public static final TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
	public static final TagKey<DamageType> BYPASSES_EFFECTS = create("bypasses_effects");
	public static final TagKey<DamageType> BYPASSES_ENCHANTMENTS = create("bypasses_enchantments");
	public static final TagKey<DamageType> DAMAGES_HELMET = create("damages_helmet");
	private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
