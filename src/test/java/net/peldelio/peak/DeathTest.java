package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.entity.FallenScout;
import net.peldelio.peak.world.entity.UnconsciousScout;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.level.block.AncientStatueBlock;
import net.peldelio.peak.world.level.block.PeakBlocks;

import org.junit.jupiter.api.Test;

class DeathTest extends GameHarness {
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new java.util.ArrayList<>();
		for (Entity entity : this.level.getAllEntities()) if (type.isInstance(entity)) found.add(type.cast(entity));
		return found;
	}

	private void knockOut(ServerPlayer scout) {
		bar(scout).addStatus(scout, AfflictionTypes.CURSE, 0.2F);
		bar(scout).addStatus(scout, AfflictionTypes.INJURY, 1);
		tick(105);
	}

	private void use(ServerPlayer user, BlockPos pos) {
		user.gameMode.useItemOn(user, this.level, user.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(pos.getBottomCenter().add(0, 1, 0), Direction.UP, pos, false));
	}

	@Test
	void aScoutWhoseAfflictionsFillTheBarPassesOutAndAloneBecomesAGhostSoon() {
		this.player.getInventory().setItem(3, new ItemStack(Items.BREAD));
		this.mc.player.setYRot(90);
		knockOut(this.player);
		UnconsciousScout body = all(UnconsciousScout.class).getFirst();
		assertSame(this.player, body.getOwner());
		assertEquals(GameType.SURVIVAL, body.getGameMode());
		assertEquals(90, body.getYRot());
		assertEquals(GameType.SPECTATOR, this.player.gameMode());
		assertTrue(all(ItemEntity.class).getFirst().getItem().is(Items.BREAD));
		assertEquals(200, this.player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX));
		this.mc.options.keyInventory.setDown(true);
		tick(70);
		assertEquals(0, this.player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(all(UnconsciousScout.class).isEmpty());
		assertSame(this.player, all(FallenScout.class).getFirst().getOwner());
		assertEquals(null, this.mc.screen);
	}

	@Test
	void aBodyIsFedAndItsOwnerRevivedWhenStaminaComesBack() {
		ServerPlayer alex = this.server.addPlayer("Alex");
		bar(this.player).addStatus(this.player, AfflictionTypes.HUNGER, 0.5F);
		knockOut(this.player);
		assertEquals(1200, this.player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX));
		UnconsciousScout body = all(UnconsciousScout.class).getFirst();
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
		alex.interactOn(body, InteractionHand.MAIN_HAND);
		assertEquals(0.4F, bar(this.player).getStatus(AfflictionTypes.HUNGER));
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		alex.interactOn(body, InteractionHand.MAIN_HAND);
		tick(2);
		assertEquals(-1, this.player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertEquals(GameType.SURVIVAL, this.player.gameMode());
		assertTrue(body.isRemoved());
	}

	@Test
	void theReviveCommandAndTheEffigyReviveTheDeadKeepingTheirCurse() {
		ServerPlayer alex = this.server.addPlayer("Alex");
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.SCOUT_EFFIGY.get()));
		knockOut(this.player);
		run("revive Dev");
		assertEquals(0.25F, bar(this.player).getStatus(AfflictionTypes.CURSE));
		assertEquals(0.3F, bar(this.player).getStatus(AfflictionTypes.HUNGER));
		assertEquals(GameType.SURVIVAL, this.player.gameMode());
		assertTrue(all(UnconsciousScout.class).isEmpty());
		knockOut(this.player);
		use(alex, new BlockPos(3, 0, 3));
		assertEquals(-1, this.player.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(alex.getMainHandItem().isEmpty());
		assertEquals(3.5, this.player.getX(), 0.01);
		assertTrue(this.level.sounds.contains("minecraft:item.totem.use"));
		this.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.SCOUT_EFFIGY.get()));
		tick(1);
		this.mc.player.setXRot(90);
		this.mc.options.keyUse.setDown(true);
		tick(2);
		assertEquals("No Scouts are dead", this.mc.gui.overlayMessage.getString());
	}

	@Test
	void anAncientStatueRevivesTheDeadOnceAndBreaks() {
		ServerPlayer alex = this.server.addPlayer("Alex");
		knockOut(alex);
		this.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakBlocks.MOSSY_ANCIENT_STATUE.asItem()));
		use(this.player, new BlockPos(2, 0, 2));
		BlockPos statue = new BlockPos(2, 1, 2);
		assertTrue(this.level.getBlockState(statue.above()).is(PeakBlocks.MOSSY_ANCIENT_STATUE));
		use(this.player, statue.above());
		assertEquals(-1, alex.getData(PeakAttachmentTypes.DEATH_TIMER));
		assertTrue(this.level.getBlockState(statue).getValue(AncientStatueBlock.BROKEN) && this.level.getBlockState(statue.above()).getValue(AncientStatueBlock.BROKEN));
		assertEquals(List.of("peak:revive x20"), this.level.particles);
		knockOut(alex);
		use(this.player, statue);
		assertFalse(alex.getData(PeakAttachmentTypes.DEATH_TIMER) == -1);
		tick(1);
		assertEquals("Alpine", this.mc.gui.overlayMessage.getString());
	}

	@Test
	void bodiesAreDrawnWithTheirOwnersSkinOrAsSkeletons() {
		this.player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, new ItemStack(Items.STONE));
		ServerPlayer alex = this.server.addPlayer("Alex");
		knockOut(alex);
		tick(1);
		this.mc.render(1);
		String skin = this.mc.getConnection().getPlayerInfo(alex.getUUID()).getSkin().texture().toString();
		assertEquals(skin, this.mc.drawnEntities.get(this.mc.level.getEntity(all(UnconsciousScout.class).getFirst().getUUID())).getFirst().type().texture().toString());
		bar(alex).addStatus(alex, AfflictionTypes.INJURY, 0);
		alex.setData(PeakAttachmentTypes.DEATH_TIMER, 0);
		tick(3);
		this.mc.render(1);
		assertEquals("minecraft:textures/entity/skeleton/skeleton.png", this.mc.drawnEntities.get(this.mc.level.getEntity(all(FallenScout.class).getFirst().getUUID())).getFirst().type().texture().toString());
	}
}
