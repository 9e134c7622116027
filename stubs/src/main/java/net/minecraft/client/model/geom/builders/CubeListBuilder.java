// Stand-in: Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
	int cubes;
	public static CubeListBuilder create() { return new CubeListBuilder(); }
	public CubeListBuilder texOffs(int u, int v) { return this; }
	/**
	 * Only counts boxes and drops their sizes, unlike Minecraft.
	 */
	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { cubes++; return this; }
}
