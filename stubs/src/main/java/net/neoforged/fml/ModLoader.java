// Stand-in: FML's mod loading.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.renderstate.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.registries.datamaps.*;

import org.objectweb.asm.*;

public final class ModLoader {
	private static final List<ModContainer> MODS = new ArrayList<>();
	public static List<ModContainer> getMods() { return MODS; }
	public static void postModBusEvent(Event event) { for (ModContainer mod : MODS) mod.getEventBus().post(event); }
	public static void load(Dist dist) {
		if (!MODS.isEmpty()) return;
		NeoForgeRegistries.ATTACHMENT_TYPES.size();
		try {
			// Uses the first META-INF/neoforge.mods.toml resource only to find a root to scan for
			// @Mod classes, where FML reads its mod list from that file.
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			Path root = rootOf(toml);
			List<Scanned> scanned = scan(root);
			for (Scanned mod : scanned) {
				if (mod.modId == null) continue;
				IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
				ModContainer container = new ModContainer(mod.modId, bus);
				MODS.add(container);
				for (Scanned subscriber : scanned) {
					// Each subscriber class that matches the dist joins every mod's bus, with its
					// modid ignored, where FML binds it only to its own mod.
					if (subscriber.subscriber && subscriber.dists.contains(dist)) subscribe(Class.forName(subscriber.className), bus);
				}
				construct(Class.forName(mod.className), bus, container);
				Language.load(mod.modId);
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load mods", e);
		}
		postModBusEvent(new DataPackRegistryEvent.NewRegistry());
		for (Registry<?> registry : List.copyOf(BuiltInRegistries.REGISTRY.values())) postModBusEvent(new RegisterEvent(registry));
		postModBusEvent(new RegisterDataMapTypesEvent());
		postModBusEvent(new EntityAttributeCreationEvent());
		postModBusEvent(new RegisterPayloadHandlersEvent());
		// No common-setup or load-complete event is posted here, unlike FML, which posts
		// FMLCommonSetupEvent on every side.
		if (dist == Dist.CLIENT) {
			postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
			postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
			postModBusEvent(new RegisterColorHandlersEvent.Block());
			postModBusEvent(new RegisterParticleProvidersEvent());
			postModBusEvent(new RegisterGuiLayersEvent());
			postModBusEvent(new RegisterRenderStateModifiersEvent());
			postModBusEvent(new FMLClientSetupEvent());
		}
	}
	private static void construct(Class<?> modClass, IEventBus bus, ModContainer container) throws ReflectiveOperationException {
		Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
		Object[] args = new Object[constructor.getParameterCount()];
		Class<?>[] types = constructor.getParameterTypes();
		// Any parameter that is neither IEventBus nor ModContainer gets Dist.CLIENT whatever dist
		// is loading, where FML injects the running dist.
		for (int i = 0; i < args.length; i++) args[i] = types[i] == IEventBus.class ? bus : types[i] == ModContainer.class ? container : Dist.CLIENT;
		constructor.setAccessible(true);
		constructor.newInstance(args);
	}
	private static void subscribe(Class<?> type, IEventBus modBus) {
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) continue;
			Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
			method.setAccessible(true);
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) eventType, event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
				}
			});
		}
	}
	private static Path rootOf(URL toml) throws IOException, URISyntaxException {
		if (toml.getProtocol().equals("jar")) {
			String jar = toml.toString().substring("jar:".length(), toml.toString().indexOf("!/"));
			return FileSystems.newFileSystem(Path.of(new java.net.URI(jar))).getPath("/");
		}
		return Path.of(toml.toURI()).getParent().getParent();
	}
	private static List<Scanned> scan(Path root) throws IOException {
		List<Scanned> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				try (InputStream in = Files.newInputStream(file)) {
					Scanned scanned = new Scanned();
					new ClassReader(in).accept(scanned, ClassReader.SKIP_CODE);
					if (scanned.modId != null || scanned.subscriber) found.add(scanned);
				}
			}
		}
		return found;
	}
	private static final class Scanned extends ClassVisitor {
		String className;
		String modId;
		boolean subscriber;
		final List<Dist> dists = new ArrayList<>(List.of(Dist.values()));
		Scanned() { super(Opcodes.ASM9); }
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			this.className = name.replace('/', '.');
		}
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			if (descriptor.equals("Lnet/neoforged/fml/common/Mod;")) {
				return new AnnotationVisitor(Opcodes.ASM9) {
					public void visit(String name, Object value) { Scanned.this.modId = (String) value; }
				};
			}
			if (descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
				this.subscriber = true;
				return new AnnotationVisitor(Opcodes.ASM9) {
					public AnnotationVisitor visitArray(String name) {
						if (!name.equals("value")) return null;
						Scanned.this.dists.clear();
						return new AnnotationVisitor(Opcodes.ASM9) {
							public void visitEnum(String n, String desc, String value) { Scanned.this.dists.add(Dist.valueOf(value)); }
						};
					}
				};
			}
			return null;
		}
	}
}
