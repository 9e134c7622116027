// Stand-in: Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.commands.*;
import net.minecraft.server.level.*;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private static final SimpleCommandExceptionType UNKNOWN_SELECTOR = new SimpleCommandExceptionType(new LiteralMessage("Unknown selector type"));
	public static EntityArgument players() { return new EntityArgument(); }
	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> players = context.getArgument(name, Selector.class).find().apply(context.getSource());
		if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
		return players;
	}
	public Selector parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			char type = reader.canRead() ? reader.read() : ' ';
			// Only @a, @s and @p are known and no bracket options are read; Minecraft also takes
			// @r and @e.
			return switch (type) {
				// Searches only the source's level; Minecraft's @a and names cover every level.
				case 'a' -> new Selector(source -> List.copyOf(source.getLevel().players()));
				case 's' -> new Selector(source -> source.getPlayer() != null ? List.of(source.getPlayer()) : List.of());
				case 'p' -> new Selector(source -> source.getLevel().players().stream().min(Comparator.comparingDouble(player -> player.distanceToSqr(source.getPosition()))).map(List::of).orElse(List.of()));
				default -> throw UNKNOWN_SELECTOR.createWithContext(reader);
			};
		}
		String playerName = reader.readUnquotedString();
		return new Selector(source -> source.getLevel().players().stream().filter(player -> player.getScoreboardName().equals(playerName)).toList());
	}
	public record Selector(Function<CommandSourceStack, List<ServerPlayer>> find) {
	}
}
