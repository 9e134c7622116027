/*
 * Defines an entity type that adds nothing to its base class except a one-point health pool.
 */
package net.peldelio.peak.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class FallenScout extends AbstractScoutEntity {
    protected FallenScout(EntityType<? extends FallenScout> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the animal attribute set and lowers max health to 1, so a single hit of 1 or
     * more damage empties it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createAnimalAttributes().add(Attributes.MAX_HEALTH, 1.0D);
    }
}
