/*
 * Client-side climbing control for the local player, run every tick. It copies key states and the
 * adjusted move vector into the player's attachments and sends the same values to the server. It
 * then sends lunge requests and, when a sturdy wall face is ahead, starts local lunges, requests
 * piton grabs and placements, and turns the body. A second hook, run inside tick right after the
 * parent tick, clears the sneak key while climbing.
 */
package net.peldelio.peak.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.network.GrabPitonMessage;
import net.peldelio.peak.network.LungeMessage;
import net.peldelio.peak.network.PlacePitonMessage;
import net.peldelio.peak.network.SyncDataMessage;
import net.peldelio.peak.world.level.block.PeakBlocks;
import net.peldelio.peak.world.level.block.PitonBlock;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin extends AbstractClientPlayer {
    @Shadow public ClientInput input;
    @Shadow @Final protected Minecraft minecraft;

    @Shadow protected abstract Vec2 modifyInput(Vec2 movement);

    public LocalPlayerMixin(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    @Inject(at = @At("RETURN"), method = "tick")
    private void syncInput(CallbackInfo ci) {
        if (this.hasClientLoaded()) {
            // Climbing means the use key is held with both hands empty; an item in either hand
            // turns it off even while the key is down.
            this.setData(PeakAttachmentTypes.CLIMBING, Minecraft.getInstance().options.keyUse.isDown() && this.getMainHandItem().isEmpty() && this.getOffhandItem().isEmpty());
            this.setData(PeakAttachmentTypes.SNEAKING, Minecraft.getInstance().options.keyShift.isDown());
            this.setData(PeakAttachmentTypes.SPRINTING, Minecraft.getInstance().options.keySprint.isDown());
            this.setData(PeakAttachmentTypes.INTERACTING, Minecraft.getInstance().options.keyUse.isDown());
            // Giving up needs the inventory key held and a DEATH_TIMER of zero or more; a negative
            // timer makes it false.
            this.setData(PeakAttachmentTypes.GIVING_UP, Minecraft.getInstance().options.keyInventory.isDown() && this.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0);
            this.setData(PeakAttachmentTypes.INPUT, this.modifyInput(this.input.getMoveVector()));
            // Rebuilds each value with the same expressions used above rather than reading the
            // attachments back.
            ClientPacketDistributor.sendToServer(new SyncDataMessage(Minecraft.getInstance().options.keyUse.isDown() && this.getMainHandItem().isEmpty() && this.getOffhandItem().isEmpty(), Minecraft.getInstance().options.keyShift.isDown(), Minecraft.getInstance().options.keySprint.isDown(), Minecraft.getInstance().options.keyUse.isDown(), Minecraft.getInstance().options.keyInventory.isDown() && this.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0, this.modifyInput(this.input.getMoveVector())));
            // True only when the climbing flag and stamina hold and there is a wall. The block one
            // step in the nearest horizontal view direction, at feet or head level, must have a
            // sturdy face toward the player.
            boolean climbing = this.getData(PeakAttachmentTypes.CLIMBING) && this.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this, true) && (this.level().getBlockState(this.blockPosition().relative(this.peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().relative(this.peak$getNearestViewDirection()), this.peak$getNearestViewDirection().getOpposite()) || this.level().getBlockState(this.blockPosition().above().relative(this.peak$getNearestViewDirection())).isFaceSturdy(this.level(), this.blockPosition().above().relative(this.peak$getNearestViewDirection()), this.peak$getNearestViewDirection().getOpposite()));
            // consumeClick takes one queued press, so each sneak press sends one LungeMessage even
            // when no lunge starts locally.
            if (Minecraft.getInstance().options.keyShift.consumeClick()) {
                ClientPacketDistributor.sendToServer(new LungeMessage(true));
                // A new local lunge starts only once the current one has nearly died out (length
                // at most 0.05), so presses made during a lunge do not stack.
                if (climbing && this.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() <= 0.05) {
                    Vec2 movement = this.getData(PeakAttachmentTypes.INPUT);
                    // Worked case with input x = 1, y = 1. Facing north (Z axis, stepZ -1),
                    // forward is 0.2 and side is 0.5, giving a lunge of (-0.5, 0.5, -0.2). Facing
                    // east (X axis, stepX 1) gives (0.2, 0.5, -0.5).
                    double forward = Math.abs(movement.x * 0.2);
                    double side = movement.x * 0.5;
                    this.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, new Vec3(this.peak$getNearestViewDirection().getAxis() == Direction.Axis.X ? this.peak$getNearestViewDirection().getStepX() * forward : this.peak$getNearestViewDirection().getStepZ() * side, movement.y * 0.5, this.peak$getNearestViewDirection().getAxis() == Direction.Axis.Z ? this.peak$getNearestViewDirection().getStepZ() * forward : -this.peak$getNearestViewDirection().getStepX() * side));
                }
            }
            // Unlike the lunge, this uses isDown, so a request goes out on every tick that the key
            // is held, the cooldown is zero or below and the climb holds.
            if (Minecraft.getInstance().options.keyInventory.isDown() && this.getData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN) <= 0 && climbing) {
                BlockHitResult hit = this.level().clip(new ClipContext(this.getEyePosition(), this.getEyePosition().add(this.getViewVector(1.0F).scale(this.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
                if (hit.getType() != HitResult.Type.MISS) {
                    if (this.level().getBlockState(hit.getBlockPos()).is(PeakBlocks.PITON)) {
                        // Looking at an existing piton asks the server to grab it, and placement
                        // is not tried.
                        ClientPacketDistributor.sendToServer(new GrabPitonMessage(hit.getBlockPos()));
                    } else if (hit.getDirection().getAxis() != Direction.Axis.Y && this.getInventory().contains(stack -> stack.is(PeakBlocks.PITON.asItem()))) {
                        // Placement needs a side face, not a top or bottom face, and a piton item
                        // anywhere in the inventory. The new piton faces out of the hit face and
                        // goes in the block next to it.
                        BlockState state = PeakBlocks.PITON.get().defaultBlockState().setValue(PitonBlock.FACING, hit.getDirection());
                        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
                        ClientPacketDistributor.sendToServer(new PlacePitonMessage(state, pos));
                    }
                }
            }
            if (climbing) {
                this.setYBodyRot(this.peak$getNearestViewDirection().toYRot());
            }
            // While on a piton, the player is held still and fall distance is cleared every tick,
            // so letting go starts a fresh fall count.
            if (this.getData(PeakAttachmentTypes.GRABBING_PITON)) {
                this.setDeltaMovement(0, 0, 0);
                this.resetFallDistance();
            }
            // Sneaking releases the piton locally and resets the stored position to BlockPos.ZERO.
            // This runs after the freeze above, so motion is still zeroed on the release tick.
            if (this.getData(PeakAttachmentTypes.SNEAKING) && this.getData(PeakAttachmentTypes.GRABBING_PITON)) {
                this.setData(PeakAttachmentTypes.GRABBING_PITON, false);
                this.setData(PeakAttachmentTypes.GRABBED_PITON, BlockPos.ZERO);
            }
        }
    }

    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/AbstractClientPlayer;tick()V", shift = At.Shift.AFTER), method = "tick")
    private void noSneaking(CallbackInfo ci) {
        if (this.getData(PeakAttachmentTypes.CLIMBING) && this.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this, true)) {
            // Rebuilds the key state from the option keys with shift forced false, so the player
            // is not treated as sneaking. This check needs no wall, unlike the climbing test in
            // syncInput.
            this.input.keyPresses = new Input(this.minecraft.options.keyUp.isDown(), this.minecraft.options.keyDown.isDown(), this.minecraft.options.keyLeft.isDown(), this.minecraft.options.keyRight.isDown(), this.minecraft.options.keyJump.isDown(), false, this.minecraft.options.keySprint.isDown());
        }
    }

    @Unique
    private Vec3 peak$getViewVector(float partialTick) {
        return this.calculateViewVector(0.0F, this.getViewYRot(partialTick));
    }

    /**
     * Nearest axis direction to the flat look vector. With y at zero, this is always one of the
     * four horizontal directions, which the wall test and the lunge maths rely on.
     */
    @Unique
    private Direction peak$getNearestViewDirection() {
        return Direction.getApproximateNearest(this.peak$getViewVector(1));
    }
}
