// Stand-in: Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private Holder<DamageType> type;
	private Entity entity;
	public DamageSource(Holder<DamageType> type, Entity entity) { this.type = type; this.entity = entity; }
	public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
	public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
	public Entity getEntity() { return entity; }
}
