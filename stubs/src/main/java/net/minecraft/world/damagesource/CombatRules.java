// Stand-in: Minecraft's CombatRules.
package net.minecraft.world.damagesource;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public final class CombatRules {
	/**
	 * Entity and source go unused here; Minecraft lets weapon enchantments change armor
	 * effectiveness.
	 */
	public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float armorToughness) {
		float toughness = 2.0F + armorToughness / 4.0F;
		float effectiveArmor = Mth.clamp(armor - damage / toughness, armor * 0.2F, 20.0F);
		return damage * (1.0F - effectiveArmor / 25.0F);
	}
	public static float getDamageAfterMagicAbsorb(float damage, float protection) { return damage * (1.0F - Mth.clamp(protection, 0.0F, 20.0F) / 25.0F); }
}
