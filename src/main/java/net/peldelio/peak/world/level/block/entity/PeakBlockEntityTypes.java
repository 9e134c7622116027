/*
 * Registers the "peak:dynamite" block entity type on a deferred register, which joins the mod bus
 * through register(IEventBus).
 */
package net.peldelio.peak.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.peldelio.peak.world.level.block.PeakBlocks;

public class PeakBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "peak");
    /**
     * The supplier reads PeakBlocks.DYNAMITE only when registration runs, after blocks are
     * registered; the set makes the dynamite block the only valid host for this block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DynamiteBlockEntity>> DYNAMITE = REGISTER.register("dynamite", () -> new BlockEntityType<>(DynamiteBlockEntity::new, Set.of(PeakBlocks.DYNAMITE.get())));

    /**
     * Call once with the mod event bus, before DYNAMITE is read.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
