// Stand-in: NeoForge's CommonHooks.
package net.neoforged.neoforge.common;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class CommonHooks {
	/**
	 * No ArmorHurtEvent is posted here, unlike NeoForge; each non-empty stack just takes the
	 * damage cut to an int.
	 */
	public static void onArmorHurt(DamageSource source, EquipmentSlot[] slots, float damage, LivingEntity entity) {
		for (EquipmentSlot slot : slots) {
			ItemStack stack = entity.getItemBySlot(slot);
			if (!stack.isEmpty()) stack.hurtAndBreak((int) damage, entity, slot);
		}
	}
	public static float onLivingDamagePre(LivingEntity entity, DamageSource source, float damage) {
		return NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(entity, source, damage)).getNewDamage();
	}
	public static boolean canMobEffectBeApplied(LivingEntity entity, MobEffectInstance effect) {
		return NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(entity, effect)).getApplicationResult();
	}
	public static InteractionResult onInteractEntity(Player player, Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
		return event.isCanceled() ? event.getCancellationResult() : null;
	}
}
