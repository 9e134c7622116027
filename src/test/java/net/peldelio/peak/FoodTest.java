package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Blocks;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.item.PeakItems;

import org.junit.jupiter.api.Test;

class FoodTest extends GameHarness {
	private ItemStack eat(ItemStack stack) {
		this.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack.finishUsingItem(this.level, this.player);
	}

	private float status(net.minecraft.resources.ResourceKey<net.peldelio.peak.stamina.AfflictionType> type) {
		return bar(this.player).getStatus(type);
	}

	@Test
	void holdingUseEatsFoodWhichChangesAfflictions() {
		bar(this.player).addStatus(this.player, AfflictionTypes.HUNGER, 0.5F);
		this.player.getInventory().setItem(0, new ItemStack(Items.BREAD, 2));
		this.mc.options.keyUse.setDown(true);
		tick(40);
		assertEquals(1, this.player.getInventory().getItem(0).getCount());
		assertEquals(0.4F, status(AfflictionTypes.HUNGER));
	}

	@Test
	void eachFoodHasItsEffects() {
		bar(this.player).addStatus(this.player, AfflictionTypes.INJURY, 0.5F);
		eat(new ItemStack(Items.GOLDEN_APPLE));
		assertEquals(0.15F, status(AfflictionTypes.INJURY));
		assertEquals(0.1F, bar(this.player).getExtraStamina());
		assertNull(this.player.getEffect(MobEffects.REGENERATION));
		eat(new ItemStack(PeakItems.FIRST_AID_KIT.get()));
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.INJURY));
		eat(new ItemStack(Items.POISONOUS_POTATO));
		tick(40);
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.POISON));
		tick(40);
		assertEquals(0.05F, status(AfflictionTypes.POISON));
		int poisoned = this.player.getData(PeakAttachmentTypes.POISON_TIMER);
		eat(new ItemStack(Items.POISONOUS_POTATO));
		assertEquals(poisoned + 160 + 40, this.player.getData(PeakAttachmentTypes.POISON_TIMER));
		ItemStack antidote = new ItemStack(PeakItems.ANTIDOTE.get());
		assertTrue(eat(antidote).is(PeakItems.ANTIDOTE));
		eat(antidote);
		assertTrue(eat(antidote).isEmpty());
		eat(new ItemStack(PeakItems.BIG_LOLLIPOP.get()));
		tick(220);
		assertEquals(1 - bar(this.player).getTotalAffliction(), bar(this.player).getStamina(), 0.001F);
		tick(100);
		assertTrue(bar(this.player).hasStatus(AfflictionTypes.DROWSY));
	}

	@Test
	void aCakeSliceTakesHungerAndDrowsinessAndGivesStamina() {
		BlockPos cake = new BlockPos(0, 1, 1);
		this.level.setBlock(cake, Blocks.CAKE.defaultBlockState(), 3);
		bar(this.player).addStatus(this.player, AfflictionTypes.HUNGER, 0.5F);
		this.mc.player.setXRot(60);
		tick(1);
		this.mc.options.keyUse.setDown(true);
		tick(1);
		assertEquals(0.45F, status(AfflictionTypes.HUNGER));
		assertEquals(0.05F, bar(this.player).getExtraStamina());
		assertEquals(1, this.level.getBlockState(cake).getValue(net.minecraft.world.level.block.CakeBlock.BITES));
	}

	@Test
	void foodWithoutPeakValuesKeepsItsVanillaEffectsAndTheIdolBlocksAfflictions() {
		ItemStack candy = new ItemStack(Items.STONE);
		candy.set(DataComponents.CONSUMABLE, Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SPEED, 100))).build());
		eat(candy);
		assertEquals(220, this.player.getData(PeakAttachmentTypes.ENERGY_TIMER));
		this.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeakItems.ANCIENT_IDOL.get()));
		bar(this.player).addStatus(this.player, AfflictionTypes.COLD, 0.5F);
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.COLD));
	}

	@Test
	void effectsBecomeAfflictionsAndSpeedIsAnEnergyDrink() {
		assertFalse(this.player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1)));
		assertEquals(0.2F, status(AfflictionTypes.POISON));
		assertNull(this.player.getEffect(MobEffects.POISON));
		ItemStack potion = new ItemStack(Items.POTION);
		potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 1))));
		eat(potion);
		assertEquals(0.15F, status(AfflictionTypes.INJURY));
		bar(this.player).addStatus(this.player, AfflictionTypes.DROWSY, 0.1F);
		this.player.addEffect(new MobEffectInstance(MobEffects.SPEED, 100));
		assertFalse(bar(this.player).hasStatus(AfflictionTypes.DROWSY));
		double speed = this.player.getAttributeValue(Attributes.MOVEMENT_SPEED);
		assertTrue(speed > 0.1);
		tick(222);
		assertEquals(0.35F, status(AfflictionTypes.DROWSY));
		assertEquals(0.1, this.player.getAttributeValue(Attributes.MOVEMENT_SPEED), 0.0001);
	}

	@Test
	void damageBecomesAfflictionsByTypeAfterArmour() {
		this.player.hurt(this.level.damageSources().source(DamageTypes.LAVA), 4);
		assertEquals(0.125F, status(AfflictionTypes.INJURY));
		assertEquals(0.25F, status(AfflictionTypes.HOT));
		assertEquals(this.player.getMaxHealth() - 0.01F, this.player.getHealth(), 0.0001F);
		this.player.getAttribute(Attributes.ARMOR).setBaseValue(20);
		this.player.hurt(this.level.damageSources().source(DamageTypes.CACTUS), 10);
		assertEquals(0.2F, status(AfflictionTypes.THORNS), 0.03F);
		this.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.STONE));
		this.player.hurt(this.level.damageSources().source(DamageTypes.FALLING_ANVIL), 8);
		assertEquals(0.125F + 0.05F * 8 * 0.75F * 0.2F, status(AfflictionTypes.INJURY), 0.025F);
	}

	@Test
	void blueIceChillsAndMagmaHurtsEvenWhenSneaking() {
		this.level.setBlock(new BlockPos(0, 0, 0), Blocks.BLUE_ICE.defaultBlockState(), 3);
		tick(40);
		assertTrue(bar(this.player).hasStatus(AfflictionTypes.COLD));
		this.level.setBlock(new BlockPos(0, 0, 0), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
		this.mc.options.keyShift.setDown(true);
		tick(20);
		assertTrue(bar(this.player).hasStatus(AfflictionTypes.HOT));
	}
}
