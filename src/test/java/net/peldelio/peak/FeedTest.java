/*
 * Checks feeding and eating between two players. Alex stands 1.5 blocks in front of Dev with half
 * a bar of hunger, and Dev holds use toward Alex for a set number of ticks.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.gui.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.entity.*;
import net.peldelio.peak.world.item.*;

import org.junit.jupiter.api.*;

class FeedTest extends GameHarness {
	private ServerPlayer alex;

	@BeforeEach
	void alexStandsInFront() {
		alex = server.addPlayer("Alex");
		alex.setPos(0.5, 1, 2);
		bar(alex).addStatus(alex, AfflictionTypes.HUNGER, 0.5F);
		tick(2);
	}

	@Test
	void holdingFoodOnAnotherPlayerFeedsThem() {
		// Alex holds the ancient idol, which blocks afflictions, so the pufferfish's poison never
		// lands.
		alex.getInventory().setItem(0, new ItemStack(PeakItems.ANCIENT_IDOL.get()));
		player.getInventory().setItem(0, new ItemStack(Items.PUFFERFISH, 2));
		mc.options.keyUse.setDown(true);
		tick(20);
		// Letting go after 20 ticks cancels the feeding and resets the interact timer to -1; the
		// full 40-tick hold then takes Alex's hunger from 0.5 to 0.45 and uses up one pufferfish.
		mc.options.keyUse.setDown(false);
		tick(1);
		assertEquals(-1, player.getData(PeakAttachmentTypes.INTERACT_TIMER));
		mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(0.45F, bar(alex).getStatus(AfflictionTypes.HUNGER));
		assertFalse(bar(alex).hasStatus(AfflictionTypes.POISON));
		assertEquals(1, player.getInventory().getItem(0).getCount());
	}

	@Test
	void aHungryScoutEatsAnotherAndSeesThemAsChickens() {
		alex.getInventory().setItem(0, new ItemStack(Items.APPLE));
		// At hunger 0.75 Dev sees Alex as food: the eating prompt appears and Alex is drawn with a
		// beak.
		bar(player).addStatus(player, AfflictionTypes.HUNGER, 0.75F);
		tick(2);
		mc.render(1);
		assertTrue(mc.gui.lastFrame.calls.stream().map(GuiGraphics.Call::what).anyMatch("Hold Right Button to eat"::equals));
		assertTrue(mc.drawnEntities.get(mc.level.getEntity(alex.getUUID())).stream().anyMatch(drawn -> drawn.part().equals("beak")));
		mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(GameType.SPECTATOR, alex.gameMode());
		assertTrue(alex.getInventory().getItem(0).isEmpty());
		assertTrue(level.getEntities(null, alex.getBoundingBox()).stream().anyMatch(FallenScout.class::isInstance));
		// Eating Alex empties Dev's hunger but adds 0.1 curse, while Alex becomes a spectator with
		// a fallen scout where he stood.
		assertEquals(0, bar(player).getStatus(AfflictionTypes.HUNGER));
		assertEquals(0.1F, bar(player).getStatus(AfflictionTypes.CURSE));
	}
}
