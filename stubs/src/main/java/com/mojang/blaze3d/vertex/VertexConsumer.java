// Stand-in: blaze3d's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.*;

/**
 * Unlike blaze3d's VertexConsumer, which takes vertices, this takes whole named parts.
 */
public interface VertexConsumer { void addPart(String name, ModelPart part, int color); }
