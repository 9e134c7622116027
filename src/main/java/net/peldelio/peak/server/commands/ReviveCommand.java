/*
 * Adds a /revive command for permission level 2. For each selected player it looks up the stamina
 * bar attachment and calls its revive method. The command result is the number of players handled.
 */
package net.peldelio.peak.server.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.StaminaBar;

@EventBusSubscriber
public class ReviveCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("revive").requires(source -> source.hasPermission(2)).then(Commands.argument("target", EntityArgument.players()).executes(ReviveCommand::revive)));
    }

    private static int revive(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        // getPlayers throws a syntax exception when the selector matches no player, so a run that
        // returns normally has a result of at least one.
        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);

            // The player is passed in so the bar can act on that entity, not only on its own
            // stored values.
            bar.revive(player);

            result++;
        }

        return result;
    }
}
