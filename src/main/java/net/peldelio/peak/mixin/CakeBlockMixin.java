/*
 * Replaces vanilla cake eating: the head injection always sets a return value, so the vanilla body
 * never runs. If the player cannot eat, the click passes. Otherwise it records the stat and, on
 * the server only, eases hunger and drowsiness, adds extra stamina and lengthens the
 * infinite-stamina timer. It then takes a bite or removes the finished cake.
 */
package net.peldelio.peak.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.stamina.StaminaBar;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CakeBlock.class)
public abstract class CakeBlockMixin {
	@Shadow @Final public static IntegerProperty BITES;

	@Inject(at = @At("HEAD"), method = "eat", cancellable = true)
	private static void haveMyCakeAndEatItToo(LevelAccessor levelAccessor, BlockPos pos, BlockState state, Player player, CallbackInfoReturnable<InteractionResult> cir) {
		// With false, this only lets through players whose food bar is not full, unless vanilla
		// exempts them.
		if (!player.canEat(false)) {
			cir.setReturnValue(InteractionResult.PASS);
		} else {
			player.awardStat(Stats.EAT_CAKE_SLICE);
			if (player instanceof ServerPlayer) {
				player.getData(PeakAttachmentTypes.STAMINA_BAR).removeStatus(AfflictionTypes.HUNGER, 0.05F);
				player.getData(PeakAttachmentTypes.STAMINA_BAR).removeStatus(AfflictionTypes.DROWSY, 0.075F);
				player.getData(PeakAttachmentTypes.STAMINA_BAR).addExtraStamina(0.05F);
				// 40 ticks, two seconds at 20 ticks per second, are added to what remains, so
				// repeated bites stack.
				player.setData(PeakAttachmentTypes.INFINITE_TIMER, player.getData(PeakAttachmentTypes.INFINITE_TIMER) + 40);
			}
			int bites = state.getValue(BITES);
			levelAccessor.gameEvent(player, GameEvent.EAT, pos);
			// BITES runs from 0 to 6; a cake at 6 has one slice left, so that bite removes the
			// block instead of incrementing.
			if (bites < 6) {
				levelAccessor.setBlock(pos, state.setValue(BITES, bites + 1), 3);
			} else {
				levelAccessor.removeBlock(pos, false);
				levelAccessor.gameEvent(player, GameEvent.BLOCK_DESTROY, pos);
			}
			cir.setReturnValue(InteractionResult.SUCCESS);
		}
	}
}
