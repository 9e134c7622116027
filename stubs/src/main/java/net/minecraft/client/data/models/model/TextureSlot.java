// Stand-in: Minecraft's TextureSlot.
package net.minecraft.client.data.models.model;

public record TextureSlot(String id) {
	public static final TextureSlot TEXTURE = create("texture");
	public static final TextureSlot PARTICLE = create("particle");
	public static final TextureSlot LAYER0 = create("layer0");
	public static final TextureSlot CROSS = create("cross");
	public static TextureSlot create(String id) { return new TextureSlot(id); }
}
