/*
 * Adds climbing, climbing-idle and piton-holding keyframe animations to the player model. They are
 * baked once against the model root when a model is built. Each setupAnim then applies whichever
 * of them the render state carries an AnimationState for. These run after the rest of setupAnim,
 * so their keyframes are applied on top of the pose already set there.
 */
package net.peldelio.peak.mixin;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import net.peldelio.peak.client.PeakClient;
import net.peldelio.peak.client.animation.definitions.PlayerAnimation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin {
    /**
     * Animations bound to this model instance's parts; assigned in the constructor hook before any
     * setupAnim call can use them.
     */
    @Unique
    private KeyframeAnimation peak$climbingAnimation;
    @Unique
    private KeyframeAnimation peak$climbingIdleAnimation;
    @Unique
    private KeyframeAnimation peak$holdingPitonAnimation;

    @Inject(at = @At("RETURN"), method = "<init>")
    private void init(ModelPart root, boolean slim, CallbackInfo ci) {
        this.peak$climbingAnimation = PlayerAnimation.CLIMBING.bake(root);
        this.peak$climbingIdleAnimation = PlayerAnimation.CLIMBING_IDLE.bake(root);
        this.peak$holdingPitonAnimation = PlayerAnimation.HOLDING_PITON.bake(root);
    }

    @Inject(at = @At("RETURN"), method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/PlayerRenderState;)V")
    private void animate(PlayerRenderState renderState, CallbackInfo ci) {
        AnimationState climbing = renderState.getRenderData(PeakClient.CLIMBING);
        AnimationState climbingIdle = renderState.getRenderData(PeakClient.CLIMBING_IDLE);
        AnimationState holdingPiton = renderState.getRenderData(PeakClient.HOLDING_PITON);
        // Climb playback speed is stamina times five, clamped to 0.002..1. Stamina 0.1 gives 0.5,
        // any value from 0.2 up gives full speed, and zero gives 0.002, so the animation slows
        // almost to a stop. Missing stamina data counts as 1.
        float staminaSpeedModifier = Mth.clamp(renderState.getRenderDataOrDefault(PeakClient.STAMINA, 1.0F) * 5, 0.002F, 1);
        // An animation whose render data is missing is skipped; only the climbing animation takes
        // the speed factor.
        if (climbing != null) this.peak$climbingAnimation.apply(climbing, renderState.ageInTicks, staminaSpeedModifier);
        if (climbingIdle != null) this.peak$climbingIdleAnimation.apply(climbingIdle, renderState.ageInTicks);
        if (holdingPiton != null) this.peak$holdingPitonAnimation.apply(holdingPiton, renderState.ageInTicks);
    }
}
