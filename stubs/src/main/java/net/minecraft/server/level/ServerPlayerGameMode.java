// Stand-in: Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
	private ServerPlayer player;
	private GameType gameModeForPlayer = GameType.DEFAULT_MODE;
	private GameType previousGameModeForPlayer;
	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
	public GameType getGameModeForPlayer() { return gameModeForPlayer; }
	public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }
	public boolean changeGameModeForPlayer(GameType gameType) {
		if (gameType == gameModeForPlayer) return false;
		previousGameModeForPlayer = gameModeForPlayer;
		gameModeForPlayer = gameType;
		return true;
	}
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
		return stack.use(level, player, hand);
	}
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
		BlockPos pos = hitResult.getBlockPos();
		BlockState state = level.getBlockState(pos);
		if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
		boolean bypass = player.isShiftKeyDown() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
		if (!bypass) {
			InteractionResult result = state.useItemOn(stack, level, player, hand, hitResult);
			if (result.consumesAction()) return result;
			if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
				result = state.useWithoutItem(level, player, hitResult);
				if (result.consumesAction()) return result;
			}
		}
		if (stack.isEmpty()) return InteractionResult.PASS;
		return stack.useOn(new UseOnContext(level, player, hand, stack, hitResult));
	}
	public boolean destroyBlock(BlockPos pos) {
		Level level = player.level();
		BlockState state = level.getBlockState(pos);
		// Adventure mode never breaks blocks here, while vanilla allows it with a tool whose
		// can_break list matches, and the NeoForge break event and the tool's mining hook are not
		// run.
		if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR || gameModeForPlayer == GameType.ADVENTURE || state.getBlock().defaultDestroyTime() < 0 && gameModeForPlayer != GameType.CREATIVE) return false;
		Block block = state.getBlock();
		BlockEntity blockEntity = level.getBlockEntity(pos);
		BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
		boolean removed = level.removeBlock(pos, false);
		if (removed && gameModeForPlayer != GameType.CREATIVE) block.playerDestroy(level, player, pos, destroyed, blockEntity, player.getMainHandItem().copy());
		return removed;
	}
}
