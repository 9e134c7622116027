// Stand-in: Minecraft's PotionContents.
package net.minecraft.world.item.alchemy;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

/**
 * Only the custom effects are applied here, whereas Minecraft's PotionContents also includes the
 * effects of the base potion.
 */
public final class PotionContents implements ConsumableListener {
	private List<MobEffectInstance> customEffects;
	public PotionContents(List<MobEffectInstance> customEffects) { this.customEffects = customEffects; }
	public void forEachEffect(Consumer<MobEffectInstance> onEffect, float scale) {
		for (MobEffectInstance effect : customEffects) {
			onEffect.accept(new MobEffectInstance(effect.getEffect(), effect.getEffect().value().isInstantenous() ? effect.getDuration() : (int) (effect.getDuration() * scale), effect.getAmplifier()));
		}
	}
	public void applyToLivingEntity(LivingEntity entity, float scale) {
		forEachEffect(effect -> {
			if (effect.getEffect().value().isInstantenous()) effect.getEffect().value().applyInstantenousEffect(entity, effect.getAmplifier());
			else entity.addEffect(effect);
		}, scale);
	}
	public void onConsume(Level level, LivingEntity entity, ItemStack stack, Consumable consumable) { applyToLivingEntity(entity, 1.0F); }
}
