/*
 * Replaces the living-entity air-movement step so that an entity flagged as climbing sticks to the
 * wall in front of it. `airTime` takes over `travelInAir` completely. While climbing, the velocity
 * computed by `drag` is used as-is, with no gravity or air friction; otherwise the usual gravity,
 * levitation and friction rules apply. `drag` builds the climbing velocity from the stored input,
 * stamina, config multiplier and decaying lunge/assist vectors, and keeps it in the MOVEMENT
 * attachments between ticks. `noAnims` freezes the walk animation of climbing players. All three
 * repeat the same check: climbing flag, stamina or active lunge/assist, and a sturdy face ahead at
 * feet or head height.
 */
package net.peldelio.peak.mixin;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.WalkAnimationState;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.peldelio.peak.Config;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    @Shadow @Final public WalkAnimationState walkAnimation;

    @Shadow protected abstract float getFrictionInfluencedSpeed(float friction);

    @Shadow protected abstract Vec3 handleOnClimbable(Vec3 movement);

    @Shadow protected boolean jumping;

    @Shadow public abstract boolean onClimbable();

    @Shadow protected abstract Vec3 handleRelativeFrictionAndCalculateMovement(Vec3 input, float friction);

    @Shadow public abstract @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect);

    @Shadow protected abstract double getEffectiveGravity();

    @Shadow public abstract boolean shouldDiscardFriction();

    @Shadow public abstract boolean isBaby();

    /**
     * Required only because the class extends `Entity`; Mixin merges this class into
     * `LivingEntity`, so it is never instantiated itself.
     */
    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Always cancels, so the vanilla `travelInAir` never runs for any living entity, not just
     * climbers.
     */
    @Inject(at = @At("HEAD"), method = "travelInAir", cancellable = true)
    private void airTime(Vec3 travelVector, CallbackInfo ci) {
        BlockPos blockPos = this.getBlockPosBelowThatAffectsMyMovement();
        // Only ground contact uses the block's slipperiness; airborne entities use 1.0, giving
        // 0.91 horizontal damping on the next line (on a 0.6 block it would be 0.546).
        float friction = this.onGround() ? this.level().getBlockState(blockPos).getFriction(this.level(), blockPos, this) : 1.0F;
        float horizontalFriction = friction * 0.91F;
        // When climbing, this call lands in `drag` below, which returns the wall velocity rather
        // than input-driven motion.
        Vec3 vec3 = this.handleRelativeFrictionAndCalculateMovement(travelVector, friction);
        double yMotion = vec3.y;
        // While climbing a sturdy face, keep the climbing movement without gravity or air friction
        if (this.getData(PeakAttachmentTypes.CLIMBING) && (this.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this, true) || this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05 || this.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05) && (level().getBlockState(this.blockPosition().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite()) || level().getBlockState(this.blockPosition().above().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().above().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite()))) {
            // The wall velocity from `drag` becomes the new delta movement as-is, so a climber
            // neither falls nor slows from drag between ticks.
            this.setDeltaMovement(vec3.x, vec3.y, vec3.z);
        } else {
            double levitation;
            MobEffectInstance mobEffectInstance = this.getEffect(MobEffects.LEVITATION);
            if (mobEffectInstance != null) {
                // Levitation eases vertical speed 20% per tick toward 0.05 per level; at amplifier
                // 0 with y = 0, yMotion becomes 0.01.
                levitation = 0.05 * (mobEffectInstance.getAmplifier() + 1) - vec3.y;
                yMotion += levitation * 0.2;
            } else if (this.level().isClientSide && !this.level().hasChunkAt(blockPos)) {
                // On the client with the chunk below not loaded, gravity is replaced by a fixed
                // -0.1 fall, or by 0 at or below the world's minimum Y.
                yMotion = this.getY() > this.level().getMinY() ? -0.1 : 0.0;
            } else {
                yMotion -= this.getEffectiveGravity();
            }
            if (this.shouldDiscardFriction()) {
                this.setDeltaMovement(vec3.x, yMotion, vec3.z);
            } else {
                // Flying animals damp vertical speed as much as horizontal; everything else keeps
                // 98% of vertical speed.
                friction = (Object) this instanceof FlyingAnimal ? horizontalFriction : 0.98F;
                this.setDeltaMovement(vec3.x * horizontalFriction, yMotion * friction, vec3.z * horizontalFriction);
            }
        }
        ci.cancel();
    }
    /**
     * Replaces the vanilla method on every call. The climbing branch computes a wall-relative
     * velocity, and the other branch repeats the vanilla move-and-climb logic.
     */
    @Inject(at = @At("HEAD"), method = "handleRelativeFrictionAndCalculateMovement", cancellable = true)
    private void drag(Vec3 travelVector, float slipperiness, CallbackInfoReturnable<Vec3> cir) {
        if (this.getData(PeakAttachmentTypes.CLIMBING) && (this.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this, true) || this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05 || this.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05) && (level().getBlockState(this.blockPosition().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite()) || level().getBlockState(this.blockPosition().above().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().above().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite()))) {
            // Remember last tick's climb velocity so it can be eased out when input stops.
            this.setData(PeakAttachmentTypes.MOVEMENT_OLD, this.getData(PeakAttachmentTypes.MOVEMENT));
            // Stamina scales climb speed: 0.1 stamina gives 0.5, 0.3 or more gives the full 1, and
            // empty stamina still leaves a crawl of 0.002.
            float staminaSpeedModifier = Mth.clamp(this.getData(PeakAttachmentTypes.STAMINA_BAR).getStamina(true) * 5, 0.002F, 1);
            Vec2 movement = this.getData(PeakAttachmentTypes.INPUT);
            // The push into the wall is at least 0.07 and grows with the size of sideways input,
            // so the climber stays pressed against the face. For example, full input at modifier
            // 0.5 gives 0.105 inward and 0.035 sideways.
            double forward = Math.abs(movement.x * 0.07 * staminaSpeedModifier) + 0.07;
            double side = movement.x * 0.07 * staminaSpeedModifier;
            // While ENERGY_TIMER is positive, climb speed is multiplied by 2.5.
            double speedyTime = this.getData(PeakAttachmentTypes.ENERGY_TIMER) > 0 ? 2.5 : 1;
            double multiplier = Config.getClimbSpeedMultiplier();
            // The inward and side speeds are mapped onto world X/Z by the facing axis. Vertical
            // input is doubled when climbing down, rain pulls down by 0.03 × modifier while
            // moving, and lunge and assist are added after scaling, so they are not boosted.
            Vec3 vec3 = (new Vec3(peak$getNearestViewDirection().getAxis() == Direction.Axis.X ? peak$getNearestViewDirection().getStepX() * forward : peak$getNearestViewDirection().getStepZ() * side, movement.y * 0.07 * (movement.y < 0 ? 2 : 1) * staminaSpeedModifier, peak$getNearestViewDirection().getAxis() == Direction.Axis.Z ? peak$getNearestViewDirection().getStepZ() * forward : -peak$getNearestViewDirection().getStepX() * side)).subtract(0, (this.level().isRainingAt(this.blockPosition()) && movement.length() > 0.05F) ? 0.03 * staminaSpeedModifier : 0, 0).multiply(multiplier, multiplier, multiplier).multiply(speedyTime, speedyTime, speedyTime).add(this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE)).add(this.getData(PeakAttachmentTypes.MOVEMENT_ASSIST));
            // With no input, the stored velocity is halved each tick instead of stopping at once.
            if (movement.length() <= 0.05F) {
                this.setData(PeakAttachmentTypes.MOVEMENT, Mth.lerp(0.5, this.getData(PeakAttachmentTypes.MOVEMENT_OLD), Vec3.ZERO));
            } else {
                this.setData(PeakAttachmentTypes.MOVEMENT, vec3);
            }
            // Lunge decays by 20% per tick and assist by 50%. Once a vector drops to 0.05 or less
            // it is zeroed, so it stops holding the climb condition open. For example, 0.1 lunge
            // is zeroed after four ticks.
            this.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, Mth.lerp(0.2, this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE), Vec3.ZERO));
            if (this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() <= 0.05) {
                this.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, Vec3.ZERO);
            }
            this.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Mth.lerp(0.5, this.getData(PeakAttachmentTypes.MOVEMENT_ASSIST), Vec3.ZERO));
            if (this.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() <= 0.05) {
                this.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Vec3.ZERO);
            }
            // Moves by the delta movement left from the previous tick. `airTime` only sets the new
            // velocity after this returns.
            move(MoverType.SELF, this.getDeltaMovement());
            // Idle climbers in rain slide down 0.03 per tick; moving climbers already got their
            // rain drop in the stored vector.
            cir.setReturnValue(this.getData(PeakAttachmentTypes.MOVEMENT).subtract(0, level().isRainingAt(this.blockPosition()) && movement.length() <= 0.05F ? 0.03 : 0, 0));
        } else {
            this.moveRelative(this.getFrictionInfluencedSpeed(slipperiness), travelVector);
            this.setDeltaMovement(this.handleOnClimbable(this.getDeltaMovement()));
            this.move(MoverType.SELF, this.getDeltaMovement());
            Vec3 vec3 = this.getDeltaMovement();
            // Matches vanilla: hitting a wall or jumping on a ladder-like block, or on walkable
            // powder snow, sets upward speed to 0.2.
            if ((this.horizontalCollision || this.jumping) && (this.onClimbable() || this.wasInPowderSnow && PowderSnowBlock.canEntityWalkOnPowderSnow(this))) {
                vec3 = new Vec3(vec3.x, 0.2, vec3.z);
            }
            cir.setReturnValue(vec3);
        }
    }
    /**
     * Only affects players; other living entities fall through to the vanilla animation update.
     */
    @Inject(at = @At("HEAD"), method = "updateWalkAnimation", cancellable = true)
    private void noAnims(float limbSwingAmount, CallbackInfo ci) {
        if ((Object) this instanceof Player player) {
            if (player.getData(PeakAttachmentTypes.CLIMBING) && (level().getBlockState(this.blockPosition().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite()) || level().getBlockState(this.blockPosition().above().relative(peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().above().relative(peak$getNearestViewDirection()), peak$getNearestViewDirection().getOpposite())) && player.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this, true)) {
                // Drives the limb swing toward zero speed and skips the vanilla update, so a
                // clinging player's legs stay still instead of walking.
                this.walkAnimation.update(0, 1, this.isBaby() ? 3.0F : 1.0F);
                ci.cancel();
            }
        }
    }

    /**
     * Pitch is passed as 0, so the vector is horizontal and depends only on yaw.
     */
    @Unique
    private Vec3 peak$getViewVector(float partialTicks) {
        return calculateViewVector(0, this.getViewYRot(partialTicks));
    }
    /**
     * Picks the wall face to test: the horizontal direction closest to where the entity is
     * looking.
     */
    @Unique
    private Direction peak$getNearestViewDirection() {
        return Direction.getApproximateNearest(this.peak$getViewVector(1.0F));
    }
}
