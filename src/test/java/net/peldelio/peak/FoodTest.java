/*
 * Checks how food, potions, effects, damage and harmful blocks turn into afflictions and extra
 * stamina. eat skips the use duration by calling finishUsingItem on the held stack, while holding
 * the use key eats the way a player does. walk measures how far the client moves in 10 ticks.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.consume_effects.*;
import net.minecraft.world.level.block.*;
import net.peldelio.peak.attachments.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.item.*;

import org.junit.jupiter.api.*;

class FoodTest extends GameHarness {
	/**
	 * Returns what is left of the stack after one use, which shows whether a multi-use item is
	 * spent.
	 */
	private ItemStack eat(ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack.finishUsingItem(level, player);
	}

	private float status(net.minecraft.resources.ResourceKey<net.peldelio.peak.stamina.AfflictionType> type) {
		return bar(player).getStatus(type);
	}

	private double walk() {
		double z = mc.player.getZ();
		mc.options.keyUp.setDown(true);
		tick(10);
		mc.options.keyUp.setDown(false);
		// Only the change along z is measured, which is enough to compare two walks in the same
		// facing.
		return mc.player.getZ() - z;
	}

	@Test
	void holdingUseEatsFoodWhichChangesAfflictions() {
		bar(player).addStatus(player, AfflictionTypes.HUNGER, 0.5F);
		player.getInventory().setItem(0, new ItemStack(Items.BREAD, 2));
		mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(1, player.getInventory().getItem(0).getCount());
		// One of the two breads is eaten in 40 ticks, and hunger drops from 0.5 to 0.4.
		assertEquals(0.4F, status(AfflictionTypes.HUNGER));
	}

	@Test
	void eachFoodHasItsEffects() {
		bar(player).addStatus(player, AfflictionTypes.INJURY, 0.5F);
		eat(new ItemStack(Items.GOLDEN_APPLE));
		// The golden apple takes injury from 0.5 to 0.15 and gives 0.1 extra stamina, without its
		// regeneration effect.
		assertEquals(0.15F, status(AfflictionTypes.INJURY));
		assertEquals(0.1F, bar(player).getExtraStamina());
		assertNull(player.getEffect(MobEffects.REGENERATION));
		eat(new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		assertFalse(bar(player).hasStatus(AfflictionTypes.INJURY));
		eat(new ItemStack(Items.POISONOUS_POTATO));
		// Poison from the potato is delayed: there is none after 40 ticks and 0.05 after 80.
		tick(40);
		assertFalse(bar(player).hasStatus(AfflictionTypes.POISON));
		tick(40);
		assertEquals(0.05F, status(AfflictionTypes.POISON));
		int poisoned = player.getData(PeakAttachmentTypes.POISON_TIMER);
		eat(new ItemStack(Items.POISONOUS_POTATO));
		// A second potato extends the poison timer by 200 ticks on top of what remained.
		assertEquals(poisoned + 160 + 40, player.getData(PeakAttachmentTypes.POISON_TIMER));
		ItemStack antidote = new ItemStack(PeakItems.ANTIDOTE.get());
		bar(player).addStatus(player, AfflictionTypes.COLD, 0.2F);
		// The antidote survives its first two uses, leaves cold alone, and is gone after the
		// third.
		assertTrue(eat(antidote).is(PeakItems.ANTIDOTE));
		assertEquals(0.2F, status(AfflictionTypes.COLD));
		eat(antidote);
		assertTrue(eat(antidote).isEmpty());
		eat(new ItemStack(PeakItems.BIG_LOLLIPOP.get()));
		// For 220 ticks the lollipop keeps stamina filled to what the afflictions leave; 100 ticks
		// later drowsiness sets in.
		tick(220);
		assertEquals(1 - bar(player).getTotalAffliction(), bar(player).getStamina(), 0.001F);
		tick(100);
		assertTrue(bar(player).hasStatus(AfflictionTypes.DROWSY));
	}

	@Test
	void aCakeSliceTakesHungerAndDrowsinessAndGivesStamina() {
		BlockPos cake = new BlockPos(0, 1, 1);
		level.setBlock(cake, Blocks.CAKE.defaultBlockState(), 3);
		bar(player).addStatus(player, AfflictionTypes.HUNGER, 0.5F);
		// A pitch of 60 aims down at the cake one block ahead, and one tick with use held eats a
		// single slice.
		mc.player.setXRot(60);
		tick(1);
		mc.options.keyUse.setDown(true);
		tick(1);
		assertEquals(0.45F, status(AfflictionTypes.HUNGER));
		assertEquals(0.05F, bar(player).getExtraStamina());
		assertEquals(1, level.getBlockState(cake).getValue(net.minecraft.world.level.block.CakeBlock.BITES));
	}

	@Test
	void foodWithoutPeakValuesKeepsItsVanillaEffectsAndTheIdolBlocksAfflictions() {
		ItemStack candy = new ItemStack(Items.STONE);
		// A stone made edible with a speed effect counts as an energy drink and gives 220 ticks of
		// energy.
		candy.set(DataComponents.CONSUMABLE, Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SPEED, 100))).build());
		eat(candy);
		assertEquals(220, player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.ANCIENT_IDOL.get()));
		bar(player).addStatus(player, AfflictionTypes.COLD, 0.5F);
		// With the idol in hand, adding cold has no effect.
		assertFalse(bar(player).hasStatus(AfflictionTypes.COLD));
	}

	@Test
	void effectsBecomeAfflictionsAndSpeedIsAnEnergyDrink() {
		// A poison effect of amplifier 1 is refused as an effect and becomes 0.2 poison instead.
		assertFalse(player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1)));
		assertEquals(0.2F, status(AfflictionTypes.POISON));
		assertNull(player.getEffect(MobEffects.POISON));
		ItemStack potion = new ItemStack(Items.POTION);
		potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 1))));
		eat(potion);
		assertEquals(0.15F, status(AfflictionTypes.INJURY));
		bar(player).addStatus(player, AfflictionTypes.DROWSY, 0.1F);
		player.addEffect(new MobEffectInstance(MobEffects.SPEED, 100));
		// Speed clears drowsiness at once. After it ends, drowsiness comes back at 0.35 and
		// walking is 1.5 times slower than it was under the boost.
		assertFalse(bar(player).hasStatus(AfflictionTypes.DROWSY));
		tick(2);
		double fast = walk();
		tick(210);
		assertEquals(0.35F, status(AfflictionTypes.DROWSY));
		assertEquals(fast / 1.5, walk(), 0.0001);
	}

	@Test
	void damageBecomesAfflictionsByTypeAfterArmour() {
		player.hurt(level.damageSources().source(DamageTypes.LAVA), 4);
		assertEquals(0.125F, status(AfflictionTypes.INJURY));
		assertEquals(0.25F, status(AfflictionTypes.HOT));
		// Health dips by only 0.01, so the damage shows as afflictions rather than lost hearts.
		assertEquals(player.getMaxHealth() - 0.01F, player.getHealth(), 0.0001F);
		// A second hit within the hurt cooldown is ignored, so 10 ticks pass before each following
		// hit.
		assertFalse(player.hurt(level.damageSources().source(DamageTypes.LAVA), 4));
		tick(10);
		player.getAttribute(Attributes.ARMOR).setBaseValue(20);
		player.hurt(level.damageSources().source(DamageTypes.CACTUS), 10);
		// With 20 armour, 10 cactus damage gives about 0.2 thorns.
		assertEquals(0.2F, status(AfflictionTypes.THORNS), 0.03F);
		tick(10);
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.STONE));
		player.hurt(level.damageSources().source(DamageTypes.FALLING_ANVIL), 8);
		// The expected injury is the earlier 0.125 plus 0.05 per point over 8 points, scaled by
		// 0.75 and 0.2: 0.125 + 0.06 = 0.185.
		assertEquals(0.125F + 0.05F * 8 * 0.75F * 0.2F, status(AfflictionTypes.INJURY), 0.025F);
	}

	@Test
	void magmaHurtsEvenWhenSneakingOncePerHurtCooldownAndBlueIceChills() {
		level.setBlock(new BlockPos(0, 0, 0), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
		mc.options.keyShift.setDown(true);
		tick(20);
		// Twenty ticks on magma while sneaking give 0.05 hot, one hit within the hurt cooldown.
		assertEquals(0.05F, status(AfflictionTypes.HOT));
		level.setBlock(new BlockPos(0, 0, 0), Blocks.BLUE_ICE.defaultBlockState(), 3);
		tick(40);
		assertTrue(bar(player).hasStatus(AfflictionTypes.COLD));
	}
}
