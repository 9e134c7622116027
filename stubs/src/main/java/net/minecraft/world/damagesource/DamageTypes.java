// Stand-in: Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface DamageTypes {
	ResourceKey<DamageType> IN_FIRE = create("in_fire");
	ResourceKey<DamageType> CAMPFIRE = create("campfire");
	ResourceKey<DamageType> LIGHTNING_BOLT = create("lightning_bolt");
	ResourceKey<DamageType> ON_FIRE = create("on_fire");
	ResourceKey<DamageType> LAVA = create("lava");
	ResourceKey<DamageType> HOT_FLOOR = create("hot_floor");
	ResourceKey<DamageType> CACTUS = create("cactus");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world");
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> SWEET_BERRY_BUSH = create("sweet_berry_bush");
	ResourceKey<DamageType> FREEZE = create("freeze");
	ResourceKey<DamageType> STING = create("sting");
	ResourceKey<DamageType> THORNS = create("thorns");
	ResourceKey<DamageType> EXPLOSION = create("explosion");
	ResourceKey<DamageType> FIREBALL = create("fireball");
	ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = create("unattributed_fireball");
	ResourceKey<DamageType> DRAGON_BREATH = create("dragon_breath");
	ResourceKey<DamageType> SPIT = create("spit");
	ResourceKey<DamageType> OUTSIDE_BORDER = create("outside_border");
	ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");
	ResourceKey<DamageType> FALL = create("fall");
	ResourceKey<DamageType> FALLING_ANVIL = create("falling_anvil");
	private static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
