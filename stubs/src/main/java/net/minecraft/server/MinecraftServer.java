// Stand-in: Minecraft's integrated server.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.authlib.*;
import com.mojang.serialization.*;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

/**
 * Holds one overworld and at most one client, and saves everything to a single level.json, unlike
 * vanilla, which writes an NBT level.dat, region files and per-player files.
 */
public class MinecraftServer {
	private RegistryAccess registryAccess;
	private RecipeManager recipeManager;
	private ServerLevel level;
	private Commands commands = new Commands();
	private Path worldFile;
	private JsonObject savedPlayers = new JsonObject();
	private Connection connection;
	private ServerPlayer clientPlayer;
	private Minecraft client;
	private int tickCount;
	public MinecraftServer(Path worldDir) {
		registryAccess = ReloadableServerResources.loadRegistries();
		recipeManager = ReloadableServerResources.loadData(registryAccess);
		level = new ServerLevel(this, registryAccess);
		worldFile = worldDir.resolve("level.json");
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		if (Files.exists(worldFile)) load();
	}
	public RegistryAccess registryAccess() { return registryAccess; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public ServerLevel overworld() { return level; }
	public Commands getCommands() { return commands; }
	public int getTickCount() { return tickCount; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, level, null, Vec3.ZERO, 4); }
	public CommandSourceStack createCommandSourceStack(ServerPlayer player, int permissionLevel) {
		return new CommandSourceStack(this, level, player, player.position(), permissionLevel);
	}
	public ServerPlayer addPlayer(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer player = new ServerPlayer(this, level, new GameProfile(uuid, name));
		JsonElement saved = savedPlayers.get(uuid.toString());
		if (saved != null) player.load(new TagValueInput(saved.getAsJsonObject()));
		level.addNewPlayer(player);
		return player;
	}
	public void connect(Minecraft client, ServerPlayer player, Connection connection) {
		this.client = client;
		clientPlayer = player;
		this.connection = connection;
		level.forEachBlock(this::sendBlockChange);
	}
	public boolean hasClient(ServerPlayer player) { return player == clientPlayer; }
	/**
	 * Advances one tick only when called, unlike vanilla, whose own server loop ticks about twenty
	 * times a second.
	 */
	public void tick() { if (connection != null) connection.handleServerbound(); level.tick(); tickCount++; }
	/**
	 * Runs the callback against the one connected client instead of sending a network packet, and
	 * sends nothing while no connection is set.
	 */
	private void toClient(java.util.function.Consumer<Minecraft> packet) { if (connection != null) connection.sendToClient(() -> packet.accept(client)); }
	public void sendPayload(ServerPlayer player, CustomPacketPayload payload) {
		if (!hasClient(player)) return;
		RegistryFriendlyByteBuf buffer = encodePayload(payload, registryAccess);
		toClient(client -> client.getConnection().handlePayload(payload.type().id(), buffer));
	}
	public static <T extends CustomPacketPayload> RegistryFriendlyByteBuf encodePayload(T payload, RegistryAccess registryAccess) {
		PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(registryAccess);
		registration.codec().encode(buffer, payload);
		return buffer;
	}
	public static <T extends CustomPacketPayload> void handlePayload(ResourceLocation id, RegistryFriendlyByteBuf encoded, RegistryAccess registryAccess, PacketFlow flow, Player player) {
		PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(id);
		if (registration.flow() != flow) throw new IllegalStateException("Payload " + id + " sent the wrong way");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(registryAccess);
		buffer.writeBytes(encoded);
		T payload = registration.codec().decode(buffer);
		registration.handler().handle(payload, new IPayloadContext() {
			public PacketFlow flow() { return flow; }
			public Player player() { return player; }
		});
	}
	public void handleServerPayload(ResourceLocation id, RegistryFriendlyByteBuf buffer) {
		handlePayload(id, buffer, registryAccess, PacketFlow.SERVERBOUND, clientPlayer);
	}
	public void sendTeleport(ServerPlayer player) {
		Vec3 pos = player.position();
		float yRot = player.getYRot(), xRot = player.getXRot();
		if (hasClient(player)) toClient(client -> { client.player.setPos(pos); client.player.setYRot(yRot); client.player.setXRot(xRot); client.player.setDeltaMovement(Vec3.ZERO); });
	}
	public void sendMessage(ServerPlayer player, Component message, boolean overlay) {
		if (hasClient(player)) toClient(client -> client.gui.addMessage(message, overlay));
	}
	public void sendBlockChange(BlockPos pos, BlockState state) { toClient(client -> client.level.setBlock(pos, state, 3)); }
	public void sendParticles(ParticleOptions particle, double x, double y, double z, int count) {
		toClient(client -> client.level.addParticle(particle, x, y, z, count));
	}
	public void sendEntityRemoved(UUID uuid) { toClient(client -> client.getConnection().handleRemoveEntity(uuid)); }
	/**
	 * Sends the entity's whole state each call, and for players the full inventory too, while
	 * vanilla sends only changed data to the players tracking the entity.
	 */
	public void sendEntityChanges(Entity entity) {
		if (connection == null) return;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(registryAccess);
		ResourceLocation.STREAM_CODEC.encode(buffer, BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
		buffer.writeDouble(entity.getX()).writeDouble(entity.getY()).writeDouble(entity.getZ());
		buffer.writeFloat(entity.getYRot()).writeFloat(entity.getXRot()).writeFloat(entity.getYHeadRot());
		buffer.writeFloat(entity instanceof net.minecraft.world.entity.LivingEntity living ? living.yBodyRot : 0);
		buffer.writeBoolean(entity.onGround());
		if (entity instanceof ServerPlayer player) net.minecraft.network.FriendlyByteBuf.writeUtf(buffer, player.getGameProfile().getName());
		entity.getEntityData().write(buffer);
		if (entity instanceof ServerPlayer player) {
			buffer.writeInt(player.gameMode().ordinal());
			for (ItemStack stack : player.getInventory().getNonEquipmentItems()) ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, stack);
			ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, player.getOffhandItem());
			buffer.writeInt(player.getInventory().getSelectedSlot());
		}
		if (entity instanceof net.minecraft.world.entity.LivingEntity living) buffer.writeInt(living.isUsingItem() ? living.getUsedItemHand().ordinal() : -1);
		UUID uuid = entity.getUUID();
		toClient(client -> client.getConnection().handleEntityChanges(uuid, buffer));
		if (entity instanceof ServerPlayer player && hasClient(player)) {
			AttributeInstance speed = new AttributeInstance(0);
			speed.replaceFrom(player.getAttribute(Attributes.MOVEMENT_SPEED));
			toClient(client -> client.player.getAttribute(Attributes.MOVEMENT_SPEED).replaceFrom(speed));
		}
	}
	public <T> void syncAttachment(Entity entity, AttachmentType<T> type) {
		if (connection == null || type.syncCodec() == null) return;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(registryAccess);
		((net.minecraft.network.codec.StreamCodec<RegistryFriendlyByteBuf, T>) type.syncCodec()).encode(buffer, entity.getData(type));
		UUID uuid = entity.getUUID();
		toClient(client -> client.getConnection().handleAttachment(uuid, type, buffer));
	}
	public void saveAll() {
		JsonObject world = new JsonObject();
		JsonArray blocks = new JsonArray();
		level.forEachBlock((pos, state) -> {
			JsonObject block = new JsonObject();
			block.add("pos", BlockPos.CODEC.encodeStart(JsonOps.INSTANCE, pos).getOrThrow());
			block.add("state", BlockState.CODEC.encodeStart(JsonOps.INSTANCE, state).getOrThrow());
			BlockEntity blockEntity = level.getBlockEntity(pos);
			if (blockEntity != null) {
				TagValueOutput output = TagValueOutput.create();
				blockEntity.saveWithoutMetadata(output);
				block.add("block_entity", output.buildResult());
			}
			blocks.add(block);
		});
		world.add("blocks", blocks);
		JsonArray entities = new JsonArray();
		for (Entity entity : level.getAllEntities()) {
			if (entity instanceof Player) continue;
			TagValueOutput output = TagValueOutput.create();
			output.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
			entity.saveWithoutId(output);
			entities.add(output.buildResult());
		}
		world.add("entities", entities);
		for (ServerPlayer player : level.players()) {
			TagValueOutput output = TagValueOutput.create();
			player.saveWithoutId(output);
			savedPlayers.add(player.getStringUUID(), output.buildResult());
		}
		world.add("players", savedPlayers);
		try {
			Files.createDirectories(worldFile.getParent());
			Files.writeString(worldFile, new GsonBuilder().setPrettyPrinting().create().toJson(world));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot save " + worldFile, e);
		}
	}
	private void load() {
		JsonObject world;
		try {
			world = JsonParser.parseString(Files.readString(worldFile)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + worldFile, e);
		}
		for (JsonElement element : world.getAsJsonArray("blocks")) {
			JsonObject block = element.getAsJsonObject();
			BlockPos pos = BlockPos.CODEC.parse(JsonOps.INSTANCE, block.get("pos")).getOrThrow();
			level.setBlock(pos, BlockState.CODEC.parse(JsonOps.INSTANCE, block.get("state")).getOrThrow(), 3);
			BlockEntity blockEntity = level.getBlockEntity(pos);
			if (blockEntity != null && block.has("block_entity")) blockEntity.loadWithComponents(new TagValueInput(block.getAsJsonObject("block_entity")));
		}
		for (JsonElement element : world.getAsJsonArray("entities")) {
			JsonObject saved = element.getAsJsonObject();
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(saved.get("id").getAsString()));
			Entity entity = type == null ? null : type.create(level, EntitySpawnReason.LOAD);
			if (entity != null) {
				entity.load(new TagValueInput(saved));
				level.addFreshEntity(entity);
			}
		}
		savedPlayers = world.getAsJsonObject("players");
	}
}
