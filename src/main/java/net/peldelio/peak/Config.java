/*
 * Defines a NeoForge config spec with a climb speed multiplier and a boolean flag, and exposes
 * each value through a static getter that reads the current config.
 */
package net.peldelio.peak;

import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "peak")
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The accepted range is 0.1 to 10, with a default of 1.
     */
    private static final ModConfigSpec.DoubleValue CLIMB_SPEED_MULTIPLIER = BUILDER.comment("A multiplier added to the base climbing speed.").defineInRange("climbSpeedMultiplier", 1D, 0.1D, 10D);
    private static final ModConfigSpec.BooleanValue IS_MESA = BUILDER.comment("Determines the text displayed from the Mossy Ancient Statue.").define("isMesa", false);

    /**
     * Built after both entries are defined, so the spec contains them.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static double getClimbSpeedMultiplier() {
        return CLIMB_SPEED_MULTIPLIER.getAsDouble();
    }
    public static boolean isMesa() {
        return IS_MESA.getAsBoolean();
    }
}
