// Stand-in for Minecraft's CommandSourceStack.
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
	private final MinecraftServer server;
	private final ServerLevel level;
	private final Entity entity;
	private final Vec3 position;
	private final int permissionLevel;
	public final List<Component> output = new ArrayList<>();

	public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permissionLevel) {
		this.server = server;
		this.level = level;
		this.entity = entity;
		this.position = position;
		this.permissionLevel = permissionLevel;
	}

	public boolean hasPermission(int level) { return this.permissionLevel >= level; }
	public MinecraftServer getServer() { return this.server; }
	public ServerLevel getLevel() { return this.level; }
	public RegistryAccess registryAccess() { return this.server.registryAccess(); }
	public Entity getEntity() { return this.entity; }
	public ServerPlayer getPlayer() { return this.entity instanceof ServerPlayer player ? player : null; }
	public Vec3 getPosition() { return this.position; }
	public void sendFailure(Component message) { this.output.add(message); }
}
