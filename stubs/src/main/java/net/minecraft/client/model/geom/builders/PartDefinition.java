// Stand-in: Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
	private int cubes;
	private PartPose pose;
	private Map<String, PartDefinition> children = new LinkedHashMap<>();
	PartDefinition(int cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }
	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(cubes.cubes, pose);
		// Replacing drops the old child's children here; Minecraft carries them over to the new
		// child.
		children.put(name, child);
		return child;
	}
	ModelPart bake() {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake()));
		ModelPart part = new ModelPart(cubes, parts);
		part.setInitialPose(pose);
		return part;
	}
}
