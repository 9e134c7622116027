/*
 * Declares item tag keys in the item registry, with ids built by Peak.id. Only the keys are made
 * here, so which items carry each tag comes from tag data.
 */
package net.peldelio.peak.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.peldelio.peak.Peak;

public class PeakTags {
    public static class Items {
        public static final TagKey<Item> WEIGHS_0 = createKey("weighs_0");
        public static final TagKey<Item> WEIGHS_5 = createKey("weighs_5");

        private static TagKey<Item> createKey(String id) {
            return TagKey.create(Registries.ITEM, Peak.id(id));
        }
    }
}
