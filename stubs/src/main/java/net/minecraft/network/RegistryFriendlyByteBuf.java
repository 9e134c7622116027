// Stand-in: Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	private RegistryAccess registryAccess;
	/**
	 * Wraps no source buffer, unlike Minecraft's, which takes one to wrap.
	 */
	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
	public RegistryAccess registryAccess() { return registryAccess; }
}
