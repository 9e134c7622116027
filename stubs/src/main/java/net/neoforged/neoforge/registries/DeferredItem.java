// Stand-in: NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceKey<Item> key) { super(key); }
	public ItemStack toStack() { return toStack(1); }
	public ItemStack toStack(int count) { return new ItemStack(get(), count); }
	public Item asItem() { return get(); }
}
