// Stand-in: Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Registers only the sounds listed here, while vanilla registers many more.
 */
public final class SoundEvents {
	public static final SoundEvent EMPTY = register("intentionally_empty");
	public static final Holder.Reference<SoundEvent> GENERIC_EAT = registerForHolder("entity.generic.eat");
	public static final Holder.Reference<SoundEvent> GENERIC_DRINK = registerForHolder("entity.generic.drink");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent PLAYER_BURP = register("entity.player.burp");
	public static final SoundEvent TOTEM_USE = register("item.totem.use");
	public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
	public static final SoundEvent STONE_PLACE = register("block.stone.place");
	public static final SoundEvent METAL_PLACE = register("block.metal.place");
	public static final SoundEvent GRASS_PLACE = register("block.grass.place");
	private static SoundEvent register(String name) { return registerForHolder(name).value(); }
	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return BuiltInRegistries.SOUND_EVENT.register(ResourceKey.create(BuiltInRegistries.SOUND_EVENT.key(), id), new SoundEvent(id));
	}
}
