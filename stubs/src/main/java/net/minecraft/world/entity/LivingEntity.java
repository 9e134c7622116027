// Stand-in: Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;

public abstract class LivingEntity extends Entity {
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public float yBodyRot;
	public float yHeadRot;
	public float xxa;
	public float zza;
	protected boolean jumping;
	private float health;
	public int invulnerableTime;
	protected float lastHurt;
	private Map<Holder<Attribute>, AttributeInstance> attributes;
	private Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	protected final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedItemHand;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = DefaultAttributes.getSupplier(type).createInstances();
		health = getMaxHealth();
	}
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.GRAVITY);
	}
	public void tick() { if (invulnerableTime > 0) invulnerableTime--; super.tick(); updatingUsingItem(); aiStep(); }
	public void aiStep() {
		if (isEffectiveAi()) {
			// Fixed 0.42 lift; Minecraft scales jump power by the jump strength attribute and
			// block jump factor, adds jump boost, and pushes sprint jumps forward.
			if (jumping && onGround()) setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
			travel(new Vec3(xxa, 0, zza));
		}
	}
	protected boolean isEffectiveAi() { return !level().isClientSide; }
	public void travel(Vec3 travelVector) { Vec3 before = position(); travelInAir(travelVector); calculateEntityAnimation(before); }
	private void travelInAir(Vec3 travelVector) {
		BlockPos pos = getBlockPosBelowThatAffectsMyMovement();
		float friction = onGround() ? level().getBlockState(pos).getFriction(level(), pos, this) : 1.0F;
		float horizontalFriction = friction * 0.91F;
		Vec3 movement = handleRelativeFrictionAndCalculateMovement(travelVector, friction);
		// Levitation is not applied; Minecraft swaps gravity for a pull toward 0.05 times
		// (amplifier + 1) upward speed.
		double y = movement.y - getEffectiveGravity();
		setDeltaMovement(movement.x * horizontalFriction, y * 0.98F, movement.z * horizontalFriction);
	}
	public Vec3 handleRelativeFrictionAndCalculateMovement(Vec3 travelVector, float friction) {
		moveRelative(getFrictionInfluencedSpeed(friction), travelVector);
		setDeltaMovement(handleOnClimbable(getDeltaMovement()));
		move(MoverType.SELF, getDeltaMovement());
		return getDeltaMovement();
	}
	private float getFrictionInfluencedSpeed(float friction) { return onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F; }
	private Vec3 handleOnClimbable(Vec3 movement) { return movement; }
	public boolean onClimbable() { return false; }
	public boolean shouldDiscardFriction() { return false; }
	protected double getEffectiveGravity() { return isNoGravity() ? 0.0 : getAttributeValue(Attributes.GRAVITY); }
	public float getSpeed() { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }
	public boolean isBaby() { return false; }
	protected void calculateEntityAnimation(Vec3 before) {
		float moved = (float) Math.sqrt(Math.pow(getX() - before.x, 2) + Math.pow(getZ() - before.z, 2));
		updateWalkAnimation(moved);
	}
	protected void updateWalkAnimation(float movement) { walkAnimation.update(movement, 0.4F, isBaby() ? 3.0F : 1.0F); }
	public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
	public float getYHeadRot() { return yHeadRot; }
	public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
	public void setYRot(float yRot) { super.setYRot(yRot); yHeadRot = yRot; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public void heal(float amount) { setHealth(getHealth() + amount); }
	public boolean isDeadOrDying() { return health <= 0; }
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
	}
	public int getArmorValue() { return Mth.floor(getAttributeValue(Attributes.ARMOR)); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// The flag blocks every source; Minecraft lets sources tagged bypasses_invulnerability
		// through.
		if (isInvulnerable() || isDeadOrDying()) return false;
		float hit = amount;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) return false;
			amount -= lastHurt;
		} else invulnerableTime = 20;
		lastHurt = hit;
		// No armor, enchantment or absorption reduction; Minecraft's actuallyHurt applies those
		// before health drops.
		float damage = CommonHooks.onLivingDamagePre(this, source, amount);
		if (damage <= 0) return false;
		setHealth(getHealth() - damage);
		if (isDeadOrDying()) die(source);
		return true;
	}
	protected void die(DamageSource source) {
	}
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
		// The source argument is ignored, and Minecraft instead uses the safe fall distance and
		// fall damage multiplier attributes and rounds up after multiplying; for a 4.5 block fall
		// with multiplier 1 this gives floor(1.5) = 1, where Minecraft gives ceil(1.5) = 2.
		int damage = Mth.floor(fallDistance - 3.0) ;
		return damage > 0 && hurt(damageSources().source(net.minecraft.world.damagesource.DamageTypes.FALL), damage * multiplier);
	}
	public boolean addEffect(MobEffectInstance effect) {
		if (!CommonHooks.canMobEffectBeApplied(this, effect)) return false;
		if (effect.getEffect().value().isInstantenous()) effect.getEffect().value().applyInstantenousEffect(this, effect.getAmplifier());
		else activeEffects.put(effect.getEffect(), effect);
		return true;
	}
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration(this);
			usedItemHand = hand;
		}
	}
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public InteractionHand getUsedItemHand() { return usedItemHand == null ? InteractionHand.MAIN_HAND : usedItemHand; }
	protected void updatingUsingItem() {
		if (!isUsingItem()) return;
		if (getItemInHand(getUsedItemHand()) != useItem) {
			stopUsingItem();
		} else if (--useItemRemaining == 0 && !level().isClientSide) {
			ItemStack result = useItem.finishUsingItem(level(), this);
			if (result != useItem) setItemInHand(getUsedItemHand(), result);
			stopUsingItem();
		}
	}
	public void releaseUsingItem() { if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining); stopUsingItem(); }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; usedItemHand = null; }
}
