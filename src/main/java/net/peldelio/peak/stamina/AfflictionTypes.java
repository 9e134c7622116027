/*
 * Declares registry keys for the built-in affliction types. Each key only names an entry in the
 * affliction type registry; the AfflictionType values those keys resolve to are not built here.
 */
package net.peldelio.peak.stamina;

import net.minecraft.resources.ResourceKey;
import net.peldelio.peak.Peak;
import net.peldelio.peak.core.registries.PeakRegistries;

/**
 * Default {@linkplain AfflictionType affliction types}.
 */
@SuppressWarnings("unused")
public class AfflictionTypes {
    public static final ResourceKey<AfflictionType> WEIGHT = createKey("weight");
    public static final ResourceKey<AfflictionType> HUNGER = createKey("hunger");
    public static final ResourceKey<AfflictionType> COLD = createKey("cold");
    public static final ResourceKey<AfflictionType> INJURY = createKey("injury");
    public static final ResourceKey<AfflictionType> POISON = createKey("poison");
    public static final ResourceKey<AfflictionType> DROWSY = createKey("drowsy");
    public static final ResourceKey<AfflictionType> HOT = createKey("hot");
    public static final ResourceKey<AfflictionType> CRAB = createKey("crab");
    public static final ResourceKey<AfflictionType> CURSE = createKey("curse");
    public static final ResourceKey<AfflictionType> THORNS = createKey("thorns");

    /**
     * Pairs the affliction type registry with the id that Peak.id builds from the short name.
     * Looking up an entry by one of these keys finds whatever is registered under that id.
     */
    private static ResourceKey<AfflictionType> createKey(String id) {
        return ResourceKey.create(PeakRegistries.AFFLICTION_TYPE, Peak.id(id));
    }
}
