// Stand-in: Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
	private MinecraftServer server;
	private ServerLevel level;
	private Entity entity;
	private Vec3 position;
	private int permissionLevel;
	public final List<Component> output = new ArrayList<>();
	public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permissionLevel) {
		this.server = server;
		this.level = level;
		this.entity = entity;
		this.position = position;
		this.permissionLevel = permissionLevel;
	}
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	public MinecraftServer getServer() { return server; }
	public ServerLevel getLevel() { return level; }
	public RegistryAccess registryAccess() { return server.registryAccess(); }
	public Entity getEntity() { return entity; }
	public ServerPlayer getPlayer() { return entity instanceof ServerPlayer player ? player : null; }
	public Vec3 getPosition() { return position; }
	/**
	 * Failures only collect in output, while Minecraft sends them to the source as chat messages.
	 */
	public void sendFailure(Component message) { output.add(message); }
}
