// Stand-in: Minecraft's ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {
	public ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) { this(List.of(effect), 1.0F); }
	public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
		if (entity.getRandom().nextFloat() >= probability) return false;
		boolean applied = false;
		for (MobEffectInstance effect : effects) applied |= entity.addEffect(new MobEffectInstance(effect));
		return applied;
	}
}
