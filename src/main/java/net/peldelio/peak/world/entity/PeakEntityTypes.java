/*
 * Registers the two scout entity types under the "peak" namespace through a deferred register, and
 * supplies their attributes when the attribute creation event fires. Both types use the same
 * builder settings: 0.6 by 0.9 in size, a tracking range of 10, no loot table and no summoning.
 * register(IEventBus) must hook the deferred register onto the mod bus so the holders are filled
 * before attributes() calls get() on them.
 */
package net.peldelio.peak.world.entity;

import java.util.function.UnaryOperator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "peak")
public class PeakEntityTypes {
    public static final DeferredRegister.Entities REGISTER = DeferredRegister.createEntities("peak");
    /**
     * noSummon keeps the type out of the summon command, and noLootTable means it drops no loot
     * when it dies.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<UnconsciousScout>> UNCONSCIOUS_SCOUT = register("unconscious_scout", UnconsciousScout::new, MobCategory.MISC, builder -> builder.sized(0.6f, 0.9f).clientTrackingRange(10).noLootTable().noSummon());
    public static final DeferredHolder<EntityType<?>, EntityType<FallenScout>> FALLEN_SCOUT = register("fallen_scout", FallenScout::new, MobCategory.MISC, builder -> builder.sized(0.6f, 0.9f).clientTrackingRange(10).noLootTable().noSummon());

    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String id, EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<EntityType.Builder<T>> builder) {
        return REGISTER.registerEntityType(id, factory, category, builder);
    }

    @SubscribeEvent
    public static void attributes(final EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute supplier. Each one comes from the class's
        // own createAttributes.
        event.put(UNCONSCIOUS_SCOUT.get(), UnconsciousScout.createAttributes().build());
        event.put(FALLEN_SCOUT.get(), FallenScout.createAttributes().build());
    }

    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
