/*
 * Base humanoid model that looks up its limbs by name from a baked part tree. The root holds an
 * "upper" group (head, body, both arms) and a "lower" group (both legs), and these are kept in
 * public fields.
 */
package net.peldelio.peak.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public abstract class AbstractScoutModel<S extends HumanoidRenderState> extends EntityModel<S> {
    public final ModelPart head;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public AbstractScoutModel(ModelPart root) {
        super(root);
        // These name lookups mean any layer definition given to a subclass must nest its parts
        // under exactly these group and part names.
        ModelPart upper = root.getChild("upper");
        this.head = upper.getChild("head");
        this.body = upper.getChild("body");
        this.rightArm = upper.getChild("right_arm");
        this.leftArm = upper.getChild("left_arm");
        ModelPart lower = root.getChild("lower");
        this.rightLeg = lower.getChild("right_leg");
        this.leftLeg = lower.getChild("left_leg");
    }
}
