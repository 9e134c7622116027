// Stand-in: Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

/**
 * These are unregistered direct holders with no min or max, unlike Minecraft's registered ranged
 * attributes.
 */
public final class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute(20.0));
	public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute(0.7));
	public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute(0.0));
	public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.direct(new Attribute(0.0));
	public static final Holder<Attribute> GRAVITY = Holder.direct(new Attribute(0.08));
	public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = Holder.direct(new Attribute(4.5));
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = Holder.direct(new Attribute(3.0));
}
