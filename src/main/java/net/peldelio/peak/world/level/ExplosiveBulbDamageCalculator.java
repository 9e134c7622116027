/*
 * Adds nothing to ExplosionDamageCalculator, so it keeps every inherited rule unchanged.
 */
package net.peldelio.peak.world.level;

import net.minecraft.world.level.ExplosionDamageCalculator;

public class ExplosiveBulbDamageCalculator extends ExplosionDamageCalculator {
}
