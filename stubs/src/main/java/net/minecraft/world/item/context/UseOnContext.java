// Stand-in: Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
	private Player player;
	private InteractionHand hand;
	private BlockHitResult hitResult;
	private Level level;
	private ItemStack itemStack;
	public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		this.player = player;
		this.hand = hand;
		this.hitResult = hitResult;
		this.level = level;
		this.itemStack = itemStack;
	}
	public BlockPos getClickedPos() { return hitResult.getBlockPos(); }
	public Direction getClickedFace() { return hitResult.getDirection(); }
	public Vec3 getClickLocation() { return hitResult.getLocation(); }
	public ItemStack getItemInHand() { return itemStack; }
	public Player getPlayer() { return player; }
	public InteractionHand getHand() { return hand; }
	public Level getLevel() { return level; }
	public Direction getHorizontalDirection() { return player == null ? Direction.NORTH : player.getDirection(); }
}
