package net.peldelio.peak;

import java.nio.file.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/**
 * Boots the stand-in game with the mod as NeoForge would: a server with a stone floor at y = 0, the player Dev and the client joined to it.
 */
public abstract class GameHarness {
	static {
		// Loads the mod once per test JVM for the client side, before any server is made.
		ModLoader.load(Dist.CLIENT);
	}

	@TempDir
	protected Path worldDir;
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;
	protected Minecraft mc;

	@BeforeEach
	void startGame() {
		server = new MinecraftServer(worldDir);
		level = server.overworld();
		// Lays a 13×13 stone floor from -6 to 6. The player stands at the centre of the middle
		// block.
		for (int x = -6; x <= 6; x++) {
			for (int z = -6; z <= 6; z++) {
				level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
			}
		}
		player = server.addPlayer("Dev");
		player.setPos(0.5, 1, 0.5);
		mc = new Minecraft();
		mc.joinWorld(server, player);
	}

	/** Runs game ticks: the client first, then the server, as the game loop does. */
	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			mc.tick();
			server.tick();
		}
	}

	/**
	 * Works for client entities too, so a test can compare server and client bars.
	 */
	protected static StaminaBar bar(Entity entity) {
		return entity.getData(PeakAttachmentTypes.STAMINA_BAR);
	}

	protected int run(String command) {
		// Runs the command as the console and returns the command's result.
		return server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
	}
}
