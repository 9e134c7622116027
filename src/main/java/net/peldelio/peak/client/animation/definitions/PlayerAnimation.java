/*
 * Defines three looping arm animations for climbing, resting on a wall and hanging from a piton.
 * All three come from one helper that rocks an arm about its x axis and returns it to its starting
 * angle at the end of the loop, so the repeat shows no jump.
 */
package net.peldelio.peak.client.animation.definitions;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static definitions; the names "right_arm" and "left_arm" have to match the parts of
 * the model the animation is applied to.
 */
public class PlayerAnimation {
    // Hand over hand up the wall
    public static final AnimationDefinition CLIMBING = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("right_arm", swing(1.0F, -160.0F, -110.0F))
            .addAnimation("left_arm", swing(1.0F, -110.0F, -160.0F))
            .build();
    // Both hands on the wall, breathing
    public static final AnimationDefinition CLIMBING_IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("right_arm", swing(2.0F, -140.0F, -135.0F))
            .addAnimation("left_arm", swing(2.0F, -140.0F, -135.0F))
            .build();
    // Hanging from a piton by the right hand
    public static final AnimationDefinition HOLDING_PITON = AnimationDefinition.Builder.withLength(3.0F).looping()
            .addAnimation("right_arm", swing(3.0F, -175.0F, -170.0F))
            .build();

    // Rotation about the x axis from one angle to another and back
    private static AnimationChannel swing(float length, float from, float to) {
        // Three linear keyframes: from at 0, to at half the length, from again at the end. For
        // CLIMBING's right arm (length 1) that is -160° at 0 s, -110° at 0.5 s and -160° at 1 s,
        // while the left arm runs the same path in reverse.
        return new AnimationChannel(AnimationChannel.Targets.ROTATION,
                new Keyframe(0.0F, KeyframeAnimations.degreeVec(from, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                new Keyframe(length / 2, KeyframeAnimations.degreeVec(to, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                new Keyframe(length, KeyframeAnimations.degreeVec(from, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR));
    }
}
