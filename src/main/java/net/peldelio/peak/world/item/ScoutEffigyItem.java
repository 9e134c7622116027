package net.peldelio.peak.world.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

/**
 * Revives one randomly chosen player whose death timer is non-negative at the clicked spot,
 * consuming one effigy; if no such player is in the level, it tells the user so in the action bar.
 */
public class ScoutEffigyItem extends Item {
    public ScoutEffigyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // A death timer of 0 or more marks a player as dead; this check runs on both sides so the
        // client also reports success and plays the hand swing.
        if (context.getLevel().players().stream().anyMatch(player -> player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0)) {
            if (context.getLevel() instanceof ServerLevel level) {
                // The list cannot be empty because the check above scanned the same level's
                // players, so nextInt(size) always gets a positive bound; with three dead players
                // it returns 0, 1 or 2.
                List<ServerPlayer> deadPlayers = level.players().stream().filter(player -> player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0).toList();
                ServerPlayer toRevive = deadPlayers.get(level.getRandom().nextInt(deadPlayers.size()));
                // Revival goes through the player's stamina bar attachment before the teleport
                // moves them to the exact clicked position.
                toRevive.getData(PeakAttachmentTypes.STAMINA_BAR).revive(toRevive);
                toRevive.teleportTo(context.getClickLocation().x, context.getClickLocation().y, context.getClickLocation().z);
                context.getItemInHand().consume(1, context.getPlayer());
                // A null player argument broadcasts the totem sound to every nearby player,
                // including the user.
                level.playSound(null, context.getClickLocation().x, context.getClickLocation().y, context.getClickLocation().z, SoundEvents.TOTEM_USE, SoundSource.PLAYERS);
            }
            return InteractionResult.SUCCESS_SERVER;
        }
        // The true flag sends the text as an action-bar overlay rather than a chat line, and only
        // the server side sends it.
        if (context.getPlayer() instanceof ServerPlayer player) {
            player.sendSystemMessage(Component.literal("No Scouts are dead").withStyle(ChatFormatting.RED), true);
        }
        // Falls through to the base behaviour, so the click is not treated as a use when nobody
        // needs reviving.
        return super.useOn(context);
    }
}
