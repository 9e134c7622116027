/*
 * Draws worn chest, leg and foot armour onto a scout model using vanilla humanoid armour models
 * and the equipment layer renderer. For each piece it picks the inner or outer armour model, hides
 * the parts that piece doesn't cover, and hands the item's asset to the renderer with the matching
 * layer type. The head slot is not in the loop and the head part is hidden each time, so helmets
 * never show.
 */
package net.peldelio.peak.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.peldelio.peak.client.model.AbstractScoutModel;

// Armour on a scout body, whose model is not a humanoid one
public class ScoutArmorLayer<S extends HumanoidRenderState, M extends AbstractScoutModel<S>> extends RenderLayer<S, M> {
    /**
     * Used for leggings only, matching the vanilla split between inner and outer armour.
     */
    private final HumanoidArmorModel<S> innerModel;
    /**
     * Shared by the chest and feet pieces, so its part visibility is reset for each piece before
     * drawing.
     */
    private final HumanoidArmorModel<S> outerModel;
    private final EquipmentLayerRenderer equipmentRenderer;

    public ScoutArmorLayer(RenderLayerParent<S, M> renderer, HumanoidArmorModel<S> innerModel, HumanoidArmorModel<S> outerModel, EquipmentLayerRenderer equipmentRenderer) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
        this.equipmentRenderer = equipmentRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, float yRot, float xRot) {
        // Runs in a fixed chest, legs, feet order; List.of throws on null elements, so these
        // fields must hold stacks, using ItemStack.EMPTY when the slot is bare.
        for (ItemStack stack : List.of(renderState.chestEquipment, renderState.legsEquipment, renderState.feetEquipment)) {
            Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
            // Empty stacks and items without an equippable asset id have nothing to draw and are
            // skipped.
            if (equippable != null && equippable.assetId().isPresent()) {
                EquipmentSlot slot = equippable.slot();
                // Chest shows body and arms, feet shows legs only, and legs shows body and legs,
                // so each branch sets every flag afresh.
                HumanoidArmorModel<S> model = slot == EquipmentSlot.LEGS ? this.innerModel : this.outerModel;
                model.head.visible = false;
                model.body.visible = slot != EquipmentSlot.FEET;
                model.rightArm.visible = model.leftArm.visible = slot == EquipmentSlot.CHEST;
                model.rightLeg.visible = model.leftLeg.visible = slot != EquipmentSlot.CHEST;
                // The slot comes from the item's own component, so an item whose slot is CHEST is
                // drawn as a chestplate whichever field held it.
                this.equipmentRenderer.renderLayers(slot == EquipmentSlot.LEGS ? EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS : EquipmentClientInfo.LayerType.HUMANOID, equippable.assetId().get(), model, stack, poseStack, bufferSource, packedLight);
            }
        }
    }
}
