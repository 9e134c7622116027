// Stand-in: Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class MeshDefinition {
	private PartDefinition root = new PartDefinition(0, PartPose.ZERO);
	public PartDefinition getRoot() { return root; }
}
