/*
 * Follows a scout through passing out, being fed, being revived and becoming a fallen ghost.
 * knockOut pushes the bar past full and waits for the body to appear, use clicks the top face of a
 * block with the main hand item, and all scans the level for entities of one class. Each test then
 * reads the owner's DEATH_TIMER, where -1 means the scout is not dying.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.entity.*;
import net.peldelio.peak.world.item.*;
import net.peldelio.peak.world.level.block.*;

import org.junit.jupiter.api.*;

class DeathTest extends GameHarness {
	/**
	 * Linear scan over every loaded entity in the level; callers use getFirst only where a single
	 * match is expected.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new java.util.ArrayList<>();
		for (Entity entity : level.getAllEntities()) if (type.isInstance(entity)) found.add(type.cast(entity));
		return found;
	}

	/**
	 * Curse 0.2 plus injury 1 makes 1.2 of a bar, and the 105 ticks give the scout time to pass
	 * out before the caller looks for the body.
	 */
	private void knockOut(ServerPlayer scout) {
		bar(scout).addStatus(scout, AfflictionTypes.CURSE, 0.2F);
		bar(scout).addStatus(scout, AfflictionTypes.INJURY, 1);
		tick(105);
	}

	private void use(ServerPlayer user, BlockPos pos) {
		// Aims at the centre of the block's top face, which is the bottom centre raised one block,
		// facing up, the way a player clicking from above would.
		user.gameMode.useItemOn(user, level, user.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(pos.getBottomCenter().add(0, 1, 0), Direction.UP, pos, false));
	}

	@Test
	void aScoutWhoseAfflictionsFillTheBarPassesOutAndAloneBecomesAGhostSoon() {
		// Bread in slot 3 lets the test see that passing out drops the inventory as an item
		// entity.
		player.getInventory().setItem(3, new ItemStack(Items.BREAD));
		mc.player.setYRot(90);
		knockOut(player);
		UnconsciousScout body = all(UnconsciousScout.class).getFirst();
		assertSame(player, body.getOwner());
		assertEquals(GameType.SURVIVAL, body.getGameMode());
		assertEquals(90, body.getYRot());
		assertEquals(GameType.SPECTATOR, player.gameMode());
		assertTrue(all(ItemEntity.class).getFirst().getItem().is(Items.BREAD));
		// Alone and without hunger, the death timer runs for 200 ticks; the next test, with
		// another player present and hunger 0.5, expects 1200.
		assertEquals(200, player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX));
		// Holding the inventory key brings the timer to 0 within 70 ticks, well before 200, and
		// opens no screen.
		mc.options.keyInventory.setDown(true);
		tick(70);
		assertEquals(0, player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(all(UnconsciousScout.class).isEmpty());
		assertSame(player, all(FallenScout.class).getFirst().getOwner());
		assertEquals(null, mc.screen);
	}

	@Test
	void aBodyIsFedAndItsOwnerRevivedWhenStaminaComesBack() {
		ServerPlayer alex = server.addPlayer("Alex");
		bar(player).addStatus(player, AfflictionTypes.HUNGER, 0.5F);
		knockOut(player);
		assertEquals(1200, player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX));
		UnconsciousScout body = all(UnconsciousScout.class).getFirst();
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
		alex.interactOn(body, InteractionHand.MAIN_HAND);
		// Bread fed to the body lowers its owner's hunger from 0.5 to 0.4.
		assertEquals(0.4F, bar(player).getStatus(AfflictionTypes.HUNGER));
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		alex.interactOn(body, InteractionHand.MAIN_HAND);
		// The first aid kit's revival lands within two ticks: the timer is reset, survival mode is
		// restored and the body is removed.
		tick(2);
		assertEquals(-1, player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertEquals(GameType.SURVIVAL, player.gameMode());
		assertTrue(body.isRemoved());
	}

	@Test
	void theReviveCommandAndTheEffigyReviveTheDeadKeepingTheirCurse() {
		ServerPlayer alex = server.addPlayer("Alex");
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.SCOUT_EFFIGY.get()));
		knockOut(player);
		run("revive Dev");
		// The revived scout keeps the curse, which rises from 0.2 to 0.25, and comes back with
		// hunger 0.3.
		assertEquals(0.25F, bar(player).getStatus(AfflictionTypes.CURSE));
		assertEquals(0.3F, bar(player).getStatus(AfflictionTypes.HUNGER));
		assertEquals(GameType.SURVIVAL, player.gameMode());
		assertTrue(all(UnconsciousScout.class).isEmpty());
		knockOut(player);
		// Using the effigy on the floor block at (3, 0, 3) uses it up and places the revived
		// player on that block's centre, at x 3.5.
		use(alex, new BlockPos(3, 0, 3));
		assertEquals(-1, player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(alex.getMainHandItem().isEmpty());
		assertEquals(3.5, player.getX(), 0.01);
		assertTrue(level.sounds.contains("minecraft:item.totem.use"));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.SCOUT_EFFIGY.get()));
		tick(1);
		// Using the effigy while looking straight down with nobody dead reports this on the action
		// bar instead of reviving anyone.
		mc.player.setXRot(90);
		mc.options.keyUse.setDown(true);
		tick(2);
		assertEquals("No Scouts are dead", mc.gui.overlayMessage.getString());
	}

	@Test
	void anAncientStatueRevivesTheDeadOnceAndBreaks() {
		ServerPlayer alex = server.addPlayer("Alex");
		knockOut(alex);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakBlocks.MOSSY_ANCIENT_STATUE.asItem()));
		BlockPos statue = new BlockPos(2, 1, 2);
		// Copies the floor block into the space two above the floor, so the two-high statue has no
		// room and the first placement must leave its lower cell empty.
		level.setBlock(statue.above(), level.getBlockState(statue.below()), 3);
		use(player, statue.below());
		assertTrue(level.getBlockState(statue).isAir());
		level.removeBlock(statue.above(), false);
		use(player, statue.below());
		assertTrue(level.getBlockState(statue.above()).is(PeakBlocks.MOSSY_ANCIENT_STATUE));
		// Clicking the top half revives the dead scout once, breaks both halves and emits 20
		// revive particles.
		use(player, statue.above());
		assertEquals(-1, alex.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(level.getBlockState(statue).getValue(AncientStatueBlock.BROKEN) && level.getBlockState(statue.above()).getValue(AncientStatueBlock.BROKEN));
		assertEquals(List.of("peak:revive x20"), level.particles);
		knockOut(alex);
		// A broken statue does not revive, and the message it shows reaches the client after one
		// tick.
		use(player, statue);
		assertFalse(alex.getData(PeakAttachmentTypes.DEATH_TIMER) == -1);
		tick(1);
		assertEquals("Alpine", mc.gui.overlayMessage.getString());
	}

	@Test
	void bodiesAreDrawnWithTheirOwnersSkinOrAsSkeletons() {
		player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, new ItemStack(Items.STONE));
		ServerPlayer alex = server.addPlayer("Alex");
		knockOut(alex);
		tick(1);
		mc.render(1);
		String skin = mc.getConnection().getPlayerInfo(alex.getUUID()).getSkin().texture().toString();
		// The body is drawn with the skin the client holds for its owner; once the death timer is
		// forced to 0, the fallen scout that replaces it is drawn with the skeleton texture.
		assertEquals(skin, mc.drawnEntities.get(mc.level.getEntity(all(UnconsciousScout.class).getFirst().getUUID())).getFirst().type().texture().toString());
		bar(alex).addStatus(alex, AfflictionTypes.INJURY, 0);
		alex.setData(PeakAttachmentTypes.DEATH_TIMER, 0);
		tick(3);
		mc.render(1);
		assertEquals("minecraft:textures/entity/skeleton/skeleton.png", mc.drawnEntities.get(mc.level.getEntity(all(FallenScout.class).getFirst().getUUID())).getFirst().type().texture().toString());
	}
}
