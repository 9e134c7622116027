// Stand-in: NeoForge's BlockTagCopyingItemTagProvider.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.data.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class BlockTagCopyingItemTagProvider extends TagsProvider<Item> {
	/**
	 * blockTags and modId are ignored here; NeoForge keeps both.
	 */
	public BlockTagCopyingItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, TagsProvider<Block> blockTags, String modId) {
		super(output, Registries.ITEM, lookupProvider, BuiltInRegistries.ITEM::getKey);
	}
}
