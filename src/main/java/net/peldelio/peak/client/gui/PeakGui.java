/*
 * Replaces the vanilla status bars with the mod's own HUD on the client. A pre-render handler
 * cancels several vanilla layers. Two new layers are registered in their place. The stamina layer
 * reads the stamina bar attachment of the camera entity, or the local player when there is no
 * camera entity. It draws extra stamina, the main bar and stacked affliction segments with icons,
 * plus an extension when afflictions pass the bar's end. It also shows climbing and hunger key
 * hints, and a death meter or ghost text at the top. The fade layer darkens the screen from the
 * pass-out fade attachment. Both layers interpolate per-tick attachment values with the partial
 * tick.
 */
package net.peldelio.peak.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.peldelio.peak.Peak;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.stamina.AfflictionType;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.stamina.StaminaBar;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.level.block.PeakBlocks;

@EventBusSubscriber(Dist.CLIENT)
public class PeakGui {
    @SubscribeEvent
    public static void noNormalStuff(RenderGuiLayerEvent.Pre event) {
        if (event.getName() == VanillaGuiLayers.PLAYER_HEALTH || event.getName() == VanillaGuiLayers.ARMOR_LEVEL || event.getName() == VanillaGuiLayers.FOOD_LEVEL || event.getName() == VanillaGuiLayers.VEHICLE_HEALTH || event.getName() == VanillaGuiLayers.AIR_LEVEL || event.getName() == VanillaGuiLayers.CONTEXTUAL_INFO_BAR_BACKGROUND || event.getName() == VanillaGuiLayers.EXPERIENCE_LEVEL || event.getName() == VanillaGuiLayers.CONTEXTUAL_INFO_BAR) {
            event.setCanceled(true);
        }
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void theBar(RegisterGuiLayersEvent event) {
        // Registered above the hotbar so the bar draws over it; the whole layer is skipped while
        // the GUI is hidden.
        event.registerAbove(VanillaGuiLayers.HOTBAR, Peak.id("stamina_bar"), (guiGraphics, deltaTracker) -> {
            if (!Minecraft.getInstance().options.hideGui) {
                LocalPlayer player = Minecraft.getInstance().player;
                //noinspection deprecation
                StaminaBar bar = (Minecraft.getInstance().cameraEntity != null ? Minecraft.getInstance().cameraEntity : player).getExistingDataOrNull(PeakAttachmentTypes.STAMINA_BAR);
                // noinspection ConstantConditions
                if (bar != null) {
                    // Bar geometry: a value of 1.0 fills 160 px starting at centerX - 80, the
                    // outline is 162 px wide at centerX - 81, and the base row sits 33 px above
                    // the bottom.
                    int centerX = guiGraphics.guiWidth() / 2;
                    int height = guiGraphics.guiHeight() - 33;
                    // Extra stamina takes the bottom row, then height moves up 12 px so the main
                    // bar sits above it; for example a max extra of 0.5 gives an outline 82 px
                    // wide.
                    if (bar.hasExtraStamina()) {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_extra_outline"), centerX - 81, height - 1, Math.round(160f * bar.getMaxExtraStamina()) + 2, 10);
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_extra"), centerX - 80, height, Math.round(160f * bar.getExtraStamina()), 8);
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/extra_stamina"), centerX - 90, height, 8, 8);
                        height -= 12;
                    }

                    // Creative mode or holding the ancient idol swaps in a different outline here
                    // and adds an icon left of the bar below.
                    if (player.isCreative() || player.getMainHandItem().is(PeakItems.ANCIENT_IDOL)) {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_outline_creative"), centerX - 81, height - 1, 162, 10);
                    } else {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_outline"), centerX - 81, height - 1, 162, 10);
                    }
                    // While the infinite timer runs, an animated sprite cycles through 18 frames
                    // by tickCount and fills everything not taken by afflictions; total affliction
                    // 0.25 gives 160 * 0.75 = 120 px.
                    if (player.getData(PeakAttachmentTypes.INFINITE_TIMER) <= 0) {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar"), centerX - 80, height, Math.round(160f * bar.getStamina()), 8);
                    } else {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_infinite_" + player.tickCount % 18), centerX - 80, height, Math.round(160f * (1 - bar.getTotalAffliction())), 8);
                    }
                    if (player.isCreative() || player.getMainHandItem().is(PeakItems.ANCIENT_IDOL)) {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/creative"), centerX - 90, height, 8, 8);
                    }
                    // Affliction keys are sorted by each type's sort value every frame, so
                    // segments always stack in the same order.
                    Registry<AfflictionType> registry = player.registryAccess().lookupOrThrow(PeakRegistries.AFFLICTION_TYPE);
                    List<ResourceKey<AfflictionType>> list = new ArrayList<>(registry.registryKeySet());
                    list.sort((o1, o2) -> Float.compare(registry.getValueOrThrow(o1).sort(), registry.getValueOrThrow(o2).sort()));
                    // Up to a total of 1.0, segments are packed against the right end of the bar:
                    // status starts at the total, and each segment begins at 1 - status. With 0.2
                    // then 0.1, the first spans 112 to 144 px and the second spans 144 to 160 px.
                    if (bar.getTotalAffliction() <= 1) {
                        float status = bar.getTotalAffliction();
                        for (ResourceKey<AfflictionType> type : list) {
                            if (bar.hasStatus(type)) {
                                AfflictionType affliction = registry.getValueOrThrow(type);
                                // 0.025 is 4 px, the width of one cap, so a status of exactly that
                                // size is drawn as a single piece.
                                if (bar.getStatus(type) == 0.025f) {
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_single"), centerX - 80 + Math.round(160f * (1 - status)), height, 4, 8, affliction.color());
                                } else {
                                    // Larger segments are a 4 px left cap, a middle strip for the
                                    // remaining width, and a 1 px overlay ending on the segment's
                                    // last pixel.
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_left"), centerX - 80 + Math.round(160f * (1 - status)), height, 4, 8, affliction.color());
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_middle"), centerX - 80 + Math.round(160f * (1 - (status - 0.025f))), height, Math.round(160f * (bar.getStatus(type) - 0.025f)), 8, affliction.color());
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_right_overlay"), centerX - 80 + Math.round(160f * (1 - (status - bar.getStatus(type)))) - 1, height, 1, 8, affliction.color());
                                }
                                // The type's icon is centred over the segment's midpoint, 10 px
                                // above the bar; the -4 centres the 8 px sprite.
                                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, affliction.sprite(), centerX - 80 + Math.round(160f * (1 - (status - (bar.getStatus(type) / 2)))) - 4, height - 10, 8, 8);
                                // Shrinking status moves the next segment's start to where this
                                // one ended.
                                status -= bar.getStatus(type);
                            }
                        }
                    } else {
                        // Past a total of 1.0, segments are laid out left to right from the bar's
                        // start instead, and later ones run past the 160 px end.
                        float status = 0f;
                        for (ResourceKey<AfflictionType> type : list) {
                            if (bar.hasStatus(type)) {
                                AfflictionType affliction = registry.getValueOrThrow(type);
                                if (bar.getStatus(type) == 0.025f) {
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_single"), centerX - 80 + Math.round(160f * status), height, 4, 8, affliction.color());
                                } else {
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_left"), centerX - 80 + Math.round(160f * status), height, 4, 8, affliction.color());
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_middle"), centerX - 80 + Math.round(160f * (status + 0.025f)), height, Math.round(160f * (bar.getStatus(type) - 0.025f)), 8, affliction.color());
                                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/damage_right_overlay"), centerX - 80 + Math.round(160f * (status + bar.getStatus(type))) - 1, height, 1, 8, affliction.color());
                                }
                                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, affliction.sprite(), centerX - 80 + Math.round(160f * (status + (bar.getStatus(type) / 2))) - 4, height - 10, 8, 8);
                                status += bar.getStatus(type);
                            }
                        }
                        // Each 4 px overflow tile stands for 0.025, which keeps 160 px per 1.0; a
                        // total of 1.2 rounds to 8 tiles, 32 px beyond the bar.
                        int overflow = Math.round((status - 1f) * 40);
                        // A 1 px, 12 px tall start piece marks the bar's normal right end before
                        // the tiles.
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_outline_overflow_start"), centerX + 80, height - 2, 1, 12);
                        for (int j = 0; j < overflow; j++) {
                            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_outline_overflow"), centerX + 80 + (j * 4), height - 1, 4, 10);
                        }
                        // The closing edge goes right after the last tile, or directly at the
                        // start piece when there are no tiles.
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("stamina_bar/bar_outline_overflow_edge"), centerX + 80 + (overflow * 4), height - 1, 1, 10);
                    }
                    // Key hints are drawn 100 px above the bottom, independent of how many bar
                    // rows were drawn.
                    height = guiGraphics.guiHeight() - 100;
                    // Block ray from the interpolated eye position along the view vector, as far
                    // as the block interaction range, hitting outline shapes and ignoring fluids;
                    // it is used only to detect a piton.
                    BlockHitResult hit = player.level().clip(new ClipContext(player.getEyePosition(deltaTracker.getGameTimeDeltaPartialTick(false)), player.getEyePosition(deltaTracker.getGameTimeDeltaPartialTick(false)).add(player.getViewVector(deltaTracker.getGameTimeDeltaPartialTick(false)).scale(player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
                    // Entity ray limited to players within entity interaction range, used for the
                    // cannibalism hint.
                    HitResult eatHit = ProjectileUtil.getHitResultOnViewVector(player, entity -> entity instanceof Player, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
                    // Climbing hints need the climbing flag and a sturdy face, facing back toward
                    // the player, on the block beside the player in the nearest horizontal look
                    // direction, at foot or head level. The player also needs stamina or lunge or
                    // assist motion longer than 0.05.
                    if (player.getData(PeakAttachmentTypes.CLIMBING) && (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite()) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().above().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite())) && (bar.hasStamina(player, true) || player.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05 || player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05)) {
                        // Hint priority: stamina or extra stamina at or below 0.025 (4 px) shows
                        // the lunge key first, then a targeted piton shows grab, and otherwise a
                        // piton in the inventory shows place.
                        if ((bar.getStamina() > 0 && bar.getStamina() <= 0.025) || (bar.getExtraStamina() > 0 && bar.getExtraStamina() <= 0.025)) {
                            guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.tooltip.lunge", Component.keybind(Minecraft.getInstance().options.keyShift.getName())), centerX, height, 0xFFFFFFFF);
                        } else if (hit.getType() != HitResult.Type.MISS && player.level().getBlockState(hit.getBlockPos()).is(PeakBlocks.PITON)) {
                            guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.tooltip.grab_piton", Component.keybind(Minecraft.getInstance().options.keyInventory.getName())), centerX, height, 0xFFFFFFFF);
                        } else if (player.getInventory().contains(stack -> stack.is(PeakBlocks.PITON.asItem()))) {
                            guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.tooltip.place_piton", Component.keybind(Minecraft.getInstance().options.keyInventory.getName())), centerX, height, 0xFFFFFFFF);
                        }
                    } else if (eatHit.getType() == HitResult.Type.ENTITY && bar.getStatus(AfflictionTypes.HUNGER) >= 0.7f) {
                            // Reached only when the climbing hint does not apply: looking at
                            // another player with hunger at 0.7 or more offers the use key.
                            guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.tooltip.cannibalism", Component.keybind(Minecraft.getInstance().options.keyUse.getName())), centerX, height, 0xFFFFFFFF);
                    }
                }
                // The death meter sits 11 px from the top; it does not depend on the stamina bar
                // being present.
                int centerX = guiGraphics.guiWidth() / 2;
                int height = 11;
                if (player.getData(PeakAttachmentTypes.DEATH_TIMER) > 0) {
                    // Fraction of the death timer remaining, interpolated between the previous and
                    // current tick values, divided by the maximum.
                    float value = Mth.lerp(deltaTracker.getGameTimeDeltaPartialTick(false), player.getData(PeakAttachmentTypes.DEATH_TIMER_O), player.getData(PeakAttachmentTypes.DEATH_TIMER)) / player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX);
                    // Remapping from -0.2..1.2 and clamping makes the colours saturate near both
                    // ends. Value 0.5 gives red 0.5, green 0, blue 0.5. Value 0.9 maps to 1.06,
                    // clamped to 1, giving red 0, green 0.5, blue 0.9.
                    float percent = Mth.clamp(Mth.lerp(value, -0.2f, 1.2f), 0, 1);
                    float blue = Mth.clamp(percent, 0f, 0.9f);
                    float green = Mth.clamp(percent - 0.5f, 0f, 0.5f);
                    float red = Mth.clamp(1f - percent, 0f, 0.9f);
                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("death_meter/bar_outline"), centerX - 41, height - 1, 82, 6);
                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("death_meter/bar"), centerX - 40, height, Math.round(80f * value), 4, ARGB.colorFromFloat(1f, red, green, blue));
                    // The 1 px edge is drawn only when the fill has at least one pixel, and it
                    // sits on the fill's last column.
                    if (Math.round(80f * value) > 0) {
                        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Peak.id("death_meter/bar_edge"), centerX - 41 + Math.round(80f * value), height, 1, 4, ARGB.colorFromFloat(1f, red, green, blue));
                    }
                    // The give-up hint sits to the right of the meter, naming the inventory key.
                    guiGraphics.drawString(Minecraft.getInstance().font, Component.translatable("gui.death.give_up", Component.keybind(Minecraft.getInstance().options.keyInventory.getName())), centerX + 61, height, 0xFFFFFFFF);
                } else if (player.getData(PeakAttachmentTypes.DEATH_TIMER) == 0) {
                    // A timer of exactly zero shows the ghost and revive lines; a negative timer
                    // draws nothing.
                    guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.death.ghost"), centerX, height, 0xFFFFFFFF);
                    guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("gui.death.revive"), centerX, height + 10, 0xFFFFFFFF);
                }
            }});
        // Registered above all layers and without the hide-GUI check, so the fade also covers the
        // HUD and shows while the GUI is hidden.
        event.registerAboveAll(Peak.id("fade"), (guiGraphics, deltaTracker) -> {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null) {
                int fade = player.getData(PeakAttachmentTypes.PASS_OUT_FADE);
                int fadeO = player.getData(PeakAttachmentTypes.PASS_OUT_FADE_O);
                // Fade is counted in ticks out of 20, so 20 makes the screen fully opaque black
                // and 10 gives alpha 0.5.
                float alpha = Mth.lerp(deltaTracker.getGameTimeDeltaPartialTick(false), fadeO, fade) / 20f;
                guiGraphics.fill(RenderPipelines.GUI, 0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(), ARGB.color(alpha, 0));
            }
        });
    }

    /**
     * Pitch is forced to 0, so the vector is horizontal and follows only the interpolated yaw.
     */
    private static Vec3 getViewVector(float partialTicks, Player player) {
        return player.calculateViewVector(0, player.getViewYRot(partialTicks));
    }

    /**
     * Uses the current yaw (partial tick 1.0); because the vector has no vertical part, the result
     * is one of the four horizontal sides.
     */
    private static Direction getNearestViewDirection(Player player) {
        return Direction.getApproximateNearest(getViewVector(1.0F, player));
    }
}
