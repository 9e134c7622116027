// Stand-in: blaze3d's RenderPipeline.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
