// Stand-in: Minecraft's TextureMapping.
package net.minecraft.client.data.models.model;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class TextureMapping {
	private Map<TextureSlot, ResourceLocation> slots = new HashMap<>();
	public TextureMapping put(TextureSlot slot, ResourceLocation texture) { slots.put(slot, texture); return this; }
	/**
	 * No fallback to parent slots here, unlike the game, which throws IllegalStateException.
	 */
	public ResourceLocation get(TextureSlot slot) { return Objects.requireNonNull(slots.get(slot), () -> "Slot " + slot.id() + " not present in mapping"); }
	public static TextureMapping defaultTexture(ResourceLocation texture) { return new TextureMapping().put(TextureSlot.TEXTURE, texture); }
	public static ResourceLocation getItemTexture(Item item) { return ModelLocationUtils.getModelLocation(item); }
	public static ResourceLocation getBlockTexture(Block block) { return ModelLocationUtils.getModelLocation(block); }
}
