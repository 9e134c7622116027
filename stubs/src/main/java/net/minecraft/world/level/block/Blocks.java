// Stand-in: Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
	public static final Block OAK_LEAVES = register("oak_leaves", LeavesBlock::new, BlockBehaviour.Properties.of().strength(0.2F).sound(SoundType.GRASS));
	public static final Block MAGMA_BLOCK = register("magma_block", MagmaBlock::new, BlockBehaviour.Properties.of().strength(0.5F));
	/**
	 * A plain Block in this stub, so it never melts into water, unlike Minecraft's ice.
	 */
	public static final Block ICE = register("ice", Block::new, BlockBehaviour.Properties.of().strength(0.5F).friction(0.98F));
	public static final Block PACKED_ICE = register("packed_ice", Block::new, BlockBehaviour.Properties.of().strength(0.5F).friction(0.98F));
	public static final Block BLUE_ICE = register("blue_ice", Block::new, BlockBehaviour.Properties.of().strength(2.8F).friction(0.989F));
	public static final Block CAKE = register("cake", CakeBlock::new, BlockBehaviour.Properties.of().strength(0.5F));
	static {
		// Binds the ice tag in code when this class loads; Minecraft fills tags from data packs.
		BuiltInRegistries.BLOCK.bindTags(java.util.Map.of(net.minecraft.tags.BlockTags.ICE, java.util.List.of(ICE.builtInRegistryHolder(), PACKED_ICE.builtInRegistryHolder(), BLUE_ICE.builtInRegistryHolder())));
	}
	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
		Block block = factory.apply(properties.setId(key));
		BuiltInRegistries.BLOCK.register(key, block);
		return block;
	}
}
