// Stand-in: FML's mixin launch.
package net.neoforged.fml.loading;

import java.util.*;

import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;

public class MixinPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
	public void init() {
	}
	/**
	 * Always CLIENT, where FML gives the running side.
	 */
	public String getSideName() { return "CLIENT"; }
	public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
}
