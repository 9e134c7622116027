package net.peldelio.peak;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.StaminaBar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the stand-in game with the mod as NeoForge would: a server with a stone floor at y = 0, the player Dev and the client joined to it.
 */
public abstract class GameHarness {
	static {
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
		this.server = new MinecraftServer(this.worldDir);
		this.level = this.server.overworld();
		for (int x = -6; x <= 6; x++) {
			for (int z = -6; z <= 6; z++) {
				this.level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
			}
		}
		this.player = this.server.addPlayer("Dev");
		this.player.setPos(0.5, 1, 0.5);
		this.mc = new Minecraft();
		this.mc.joinWorld(this.server, this.player);
	}

	/** Runs game ticks: the client first, then the server, as the game loop does. */
	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			this.mc.tick();
			this.server.tick();
		}
	}

	protected static StaminaBar bar(Entity entity) {
		return entity.getData(PeakAttachmentTypes.STAMINA_BAR);
	}

	protected int run(String command) {
		return this.server.getCommands().performPrefixedCommand(this.server.createCommandSourceStack(), command);
	}
}
