// Stand-in: FML's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.*;

public final class FMLPaths {
	public static Path GAMEDIR = Path.of(System.getProperty("peak.gameDir", "run"));
	public static Path CONFIGDIR = GAMEDIR.resolve("config");
}
