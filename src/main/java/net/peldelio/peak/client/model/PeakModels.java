/*
 * Declares the client model layer locations for the mod's scout models and registers a
 * layer-definition factory for each on the client. The renderers can then bake these layers by
 * location when they are constructed.
 */
package net.peldelio.peak.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.peldelio.peak.Peak;

@EventBusSubscriber(modid = "peak", value = Dist.CLIENT)
public class PeakModels {
    public static final ModelLayerLocation EDIBLE_PLAYER = new ModelLayerLocation(Peak.id("edible_player"), "main");
    public static final ModelLayerLocation UNCONSCIOUS_SCOUT = new ModelLayerLocation(Peak.id("unconscious_scout"), "main");
    /**
     * A separate slim-armed variant of the unconscious scout layer. UnconsciousScoutRenderer bakes
     * both this layer and the wide one, then picks one per frame.
     */
    public static final ModelLayerLocation UNCONSCIOUS_SCOUT_SLIM = new ModelLayerLocation(Peak.id("unconscious_scout_slim"), "main");
    public static final ModelLayerLocation FALLEN_SCOUT = new ModelLayerLocation(Peak.id("fallen_scout"), "main");

    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Renderers bake these locations through their context, so every location they use needs
        // its definition registered here.
        event.registerLayerDefinition(EDIBLE_PLAYER, EdiblePlayerModel::createBodyLayer);
        event.registerLayerDefinition(UNCONSCIOUS_SCOUT, UnconsciousScoutModel::createBodyLayer);
        event.registerLayerDefinition(UNCONSCIOUS_SCOUT_SLIM, UnconsciousScoutModel::createSlimBodyLayer);
        event.registerLayerDefinition(FALLEN_SCOUT, FallenScoutModel::createBodyLayer);
    }
}
