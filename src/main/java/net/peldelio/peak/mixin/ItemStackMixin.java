/*
 * Lets scout effigies and piton block items be placed in adventure mode unless their can-place-on
 * component rejects the target. For just those items the head injection answers the check itself;
 * every other item falls through to the vanilla logic.
 */
package net.peldelio.peak.mixin;

import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.AdventureModePredicate;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.peldelio.peak.world.item.ScoutEffigyItem;
import net.peldelio.peak.world.level.block.PitonBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements DataComponentHolder {
	@Shadow
	public abstract boolean canPlaceOnBlockInAdventureMode(BlockInWorld blockInWorld);

	@Shadow
	public abstract Item getItem();

	@Inject(at = @At("HEAD"), method = "canPlaceOnBlockInAdventureMode", cancellable = true)
	private void useEffigyInAdventure(BlockInWorld blockInWorld, CallbackInfoReturnable<Boolean> cir) {
		// Pitons are recognised by the block the item places, not by the item class.
		if (this.getItem() instanceof ScoutEffigyItem || (this.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof PitonBlock)) {
			AdventureModePredicate adventureModePredicate = this.get(DataComponents.CAN_PLACE_ON);
			// A missing can-place-on component allows placement on any block. A present one is
			// still tested against the clicked block.
			cir.setReturnValue(adventureModePredicate == null || adventureModePredicate.test(blockInWorld));
		}
	}
}
