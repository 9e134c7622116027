// Stand-in: Minecraft's client main.
package net.minecraft.client.main;

import java.io.*;

import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.*;

public class Main {
	/**
	 * Unlike Minecraft's client main, which reads launch options and opens a window, this loads
	 * mods, lays a 17 by 17 stone floor with a wall at z 3, then runs ticks and typed commands
	 * from the console.
	 */
	public static void main(String[] args) throws IOException {
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(FMLPaths.GAMEDIR.resolve("world"));
		ServerLevel level = server.overworld();
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
			for (int y = 64; y < 72; y++) level.setBlock(new BlockPos(x, y, 3), Blocks.STONE.defaultBlockState(), 3);
		}
		ServerPlayer player = server.addPlayer("Dev");
		player.setPos(0.5, 64, 0.5);
		Minecraft minecraft = new Minecraft();
		minecraft.joinWorld(server, player);
		System.out.println("PEAK Craft is running: the player Dev stands on a stone floor before a stone wall.");
		System.out.println("Type a server command (e.g. stamina Dev add peak:cold 20), 'tick N' to run N ticks, 'save', or 'quit'.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		run(server, minecraft, 20);
		for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
			if (line.isBlank()) continue;
			if (line.startsWith("tick")) {
				run(server, minecraft, line.length() > 5 ? Integer.parseInt(line.substring(5).trim()) : 1);
			} else if (line.equals("save")) {
				server.saveAll();
				System.out.println("Saved.");
			} else {
				CommandSourceStack source = server.createCommandSourceStack();
				int result = server.getCommands().performPrefixedCommand(source, line);
				source.output.forEach(message -> System.out.println(message.getString()));
				System.out.println("> " + line + " (result " + result + ")");
				run(server, minecraft, 20);
			}
		}
		server.saveAll();
	}
	private static void run(MinecraftServer server, Minecraft minecraft, int ticks) {
		for (int i = 0; i < ticks; i++) {
			minecraft.tick();
			server.tick();
		}
		minecraft.render(1.0F);
		System.out.println("Tick " + server.getTickCount() + ", the client draws:");
		minecraft.gui.lastFrame.calls.forEach(call -> System.out.printf("  %s %s at %d,%d size %dx%d colour %08X%n", call.kind(), call.what(), call.x(), call.y(), call.width(), call.height(), call.color()));
	}
}
