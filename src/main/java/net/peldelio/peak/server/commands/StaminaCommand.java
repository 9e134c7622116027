/*
 * Builds the /stamina command tree for permission level 2. Under a player target it offers clear,
 * add and remove, each working on a registered affliction type or on extra stamina, plus effect
 * sugar_rush and effect energy_drink, each with an optional duration. Each handler loops over the
 * selected players and edits their stamina bar or timer attachments. It returns the number of
 * players touched as the command result.
 */
package net.peldelio.peak.server.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceKeyArgument;
import net.minecraft.commands.arguments.TimeArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.peldelio.peak.Peak;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.stamina.AfflictionType;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.stamina.StaminaBar;

@EventBusSubscriber
public class StaminaCommand {
    /**
     * getRegistryKey raises this error, with the parsed key, when that key can't be cast to a key
     * of the affliction type registry.
     */
    private static final DynamicCommandExceptionType ERROR_INVALID_AFFLICTION = new DynamicCommandExceptionType(o -> Component.literal("There is no affliction with type \"" + o + "\""));

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("stamina").requires(source -> source.hasPermission(2))
                .then(Commands.argument("target", EntityArgument.players())
                        .then(Commands.literal("clear").executes(StaminaCommand::clearAfflictions))
                        .then(Commands.literal("add").then(Commands.argument("affliction", ResourceKeyArgument.key(PeakRegistries.AFFLICTION_TYPE)).then(Commands.argument("amount", IntegerArgumentType.integer(1, 80)).executes(StaminaCommand::addStatus))).then(Commands.literal("peak:extra_stamina").then(Commands.argument("amount", IntegerArgumentType.integer(1, 40)).executes(StaminaCommand::addExtraStamina))))
                        .then(Commands.literal("remove").then(Commands.argument("affliction", ResourceKeyArgument.key(PeakRegistries.AFFLICTION_TYPE)).then(Commands.argument("amount", IntegerArgumentType.integer(1, 80)).executes(StaminaCommand::removeStatus))).then(Commands.literal("peak:extra_stamina").then(Commands.argument("amount", IntegerArgumentType.integer(1, 40)).executes(StaminaCommand::removeExtraStamina))))
                        .then(Commands.literal("effect")
                                .then(Commands.literal("sugar_rush").executes(StaminaCommand::applyDefaultSugarRush).then(Commands.argument("duration", TimeArgument.time()).executes(StaminaCommand::applySugarRush)))
                                .then(Commands.literal("energy_drink").executes(StaminaCommand::applyDefaultEnergyDrink).then(Commands.argument("duration", TimeArgument.time()).executes(StaminaCommand::applyEnergyDrink)))
                        )
                )
        );
    }

    /**
     * Resets afflictions and extra stamina for each target. Extra stamina is zeroed even when the
     * player had no affliction.
     */
    private static int clearAfflictions(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);

            if (bar.getTotalAffliction() > 0) {
                // A non-negative death timer sends the player through revive before the status is
                // cleared. Otherwise only clearStatus runs.
                if (player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0) {
                    bar.revive(player);
                }
                bar.clearStatus(player, true);
            }

            bar.setExtraStamina(0);
            result++;
        }

        return result;
    }

    private static int addStatus(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            // The key comes from the same argument on every pass, so each player gets the same
            // affliction type.
            ResourceKey<AfflictionType> type = ResourceKeyArgument.getRegistryKey(context, "affliction", PeakRegistries.AFFLICTION_TYPE, ERROR_INVALID_AFFLICTION);
            int amount = IntegerArgumentType.getInteger(context, "amount");

            // Whole command amounts are scaled by 0.025, so 40 becomes 1.0 and the maximum of 80
            // becomes 2.0 on the bar.
            bar.addStatus(player, type, amount * 0.025f);
            result++;
        }

        return result;
    }

    private static int removeStatus(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            ResourceKey<AfflictionType> type = ResourceKeyArgument.getRegistryKey(context, "affliction", PeakRegistries.AFFLICTION_TYPE, ERROR_INVALID_AFFLICTION);
            int amount = IntegerArgumentType.getInteger(context, "amount");

            // Unlike addStatus, removeStatus takes no player, only the type and the scaled amount.
            // For example, 20 removes 0.5.
            bar.removeStatus(type, amount * 0.025f);
            result++;
        }

        return result;
    }

    private static int addExtraStamina(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            int amount = IntegerArgumentType.getInteger(context, "amount");

            // This uses the same 0.025 scale, so the largest accepted amount of 40 adds exactly
            // 1.0.
            bar.addExtraStamina(amount * 0.025f);
            result++;
        }

        return result;
    }

    private static int removeExtraStamina(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            int amount = IntegerArgumentType.getInteger(context, "amount");

            bar.removeExtraStamina(amount * 0.025f);
            result++;
        }

        return result;
    }

    /**
     * With no duration given, the sugar rush timer is set to 220, in the same unit that the
     * duration argument would supply.
     */
    private static int applyDefaultSugarRush(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            player.setData(PeakAttachmentTypes.INFINITE_TIMER, 220);
            result++;
        }

        return result;
    }

    private static int applySugarRush(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            // TimeArgument has already turned input such as 10s into an integer tick count, which
            // is why getInteger can read it.
            player.setData(PeakAttachmentTypes.INFINITE_TIMER, IntegerArgumentType.getInteger(context, "duration"));
            result++;
        }

        return result;
    }

    private static int applyDefaultEnergyDrink(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);

            // The current drowsy level is saved before it is cut. Reversing these two lines would
            // store the value left after the removal.
            player.setData(PeakAttachmentTypes.STORED_DROWSY, bar.getStatus(AfflictionTypes.DROWSY));
            // Removing 2 matches the highest amount the remove subcommand can reach, since 80
            // times 0.025 is 2.
            bar.removeStatus(AfflictionTypes.DROWSY, 2);
            player.setData(PeakAttachmentTypes.ENERGY_TIMER, 220);
            // addOrUpdateTransientModifier replaces any modifier that has the same id, so
            // repeating the command refreshes the speed boost instead of stacking it. Being
            // transient, the modifier is not saved with the player.
            player.getAttribute(Attributes.MOVEMENT_SPEED).addOrUpdateTransientModifier(Peak.SPEED_MODIFIER_ENERGY);
            result++;
        }

        return result;
    }

    /**
     * This follows the same steps as the default energy drink, but the timer comes from the
     * duration argument in ticks instead of 220.
     */
    private static int applyEnergyDrink(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int result = 0;

        for (ServerPlayer player : EntityArgument.getPlayers(context, "target")) {
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);

            player.setData(PeakAttachmentTypes.STORED_DROWSY, bar.getStatus(AfflictionTypes.DROWSY));
            bar.removeStatus(AfflictionTypes.DROWSY, 2);
            player.setData(PeakAttachmentTypes.ENERGY_TIMER, IntegerArgumentType.getInteger(context, "duration"));
            player.getAttribute(Attributes.MOVEMENT_SPEED).addOrUpdateTransientModifier(Peak.SPEED_MODIFIER_ENERGY);
            result++;
        }

        return result;
    }
}
