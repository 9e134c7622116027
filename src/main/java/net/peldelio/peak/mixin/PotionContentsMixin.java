/*
 * Replaces how potion contents apply to an entity: each effect is added at the given scale, and
 * only when the entity is in a server level.
 */
package net.peldelio.peak.mixin;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PotionContents.class)
public abstract class PotionContentsMixin {
    @Shadow public abstract void forEachEffect(Consumer<MobEffectInstance> onEffect, float scale);

    /**
     * Cancelled at HEAD, so the target method's own body never runs; on the client side nothing is
     * applied at all.
     */
    @Inject(at = @At("HEAD"), method = "applyToLivingEntity", cancellable = true)
    private void stamina(LivingEntity entity, float scale, CallbackInfo ci) {
        if (entity.level() instanceof ServerLevel) this.forEachEffect(entity::addEffect, scale);
        ci.cancel();
    }
}
