// Stand-in for Minecraft's LivingEntity.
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
	private final Map<Holder<Attribute>, AttributeInstance> attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	protected final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedItemHand;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type).createInstances();
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.GRAVITY);
	}

	public void tick() { super.tick(); updatingUsingItem(); aiStep(); }

	public void aiStep() {
		if (isEffectiveAi()) {
			if (this.jumping && onGround()) setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
			travel(new Vec3(this.xxa, 0, this.zza));
		}
	}

	protected boolean isEffectiveAi() { return !level().isClientSide; }
	public void travel(Vec3 travelVector) { Vec3 before = position(); travelInAir(travelVector); calculateEntityAnimation(before); }

	private void travelInAir(Vec3 travelVector) {
		BlockPos pos = getBlockPosBelowThatAffectsMyMovement();
		float friction = onGround() ? level().getBlockState(pos).getFriction(level(), pos, this) : 1.0F;
		float horizontalFriction = friction * 0.91F;
		Vec3 movement = handleRelativeFrictionAndCalculateMovement(travelVector, friction);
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

	protected void updateWalkAnimation(float movement) { this.walkAnimation.update(movement, 0.4F, isBaby() ? 3.0F : 1.0F); }
	public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
	public float getYHeadRot() { return this.yHeadRot; }
	public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
	public void setYRot(float yRot) { super.setYRot(yRot); this.yHeadRot = yRot; }
	public float getHealth() { return this.health; }
	public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public void heal(float amount) { setHealth(getHealth() + amount); }
	public boolean isDeadOrDying() { return this.health <= 0; }
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return this.attributes.get(attribute); }

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
	}

	public int getArmorValue() { return Mth.floor(getAttributeValue(Attributes.ARMOR)); }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerable() || isDeadOrDying()) return false;
		float damage = CommonHooks.onLivingDamagePre(this, source, amount);
		if (damage <= 0) return false;
		setHealth(getHealth() - damage);
		if (isDeadOrDying()) die(source);
		return true;
	}

	protected void die(DamageSource source) {
	}

	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
		int damage = Mth.floor(fallDistance - 3.0) ;
		return damage > 0 && hurt(damageSources().source(net.minecraft.world.damagesource.DamageTypes.FALL), damage * multiplier);
	}

	public boolean addEffect(MobEffectInstance effect) {
		if (!CommonHooks.canMobEffectBeApplied(this, effect)) return false;
		if (effect.getEffect().value().isInstantenous()) effect.getEffect().value().applyInstantenousEffect(this, effect.getAmplifier());
		else this.activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return this.activeEffects.get(effect); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return this.equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { this.equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			this.useItem = stack;
			this.useItemRemaining = stack.getUseDuration(this);
			this.usedItemHand = hand;
		}
	}

	public boolean isUsingItem() { return !this.useItem.isEmpty(); }
	public ItemStack getUseItem() { return this.useItem; }
	public InteractionHand getUsedItemHand() { return this.usedItemHand == null ? InteractionHand.MAIN_HAND : this.usedItemHand; }

	protected void updatingUsingItem() {
		if (!isUsingItem()) return;
		if (getItemInHand(getUsedItemHand()) != this.useItem) {
			stopUsingItem();
		} else if (--this.useItemRemaining == 0 && !level().isClientSide) {
			ItemStack result = this.useItem.finishUsingItem(level(), this);
			if (result != this.useItem) setItemInHand(getUsedItemHand(), result);
			stopUsingItem();
		}
	}

	public void releaseUsingItem() {
		if (isUsingItem()) this.useItem.getItem().releaseUsing(this.useItem, level(), this, this.useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() { this.useItem = ItemStack.EMPTY; this.useItemRemaining = 0; this.usedItemHand = null; }
}
