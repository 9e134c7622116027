// Stand-in: Minecraft's data generator main.
package net.minecraft.client.data;

import java.io.*;
import java.nio.file.*;

import net.minecraft.data.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;

public final class Main {
	public static void main(String[] args) {
		ModLoader.load(Dist.CLIENT);
		GatherDataEvent.Client event = new GatherDataEvent.Client(new PackOutput(Path.of(args[0])));
		ModLoader.postModBusEvent(event);
		// Always writes; the game's output skips files whose hash is unchanged.
		CachedOutput output = (path, data) -> {
			try {
				Files.createDirectories(path.getParent());
				Files.write(path, data);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
		event.getProviders().forEach(provider -> provider.run(output));
	}
}
