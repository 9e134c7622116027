// Stand-in: Minecraft's PackOutput.
package net.minecraft.data;

import java.nio.file.*;

import net.minecraft.resources.*;

public class PackOutput {
	private Path root;
	public PackOutput(Path root) { this.root = root; }
	public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(root.resolve(target.directory), kind); }
	public enum Target {
		DATA_PACK("data"), RESOURCE_PACK("assets");
		final String directory;
		Target(String directory) { this.directory = directory; }
	}
	public record PathProvider(Path root, String kind) {
		public Path json(ResourceLocation id) { return this.root.resolve(id.getNamespace()).resolve(this.kind).resolve(id.getPath() + ".json"); }
	}
}
