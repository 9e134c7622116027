// Stand-in: Minecraft's PlayerSkin.
package net.minecraft.client.resources;

import net.minecraft.resources.*;

/**
 * Holds only two of the components Minecraft's PlayerSkin carries.
 */
public record PlayerSkin(ResourceLocation texture, Model model) {
	public enum Model { SLIM, WIDE }
}
