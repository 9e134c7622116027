/*
 * Binds the mod's two entity types to their renderers on the client. The renderer constructors are
 * passed as factories that the game calls with a context when it builds renderers.
 */
package net.peldelio.peak.client.renderer.entity;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.peldelio.peak.world.entity.PeakEntityTypes;

@EventBusSubscriber(modid = "peak", value = Dist.CLIENT)
public class PeakEntityRenderers {
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(PeakEntityTypes.UNCONSCIOUS_SCOUT.get(), UnconsciousScoutRenderer::new);
        event.registerEntityRenderer(PeakEntityTypes.FALLEN_SCOUT.get(), FallenScoutRenderer::new);
    }
}
