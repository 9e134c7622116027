package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.level.block.PeakBlocks;

import org.junit.jupiter.api.Test;

class ClimbTest extends GameHarness {
	private void wall(Block block, int fromY) {
		for (int x = -2; x <= 2; x++) for (int y = fromY; y <= 12; y++) this.level.setBlock(new BlockPos(x, y, 1), block.defaultBlockState(), 3);
	}

	private void climb(int ticks) {
		this.mc.options.keyUse.setDown(true);
		this.mc.options.keyUp.setDown(true);
		tick(ticks);
	}

	@Test
	void holdingUseBeforeAWallClimbsItSpendingStaminaAndFallsWhenStaminaIsGone() {
		wall(Blocks.STONE, 1);
		tick(2);
		climb(20);
		assertTrue(this.player.getY() > 2);
		assertTrue(this.player.isNoGravity());
		assertTrue(bar(this.player).getStamina() < 0.9F);
		this.mc.options.keyInventory.setDown(true);
		tick(1);
		assertNull(this.mc.screen);
		bar(this.player).useStamina(this.player, 1, true);
		tick(40);
		assertEquals(1, this.player.getY(), 0.01);
		this.mc.options.keyUse.setDown(false);
		tick(1);
		this.mc.options.keyInventory.setDown(false);
		this.mc.options.keyInventory.setDown(true);
		tick(1);
		assertEquals("inventory", this.mc.screen);
	}

	@Test
	void leavesCanBeClimbedMagmaHeatsAndIceCools() {
		wall(Blocks.OAK_LEAVES, 1);
		climb(20);
		assertTrue(this.player.getY() > 2);
		wall(Blocks.MAGMA_BLOCK, 1);
		this.mc.options.keyUp.setDown(false);
		tick(30);
		assertTrue(bar(this.player).getStatus(AfflictionTypes.HOT) > 0);
		wall(Blocks.ICE, 1);
		tick(60);
		assertTrue(bar(this.player).getStatus(AfflictionTypes.COLD) > 0);
	}

	@Test
	void otherClientsSeeTheClimbingState() {
		var alex = this.server.addPlayer("Alex");
		alex.setData(PeakAttachmentTypes.CLIMBING, true);
		tick(3);
		assertTrue(this.mc.level.getEntity(alex.getUUID()).getData(PeakAttachmentTypes.CLIMBING));
	}

	@Test
	void climbSpeedFollowsTheConfigMultiplier() throws java.io.IOException {
		wall(Blocks.STONE, 1);
		climb(5);
		double start = this.player.getY();
		tick(5);
		double normal = this.player.getY() - start;
		java.nio.file.Files.writeString(FMLPaths.CONFIGDIR.resolve("peak-common.toml"), "climbSpeedMultiplier = 2.0");
		ModLoader.getMods().getFirst().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		tick(2);
		start = this.player.getY();
		tick(5);
		java.nio.file.Files.delete(FMLPaths.CONFIGDIR.resolve("peak-common.toml"));
		ModLoader.getMods().getFirst().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		assertEquals(2 * normal, this.player.getY() - start, 0.01);
	}

	@Test
	void sneakingWhileClimbingLungesForStamina() {
		wall(Blocks.STONE, 1);
		climb(5);
		double before = this.player.getY();
		float stamina = bar(this.player).getStamina();
		this.mc.options.keyShift.setDown(true);
		tick(5);
		assertTrue(bar(this.player).getStamina() < stamina - 0.15F);
		assertTrue(this.player.getY() - before > 1);
	}

	@Test
	void aPitonIsPlacedGrabbedHungFromAndLetGo() {
		wall(Blocks.STONE, 1);
		this.player.getInventory().setItem(1, new ItemStack(PeakBlocks.PITON.asItem(), 2));
		climb(10);
		this.mc.options.keyUp.setDown(false);
		this.mc.options.keyInventory.setDown(true);
		tick(3);
		BlockPos piton = BlockPos.containing(this.player.getEyePosition());
		assertTrue(this.level.getBlockState(piton).is(PeakBlocks.PITON));
		assertEquals(1, this.player.getInventory().getItem(1).getCount());
		assertFalse(this.player.getData(PeakAttachmentTypes.GRABBING_PITON));
		tick(10);
		assertTrue(this.player.getData(PeakAttachmentTypes.GRABBING_PITON));
		this.mc.options.keyUp.setDown(true);
		tick(3);
		assertTrue(this.player.getData(PeakAttachmentTypes.GRABBING_PITON));
		this.mc.options.keyUp.setDown(false);
		this.mc.options.keyInventory.setDown(false);
		this.mc.options.keyUse.setDown(false);
		float stamina = bar(this.player).getStamina();
		tick(40);
		assertEquals(piton.getY() - 1, this.player.getY(), 0.01);
		assertTrue(bar(this.player).getStamina() > stamina);
		this.mc.options.keyShift.setDown(true);
		tick(2);
		assertFalse(this.player.getData(PeakAttachmentTypes.GRABBING_PITON));
	}

	@Test
	void pitonsCanBePlacedInAdventureMode() {
		wall(Blocks.STONE, 1);
		this.player.setGameMode(GameType.ADVENTURE);
		this.player.getInventory().setItem(0, new ItemStack(PeakBlocks.PITON.asItem()));
		tick(2);
		this.mc.options.keyUse.setDown(true);
		tick(2);
		assertTrue(this.level.getBlockState(BlockPos.containing(this.player.getEyePosition())).is(PeakBlocks.PITON));
	}

	@Test
	void usingAClimbingPlayerAssistsThem() {
		wall(Blocks.STONE, 1);
		climb(5);
		this.mc.options.keyUp.setDown(false);
		ServerPlayer alex = this.server.addPlayer("Alex");
		alex.setXRot(-60);
		alex.interactOn(this.player, InteractionHand.MAIN_HAND);
		tick(1);
		assertTrue(this.player.getData(PeakAttachmentTypes.ASSISTED));
		assertTrue(this.mc.player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05);
	}

	@Test
	void aFaceAtHeadHeightHoldsAClimberRainMakesThemSlipAndALungeMovesThemWithoutStamina() {
		wall(Blocks.STONE, 2);
		climb(5);
		this.mc.options.keyUp.setDown(false);
		assertTrue(this.player.isNoGravity());
		tick(10);
		double y = this.player.getY();
		tick(5);
		assertEquals(y, this.player.getY(), 0.01);
		this.level.setRaining(true);
		this.mc.level.setRaining(true);
		tick(5);
		assertTrue(this.player.getY() < y - 0.1);
		bar(this.player).useStamina(this.player, 1, true);
		this.player.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, new Vec3(0, 0.5, 0));
		tick(1);
		assertTrue(this.player.isNoGravity());
	}
}
