// Stand-in: Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;

public class ResourceManager {
	private String root;
	public ResourceManager(String root) { this.root = root; }
	public Map<ResourceLocation, JsonElement> listResources(String directory) {
		Map<ResourceLocation, JsonElement> found = new TreeMap<>();
		try {
			// Reads every classpath folder with the root's name, and a path found in several of
			// them overwrites the earlier one instead of following vanilla pack order.
			Enumeration<URL> urls = ResourceManager.class.getClassLoader().getResources(root);
			for (URL url : Collections.list(urls)) {
				Path rootPath = toPath(url.toURI());
				try (Stream<Path> namespaces = Files.list(rootPath)) {
					for (Path namespace : namespaces.toList()) {
						Path dir = namespace.resolve(directory);
						if (!Files.isDirectory(dir)) continue;
						try (Stream<Path> files = Files.walk(dir)) {
							for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
								String path = directory + "/" + dir.relativize(file).toString().replace('\\', '/');
								try (Reader reader = Files.newBufferedReader(file)) {
									found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), path), JsonParser.parseReader(reader));
								}
							}
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot list resources under " + root + "/*/" + directory, e);
		}
		return found;
	}
	private static Path toPath(URI uri) throws IOException {
		if (!uri.getScheme().equals("jar")) return Path.of(uri);
		FileSystem fileSystem;
		try {
			fileSystem = FileSystems.newFileSystem(uri, Map.of());
		} catch (FileSystemAlreadyExistsException e) {
			fileSystem = FileSystems.getFileSystem(uri);
		}
		return fileSystem.provider().getPath(uri);
	}
}
