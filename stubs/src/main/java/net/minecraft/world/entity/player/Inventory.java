// Stand-in: Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Inventory {
	private NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	private Player player;
	private int selected;
	public Inventory(Player player) { this.player = player; }
	public NonNullList<ItemStack> getNonEquipmentItems() { return items; }
	public int getSelectedSlot() { return selected; }
	public void setSelectedSlot(int selected) { this.selected = selected; }
	public ItemStack getSelectedItem() { return items.get(selected); }
	public ItemStack getItem(int slot) { return items.get(slot); }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
	public boolean add(ItemStack stack) {
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			ItemStack existing = items.get(i);
			// Matches stacks only by item and zero damage, whereas Minecraft requires equal
			// components and tries the selected slot first.
			if (!existing.isEmpty() && existing.getItem() == stack.getItem() && existing.getCount() < existing.getMaxStackSize() && existing.getDamageValue() == 0 && stack.getDamageValue() == 0) {
				int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
				existing.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}
	public boolean contains(Predicate<ItemStack> predicate) {
		for (ItemStack stack : items) {
			if (!stack.isEmpty() && predicate.test(stack)) return true;
		}
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			if (slot != EquipmentSlot.MAINHAND && !player.getItemBySlot(slot).isEmpty() && predicate.test(player.getItemBySlot(slot))) return true;
		}
		return false;
	}
}
