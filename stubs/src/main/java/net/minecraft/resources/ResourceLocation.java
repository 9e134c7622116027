// Stand-in: Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.*;

import io.netty.buffer.*;

import java.util.function.*;

import net.minecraft.network.codec.*;

public final class ResourceLocation implements Comparable<ResourceLocation> {
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(s -> DataResult.success(parse(s)), ResourceLocation::toString);
	public static final StreamCodec<ByteBuf, ResourceLocation> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);
	private String namespace;
	private String path;
	private ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * No character check here; Minecraft throws on an invalid namespace or path.
	 */
	public static ResourceLocation parse(String location) {
		int i = location.indexOf(':');
		return i < 0 ? withDefaultNamespace(location) : new ResourceLocation(location.substring(0, i), location.substring(i + 1));
	}
	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public ResourceLocation withPath(String path) { return new ResourceLocation(namespace, path); }
	public ResourceLocation withPath(UnaryOperator<String> path) { return withPath(path.apply(this.path)); }
	public ResourceLocation withPrefix(String prefix) { return withPath(prefix + path); }
	public String toLanguageKey(String prefix) { return prefix + "." + namespace + "." + path.replace('/', '.'); }
	public boolean equals(Object o) { return o instanceof ResourceLocation other && other.namespace.equals(namespace) && other.path.equals(path); }
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	public String toString() { return namespace + ":" + path; }
	/**
	 * Compares the full string; Minecraft compares path first, then namespace.
	 */
	public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
