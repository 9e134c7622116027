// Stand-in for Minecraft's client.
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
	private final EntityModelSet entityModels = new EntityModelSet();
	private final Map<Object, EntityRenderer<?, ?>> renderers = new HashMap<>();
	public final Map<Entity, List<MultiBufferSource.Drawn>> drawnEntities = new LinkedHashMap<>();
	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public ClientPacketListener getConnection() { return this.listener; }
	public EntityModelSet getEntityModels() { return this.entityModels; }

	public void joinWorld(MinecraftServer server, ServerPlayer serverPlayer) {
		this.connection = new Connection();
		this.level = new ClientLevel(server.registryAccess());
		this.listener = new ClientPacketListener(this, this.connection, server, serverPlayer);
		GameProfile profile = serverPlayer.getGameProfile();
		this.player = new LocalPlayer(this, this.level, profile);
		this.player.setPos(serverPlayer.position());
		this.player.setYRot(serverPlayer.getYRot());
		this.player.setXRot(serverPlayer.getXRot());
		this.level.addPlayer(this.player);
		this.cameraEntity = this.player;
		server.connect(this, serverPlayer, this.connection);
	}

	public void tick() {
		this.connection.handleClientbound();
		if (this.player == null) return;
		if (this.rightClickDelay > 0) this.rightClickDelay--;
		pick();
		handleKeybinds();
		this.level.tickEntities();
	}

	public void render(float partialTick) {
		this.gui.render(new GuiGraphics(), () -> partialTick);
		if (this.renderers.isEmpty()) {
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(this.entityModels);
			EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> this.renderers.put(type, provider.create(context)));
			this.renderers.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
			this.renderers.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
		}
		this.drawnEntities.clear();
		for (Entity entity : this.level.getAllEntities()) {
			EntityRenderer renderer = this.renderers.get(entity instanceof AbstractClientPlayer player ? player.getSkin().model() : entity.getType());
			if (entity == this.player || renderer == null) continue;
			MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
			renderer.render(renderer.createRenderState(entity, partialTick), new PoseStack(), buffer, 0xF000F0);
			this.drawnEntities.put(entity, buffer.drawn);
		}
	}

	private void handleKeybinds() {
		while (this.options.keyTogglePerspective.consumeClick()) {
			this.cameraEntity = this.player;
		}
		while (this.options.keySmoothCamera.consumeClick()) {
			this.cameraEntity = this.player;
		}
		for (int i = 0; i < 9; i++) {
			if (this.options.keyHotbarSlots[i].consumeClick()) this.player.getInventory().setSelectedSlot(i);
		}
		while (this.options.keySwapOffhand.consumeClick()) {
			this.screen = null;
		}
		while (this.options.keyInventory.consumeClick()) {
			this.screen = "inventory";
		}
		while (this.options.keyUse.consumeClick()) {
			startUseItem();
		}
		if (this.options.keyUse.isDown() && this.rightClickDelay == 0) startUseItem();
		if (!this.options.keyUse.isDown() && this.wasUsing) this.listener.sendReleaseUsingItem();
		this.wasUsing = this.options.keyUse.isDown();
	}

	private void startUseItem() { this.rightClickDelay = 4; if (this.hitResult != null) this.listener.sendUseItem(this.hitResult); }

	private void pick() {
		Vec3 eye = this.player.getEyePosition();
		double blockRange = this.player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
		BlockHitResult block = this.level.clip(new ClipContext(eye, eye.add(this.player.getViewVector(1.0F).scale(blockRange)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this.player));
		HitResult entity = ProjectileUtil.getHitResultOnViewVector(this.player, target -> !target.isSpectator() && !target.isRemoved(), this.player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
		boolean entityCloser = entity.getType() == HitResult.Type.ENTITY && (block.getType() == HitResult.Type.MISS || entity.getLocation().distanceToSqr(eye) < block.getLocation().distanceToSqr(eye));
		this.hitResult = entityCloser ? entity : block;
	}
}
