// Stand-in: Minecraft's RenderLayerParent.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;

/**
 * Empty here, unlike Minecraft's interface, which declares getModel.
 */
public interface RenderLayerParent<S extends EntityRenderState, M extends EntityModel<? super S>> { }
