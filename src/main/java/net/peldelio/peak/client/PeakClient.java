/*
 * Handles client-side rendering setup on the NeoForge client event bus. A render-state modifier
 * copies each player's attachment data into context keys on the player render state, so model code
 * can read it without the entity. That data covers animation states, stamina, climbing, piton grip
 * and movement. The modifier also strips armour from other players while the local player is
 * hungry enough and has no active death timer. Block tinting and render layers are registered for
 * the statue, bulb and dynamite blocks.
 */
package net.peldelio.peak.client;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.Direction;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.peldelio.peak.Peak;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.client.model.EdiblePlayerModel;
import net.peldelio.peak.client.model.PeakModels;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.level.block.PeakBlocks;

@EventBusSubscriber(modid = "peak", value = Dist.CLIENT)
public class PeakClient {
    /**
     * Keys filled for each player in renderStateMods; readers must look data up with these same
     * instances.
     */
    public static final ContextKey<Boolean> IS_LOCAL_PLAYER = new ContextKey<>(Peak.id("is_local_player"));
    public static final ContextKey<Boolean> IS_CHICKEN = new ContextKey<>(Peak.id("is_chicken"));
    public static final ContextKey<Boolean> IS_CLIMBING = new ContextKey<>(Peak.id("is_climbing"));
    public static final ContextKey<Boolean> IS_HOLDING_PITON = new ContextKey<>(Peak.id("is_holding_piton"));
    public static final ContextKey<Boolean> IS_MOVING = new ContextKey<>(Peak.id("is_moving"));
    public static final ContextKey<Float> STAMINA = new ContextKey<>(Peak.id("stamina"));
    public static final ContextKey<AnimationState> CLIMBING = new ContextKey<>(Peak.id("climbing"));
    public static final ContextKey<AnimationState> CLIMBING_IDLE = new ContextKey<>(Peak.id("climbing_idle"));
    public static final ContextKey<AnimationState> HOLDING_PITON = new ContextKey<>(Peak.id("holding_piton"));

    /**
     * Memoized so the edible player layer is baked on the first get(), once the client's entity
     * models exist, and then reused.
     */
    public static Supplier<EdiblePlayerModel> chickenMan = Suppliers.memoize(() -> new EdiblePlayerModel(Minecraft.getInstance().getEntityModels().bakeLayer(PeakModels.EDIBLE_PLAYER)));

    @SubscribeEvent
    public static void renderStateMods(RegisterRenderStateModifiersEvent event) {
        // Runs each time a player's render state is extracted, so the values reflect that frame's
        // attachment data.
        event.registerEntityModifier(PlayerRenderer.class, (player, renderState) -> {
            renderState.setRenderData(CLIMBING, player.getData(PeakAttachmentTypes.CLIMBING_STATE));
            renderState.setRenderData(CLIMBING_IDLE, player.getData(PeakAttachmentTypes.CLIMBING_IDLE_STATE));
            renderState.setRenderData(HOLDING_PITON, player.getData(PeakAttachmentTypes.HOLDING_PITON_STATE));
            renderState.setRenderData(STAMINA, player.getData(PeakAttachmentTypes.STAMINA_BAR).getStamina(true));
            // Climbing only counts while a sturdy face is in front of the player's feet or head
            renderState.setRenderData(IS_CLIMBING, player.getData(PeakAttachmentTypes.CLIMBING) && player.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(player, true) && (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite()) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().above().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite())));
            renderState.setRenderData(IS_HOLDING_PITON, player.getData(PeakAttachmentTypes.GRABBING_PITON));
            // The player counts as moving once the stored input is longer than 0.05; for example,
            // components of 0.03 and 0.03 give a length of about 0.042, which stays idle.
            renderState.setRenderData(IS_MOVING, player.getData(PeakAttachmentTypes.INPUT).length() > 0.05F);
            // This is a reference comparison, true only for the client's own player.
            renderState.setRenderData(IS_LOCAL_PLAYER, Minecraft.getInstance().player == player);
            // Both conditions read the local player rather than the rendered one, so every player
            // gets the same flag in a frame. For example, hunger 0.7 with timer -1 sets the flag,
            // while timer 0 clears it.
            renderState.setRenderData(IS_CHICKEN, Minecraft.getInstance().player.getData(PeakAttachmentTypes.STAMINA_BAR).getStatus(AfflictionTypes.HUNGER) >= 0.7F && Minecraft.getInstance().player.getData(PeakAttachmentTypes.DEATH_TIMER) < 0);
            // Same test as above, but the local player is excluded, so only other players lose
            // chest, leg and foot armour in their render state.
            if (Minecraft.getInstance().player.getData(PeakAttachmentTypes.STAMINA_BAR).getStatus(AfflictionTypes.HUNGER) >= 0.7F && Minecraft.getInstance().player.getData(PeakAttachmentTypes.DEATH_TIMER) < 0 && Minecraft.getInstance().player != player) {
                renderState.chestEquipment = ItemStack.EMPTY;
                renderState.legsEquipment = ItemStack.EMPTY;
                renderState.feetEquipment = ItemStack.EMPTY;
            }
        });
    }

    @SubscribeEvent
    public static void tints(RegisterColorHandlersEvent.Block event) {
        // Uses the biome-averaged grass colour when a level and position are supplied, and the
        // default grass colour otherwise; every tint index gets the same colour.
        event.register((state, blockAndTintGetter, pos, tintIndex) -> blockAndTintGetter != null && pos != null ? BiomeColors.getAverageGrassColor(blockAndTintGetter, pos) : GrassColor.getDefaultColor(), PeakBlocks.GRASSY_ANCIENT_STATUE.get());
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // These two blocks use the mipmapped cutout layer, while dynamite uses plain cutout.
        ItemBlockRenderTypes.setRenderLayer(PeakBlocks.GRASSY_ANCIENT_STATUE.get(), ChunkSectionLayer.CUTOUT_MIPPED);
        ItemBlockRenderTypes.setRenderLayer(PeakBlocks.EXPLOSIVE_BULB.get(), ChunkSectionLayer.CUTOUT_MIPPED);
        ItemBlockRenderTypes.setRenderLayer(PeakBlocks.DYNAMITE.get(), ChunkSectionLayer.CUTOUT);
    }

    // Horizontal view vector only; pitch is ignored
    private static Vec3 getViewVector(float delta, Player player) {
        // delta is the partial tick used to interpolate yaw between ticks.
        return player.calculateViewVector(0.0F, player.getViewYRot(delta));
    }

    /**
     * Snaps the level view vector to the nearest direction, so the result is always horizontal;
     * for example, yaw 30 gives roughly (-0.5, 0, 0.87), which maps to south.
     */
    private static Direction getNearestViewDirection(Player player) {
        return Direction.getApproximateNearest(getViewVector(1.0F, player));
    }
}
