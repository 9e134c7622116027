// Stand-in: FML's mixin launch.
package net.neoforged.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;

import com.llamalad7.mixinextras.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

/**
 * Applies mixins from a java.lang.instrument agent's class transformer, where FML runs Mixin
 * inside its own launcher's class loading.
 */
public final class MixinAgent {
	private static final String[] SKIPPED = {
		"java/", "javax/", "jdk/", "sun/", "com/sun/",
		"org/spongepowered/", "com/llamalad7/mixinextras/", "org/objectweb/asm/", "org/apache/logging/",
		"net/neoforged/fml/loading/"
	};
	private MixinAgent() {
	}
	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		System.setProperty("mixin.service", MixinService.class.getName());
		MixinBootstrap.init();
		// Loads one fixed config, where FML collects the configs each mod lists in its mods.toml.
		Mixins.addConfiguration("peak.mixins.json");
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).createTransformer();
		MixinExtrasBootstrap.init();
		instrumentation.addTransformer(new Transformer(transformer));
	}
	private static final class Transformer implements ClassFileTransformer {
		private IMixinTransformer transformer;
		private ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);
		private Transformer(IMixinTransformer transformer) { this.transformer = transformer; }
		public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
			if (loader == null || className == null || redefined != null || this.busy.get() || skipped(className)) {
				return null;
			}
			this.busy.set(true);
			try {
				String name = className.replace('/', '.');
				byte[] result = this.transformer.transformClassBytes(name, name, bytes);
				return result == bytes ? null : result;
			} catch (Throwable t) {
				System.err.println("Mixin transformation of " + className + " failed:");
				t.printStackTrace();
				return null;
			} finally {
				this.busy.set(false);
			}
		}
		private static boolean skipped(String className) {
			for (String prefix : SKIPPED) {
				if (className.startsWith(prefix)) {
					return true;
				}
			}
			return false;
		}
	}
}
