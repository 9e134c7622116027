package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.entity.FallenScout;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FeedTest extends GameHarness {
	private ServerPlayer alex;

	@BeforeEach
	void alexStandsInFront() {
		this.alex = this.server.addPlayer("Alex");
		this.alex.setPos(0.5, 1, 2);
		bar(this.alex).addStatus(this.alex, AfflictionTypes.HUNGER, 0.5F);
		tick(2);
	}

	@Test
	void holdingFoodOnAnotherPlayerFeedsThem() {
		this.player.getInventory().setItem(0, new ItemStack(Items.BREAD, 2));
		this.mc.options.keyUse.setDown(true);
		tick(20);
		this.mc.options.keyUse.setDown(false);
		tick(1);
		assertEquals(-1, this.player.getData(PeakAttachmentTypes.INTERACT_TIMER));
		this.mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(0.4F, bar(this.alex).getStatus(AfflictionTypes.HUNGER));
		assertEquals(1, this.player.getInventory().getItem(0).getCount());
	}

	@Test
	void aHungryScoutEatsAnotherAndSeesThemAsChickens() {
		this.alex.getInventory().setItem(0, new ItemStack(Items.APPLE));
		bar(this.player).addStatus(this.player, AfflictionTypes.HUNGER, 0.75F);
		tick(2);
		this.mc.render(1);
		assertTrue(this.mc.gui.lastFrame.calls.stream().map(GuiGraphics.Call::what).anyMatch("Hold Right Button to eat"::equals));
		assertTrue(this.mc.drawnEntities.get(this.mc.level.getEntity(this.alex.getUUID())).stream().anyMatch(drawn -> drawn.part().equals("beak")));
		this.mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(GameType.SPECTATOR, this.alex.gameMode());
		assertTrue(this.alex.getInventory().getItem(0).isEmpty());
		assertTrue(this.level.getEntities(null, this.alex.getBoundingBox()).stream().anyMatch(FallenScout.class::isInstance));
		assertEquals(0, bar(this.player).getStatus(AfflictionTypes.HUNGER));
		assertEquals(0.1F, bar(this.player).getStatus(AfflictionTypes.CURSE));
	}
}
