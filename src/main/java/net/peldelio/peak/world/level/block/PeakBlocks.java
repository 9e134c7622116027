/*
 * Declares the mod's blocks in a deferred block register under the "peak" namespace, with a
 * matching block item for each in a deferred item register. Every block field goes through one of
 * two helpers that register the block and then an item that looks up the block lazily; the statues
 * get a double-high item. Nothing is registered until register(IEventBus) attaches both registers
 * to the mod bus, so that call must happen before registration runs.
 */
package net.peldelio.peak.world.level.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeakBlocks {
    public static final DeferredRegister.Blocks REGISTER = DeferredRegister.createBlocks("peak");
    public static final DeferredRegister.Items REGISTER_ITEMS = DeferredRegister.createItems("peak");

    /**
     * noCollission lets entities pass through, and forceSolidOn still treats the block as solid
     * for placement checks.
     */
    public static final DeferredBlock<Block> PITON = register("piton", properties -> new PitonBlock(properties.strength(1).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.METAL).noCollission()), Rarity.UNCOMMON);

    /**
     * Hardness -1 makes the statue unbreakable by mining, and its explosion resistance is 3600 *
     * 100 = 360000. The six variants below share these exact properties.
     */
    public static final DeferredBlock<Block> ANCIENT_STATUE = registerDoubleHigh("ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> SANDY_ANCIENT_STATUE = registerDoubleHigh("sandy_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> MOSSY_ANCIENT_STATUE = registerDoubleHigh("mossy_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> SNOWY_ANCIENT_STATUE = registerDoubleHigh("snowy_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> DESERT_ANCIENT_STATUE = registerDoubleHigh("desert_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> CHARRED_ANCIENT_STATUE = registerDoubleHigh("charred_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);
    public static final DeferredBlock<Block> GRASSY_ANCIENT_STATUE = registerDoubleHigh("grassy_ancient_statue", properties -> new AncientStatueBlock(properties.strength(-1, 3600 * 100).requiresCorrectToolForDrops().forceSolidOn().sound(SoundType.STONE)), Rarity.EPIC);

    /**
     * Breaks instantly, drops nothing, has no collision, never suffocates, never blocks view and
     * never allows spawning. A piston push destroys it.
     */
    public static final DeferredBlock<Block> EXPLOSIVE_BULB = register("explosive_bulb", properties -> new ExplosiveBulbBlock(properties.instabreak().noLootTable().noCollission().noOcclusion().isSuffocating(PeakBlocks::never).isValidSpawn((state, getter, pos, type) -> never(state, getter, pos, type)).isViewBlocking(PeakBlocks::never).pushReaction(PushReaction.DESTROY).sound(SoundType.GRASS)), Rarity.COMMON);

    /**
     * Strength 1 and no loot table, so breaking it drops nothing. A piston push destroys it.
     */
    public static final DeferredBlock<Block> DYNAMITE = register("dynamite", properties -> new DynamiteBlock(properties.strength(1).noLootTable().pushReaction(PushReaction.DESTROY).sound(SoundType.GRASS)), Rarity.UNCOMMON);

    /**
     * Registers the block, then a plain BlockItem under the same name with the given rarity.
     */
    private static <T extends Block> DeferredBlock<T> register(String name, Function<BlockBehaviour.Properties, T> block, Rarity rarity) {
        DeferredBlock<T> toReturn = REGISTER.registerBlock(name, block);
        // toReturn.get() sits inside the item factory, so the block is resolved only when the item
        // is built, after block registration. The item's ID comes from its registry key, and
        // useBlockDescriptionPrefix gives it the block's translation key.
        REGISTER_ITEMS.register(name, id -> new BlockItem(toReturn.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix().rarity(rarity)));
        return toReturn;
    }

    private static <T extends Block> DeferredBlock<T> registerDoubleHigh(String name, Function<BlockBehaviour.Properties, T> block, Rarity rarity) {
        DeferredBlock<T> toReturn = REGISTER.registerBlock(name, block);
        // Same as register but builds a DoubleHighBlockItem, which places a two-block-tall block.
        REGISTER_ITEMS.register(name, id -> new DoubleHighBlockItem(toReturn.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix().rarity(rarity)));
        return toReturn;
    }

    /**
     * Matches the three-argument predicate shape used for isSuffocating and isViewBlocking, and
     * always answers false.
     */
    public static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * Four-argument overload for isValidSpawn, which always answers false.
     */
    public static boolean never(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entityType) {
        return false;
    }

    /**
     * Attaches both the block and item registers to the given bus.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
        REGISTER_ITEMS.register(bus);
    }
}
