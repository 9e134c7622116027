/*
 * Blocks one key binding in the client's keybind handling while the local player has a DEATH_TIMER
 * of zero or more, or is climbing against a wall with stamina. The wall test repeats the one in
 * LocalPlayerMixin with the same snapped view direction, so both agree on when a climb is active.
 */
package net.peldelio.peak.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow @Nullable public LocalPlayer player;

    /**
     * Wraps the result of the fifth consumeClick call (ordinal 4) in handleKeybinds. The original
     * call still runs, so a blocked press is used up rather than kept for later. With no player,
     * the original result passes through unchanged.
     */
    @ModifyExpressionValue(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/KeyMapping;consumeClick()Z", ordinal = 4), method = "handleKeybinds")
    private boolean noInventoryWhileClimbingOrDead(boolean original) {
        if (this.player != null && (this.player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0 || (this.player.getData(PeakAttachmentTypes.CLIMBING) && this.player.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(this.player, true) && (this.player.level().getBlockState(this.player.blockPosition().relative(this.peak$getNearestViewDirection(this.player))).isFaceSturdy(this.player.level(), this.player.blockPosition().relative(this.peak$getNearestViewDirection(this.player)), this.peak$getNearestViewDirection(this.player).getOpposite()) || this.player.level().getBlockState(this.player.blockPosition().above().relative(this.peak$getNearestViewDirection(this.player))).isFaceSturdy(this.player.level(), this.player.blockPosition().above().relative(this.peak$getNearestViewDirection(this.player)), this.peak$getNearestViewDirection(this.player).getOpposite()))))) return false;
        return original;
    }

    /**
     * Pitch is forced to zero, so the vector is flat and depends only on yaw; the nearest
     * direction built from it is always horizontal.
     */
    @Unique
    private Vec3 peak$getViewVector(Player player, float partialTick) {
        return player.calculateViewVector(0.0F, player.getViewYRot(partialTick));
    }

    @Unique
    private Direction peak$getNearestViewDirection(Player player) {
        return Direction.getApproximateNearest(this.peak$getViewVector(player, 1));
    }
}
