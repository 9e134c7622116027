// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Inventory {
	private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	private final Player player;
	private int selected;
	public Inventory(Player player) { this.player = player; }
	public NonNullList<ItemStack> getNonEquipmentItems() { return this.items; }
	public int getSelectedSlot() { return this.selected; }
	public void setSelectedSlot(int selected) { this.selected = selected; }
	public ItemStack getSelectedItem() { return this.items.get(this.selected); }
	public ItemStack getItem(int slot) { return this.items.get(slot); }
	public void setItem(int slot, ItemStack stack) { this.items.set(slot, stack); }

	public boolean add(ItemStack stack) {
		for (int i = 0; i < this.items.size() && !stack.isEmpty(); i++) {
			ItemStack existing = this.items.get(i);
			if (!existing.isEmpty() && existing.getItem() == stack.getItem() && existing.getCount() < existing.getMaxStackSize() && existing.getDamageValue() == 0 && stack.getDamageValue() == 0) {
				int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
				existing.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < this.items.size() && !stack.isEmpty(); i++) {
			if (this.items.get(i).isEmpty()) {
				this.items.set(i, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (ItemStack stack : this.items) {
			if (!stack.isEmpty() && predicate.test(stack)) return true;
		}
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			if (slot != EquipmentSlot.MAINHAND && !this.player.getItemBySlot(slot).isEmpty() && predicate.test(this.player.getItemBySlot(slot))) return true;
		}
		return false;
	}
}
