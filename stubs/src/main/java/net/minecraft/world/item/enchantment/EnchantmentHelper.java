// Stand-in: Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public final class EnchantmentHelper {
	/**
	 * This always returns 0, whereas Minecraft sums the protection that the entity's enchanted
	 * equipment gives against the source.
	 */
	public static float getDamageProtection(ServerLevel level, LivingEntity entity, DamageSource source) { return 0.0F; }
}
