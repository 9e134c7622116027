/*
 * Defines an item that is held up like a drawn bow for as long as the player keeps using it.
 */
package net.peldelio.peak.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

public class BlowgunItem extends Item {
    public BlowgunItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starts the hold at once; CONSUME reports the use as handled without swinging the arm.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is one hour of play, long enough that the use ends when the player lets go
        // rather than by running out.
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        // Shows the bow-drawing pose while the item is in use.
        return ItemUseAnimation.BOW;
    }
}
