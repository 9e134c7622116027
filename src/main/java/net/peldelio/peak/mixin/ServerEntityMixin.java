/*
 * Broadcasts Peak state for a player to every player in the same dimension, that player included,
 * each time its server entity sends changes. The packet carries the UUID, the climbing and
 * grabbing flags, DEATH_TIMER, input, lunge, assist and the stamina bar.
 */
package net.peldelio.peak.mixin;

import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.network.SyncPlayersMessage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerEntity.class)
public abstract class ServerEntityMixin {
    @Shadow @Final private Entity entity;
    @Shadow @Final private ServerLevel level;

    /**
     * Runs after the rest of sendChanges; entities that are not players send nothing extra.
     */
    @Inject(at = @At("RETURN"), method = "sendChanges")
    private void sendTheGoods(CallbackInfo ci) {
        if (this.entity instanceof Player) {
            PacketDistributor.sendToPlayersInDimension(this.level, new SyncPlayersMessage(this.entity.getUUID(), this.entity.getData(PeakAttachmentTypes.CLIMBING), this.entity.getData(PeakAttachmentTypes.GRABBING_PITON), this.entity.getData(PeakAttachmentTypes.DEATH_TIMER), this.entity.getData(PeakAttachmentTypes.INPUT), this.entity.getData(PeakAttachmentTypes.MOVEMENT_LUNGE), this.entity.getData(PeakAttachmentTypes.MOVEMENT_ASSIST), this.entity.getData(PeakAttachmentTypes.STAMINA_BAR)));
        }
    }
}
