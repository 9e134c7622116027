// Stand-in: Minecraft's client.
package net.minecraft.client;

import com.mojang.authlib.*;
import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.resources.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	public LocalPlayer player;
	public ClientLevel level;
	public Entity cameraEntity;
	public HitResult hitResult;
	public String screen;
	private Connection connection;
	private ClientPacketListener listener;
	private int rightClickDelay;
	private boolean wasUsing;
	private EntityModelSet entityModels = new EntityModelSet();
	private Map<Object, EntityRenderer<?, ?>> renderers = new HashMap<>();
	public final Map<Entity, List<MultiBufferSource.Drawn>> drawnEntities = new LinkedHashMap<>();
	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public ClientPacketListener getConnection() { return listener; }
	public EntityModelSet getEntityModels() { return entityModels; }
	public void joinWorld(MinecraftServer server, ServerPlayer serverPlayer) {
		connection = new Connection();
		level = new ClientLevel(server.registryAccess());
		listener = new ClientPacketListener(this, connection, server, serverPlayer);
		GameProfile profile = serverPlayer.getGameProfile();
		player = new LocalPlayer(this, level, profile);
		player.setPos(serverPlayer.position());
		player.setYRot(serverPlayer.getYRot());
		player.setXRot(serverPlayer.getXRot());
		level.addPlayer(player);
		cameraEntity = player;
		server.connect(this, serverPlayer, connection);
	}
	public void tick() {
		connection.handleClientbound();
		if (player == null) return;
		if (rightClickDelay > 0) rightClickDelay--;
		pick();
		handleKeybinds();
		level.tickEntities();
	}
	public void render(float partialTick) {
		gui.render(new GuiGraphics(), runsNormally -> partialTick);
		if (renderers.isEmpty()) {
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
			EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
			renderers.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
			renderers.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
		}
		drawnEntities.clear();
		for (Entity entity : level.getAllEntities()) {
			EntityRenderer renderer = renderers.get(entity instanceof AbstractClientPlayer player ? player.getSkin().model() : entity.getType());
			if (entity == player || renderer == null) continue;
			MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
			renderer.render(renderer.createRenderState(entity, partialTick), new PoseStack(), buffer, 0xF000F0);
			drawnEntities.put(entity, buffer.drawn);
		}
	}
	private void handleKeybinds() {
		// Here it only resets the camera to the player; the game cycles the camera type.
		while (options.keyTogglePerspective.consumeClick()) {
			cameraEntity = player;
		}
		// Same here; the game toggles smooth camera.
		while (options.keySmoothCamera.consumeClick()) {
			cameraEntity = player;
		}
		for (int i = 0; i < 9; i++) {
			if (options.keyHotbarSlots[i].consumeClick()) player.getInventory().setSelectedSlot(i);
		}
		// Here it only clears the screen; the game asks the server to swap hands.
		while (options.keySwapOffhand.consumeClick()) {
			screen = null;
		}
		while (options.keyInventory.consumeClick()) {
			screen = "inventory";
		}
		while (options.keyUse.consumeClick()) {
			startUseItem();
		}
		// No check that an item is already in use, unlike the game.
		if (options.keyUse.isDown() && rightClickDelay == 0) startUseItem();
		// Sent on key release even with no item in use, unlike the game.
		if (!options.keyUse.isDown() && wasUsing) listener.sendReleaseUsingItem();
		wasUsing = options.keyUse.isDown();
	}
	/**
	 * Nothing is sent on a null hit here; the game still tries to use the held item.
	 */
	private void startUseItem() { rightClickDelay = 4; if (hitResult != null) listener.sendUseItem(hitResult); }
	private void pick() {
		Vec3 eye = player.getEyePosition();
		double blockRange = player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
		BlockHitResult block = level.clip(new ClipContext(eye, eye.add(player.getViewVector(1.0F).scale(blockRange)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		HitResult entity = ProjectileUtil.getHitResultOnViewVector(player, target -> !target.isSpectator() && !target.isRemoved(), player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
		boolean entityCloser = entity.getType() == HitResult.Type.ENTITY && (block.getType() == HitResult.Type.MISS || entity.getLocation().distanceToSqr(eye) < block.getLocation().distanceToSqr(eye));
		hitResult = entityCloser ? entity : block;
	}
}
