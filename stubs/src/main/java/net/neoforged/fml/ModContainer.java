// Stand-in: FML's ModContainer.
package net.neoforged.fml;

import java.io.*;
import java.nio.file.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	private String modId;
	private IEventBus eventBus;
	public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
	public IEventBus getEventBus() { return eventBus; }
	/**
	 * Reads or writes the file immediately, where NeoForge only registers it to be loaded later.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		Path file = FMLPaths.CONFIGDIR.resolve(modId + "-" + type.extension() + ".toml");
		try {
			if (Files.exists(file)) {
				spec.load(Files.readAllLines(file));
			} else {
				Files.createDirectories(file.getParent());
				Files.write(file, spec.defaults());
				spec.load(spec.defaults());
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read config " + file, e);
		}
	}
}
