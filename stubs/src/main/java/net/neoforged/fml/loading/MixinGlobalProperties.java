// Stand-in: FML's mixin launch.
package net.neoforged.fml.loading;

import java.util.*;
import java.util.concurrent.*;

import org.spongepowered.asm.service.*;

public class MixinGlobalProperties implements IGlobalPropertyService {
	private Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
	private record Key(String name) implements IPropertyKey {
	}
}
