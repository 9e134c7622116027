// Stand-in: NeoForge's RegisterRenderStateModifiersEvent.
package net.neoforged.neoforge.client.renderstate;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterRenderStateModifiersEvent extends Event implements IModBusEvent {
	private static final Map<BiConsumer, Class<?>> MODIFIERS = new LinkedHashMap<>();
	public <E extends Entity, S extends EntityRenderState> void registerEntityModifier(Class<? extends EntityRenderer<E, S>> baseRenderer, BiConsumer<E, S> modifier) { MODIFIERS.put(modifier, baseRenderer); }
	public static void apply(EntityRenderer<?, ?> renderer, Entity entity, EntityRenderState state) { MODIFIERS.forEach((modifier, base) -> { if (base.isInstance(renderer)) modifier.accept(entity, state); }); }
}
