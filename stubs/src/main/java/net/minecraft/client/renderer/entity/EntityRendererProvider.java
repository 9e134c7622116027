// Stand-in: Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);
	record Context(EntityModelSet modelSet) {
		public ModelPart bakeLayer(ModelLayerLocation layer) { return this.modelSet.bakeLayer(layer); }
		/**
		 * A new renderer per call; Minecraft's context hands out a shared one.
		 */
		public EquipmentLayerRenderer getEquipmentRenderer() { return new EquipmentLayerRenderer(); }
	}
}
