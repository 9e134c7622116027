// Stand-in: Minecraft's registries.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.neoforged.neoforge.registries.datamaps.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private ResourceKey<? extends Registry<T>> key;
	private Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
	private Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private Map<DataMapType<T, ?>, Map<ResourceKey<T>, Object>> dataMaps = new HashMap<>();
	private Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
		registry.register(ResourceKey.create(registry.key(), id), value);
		return value;
	}
	/**
	 * This registry never freezes, so registration works at any time, while Minecraft's registries
	 * refuse writes once frozen.
	 */
	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key);
		Holder.Reference<T> holder = new Holder.Reference<>(key, value);
		byKey.put(key, holder);
		// A value registered under a second key is not refused; byValue then points at the later
		// holder, so getKey reports the later key, while Minecraft rejects duplicate values.
		byValue.put(value, holder);
		return holder;
	}
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public Set<ResourceKey<T>> registryKeySet() { return byKey.keySet(); }
	public Set<ResourceLocation> keySet() {
		return byKey.keySet().stream().map(ResourceKey::location).collect(java.util.stream.Collectors.toCollection(java.util.LinkedHashSet::new));
	}
	public boolean containsKey(ResourceKey<T> key) { return byKey.containsKey(key); }
	public T getValue(ResourceLocation id) {
		Holder.Reference<T> holder = byKey.get(ResourceKey.create(key, id));
		return holder == null ? null : holder.value();
	}
	public T getValueOrThrow(ResourceKey<T> key) { return getOrThrow(key).value(); }
	public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }
	public ResourceLocation getKey(T value) { Holder.Reference<T> holder = byValue.get(value); return holder == null ? null : holder.key().location(); }
	public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> holder = byValue.get(value); return holder != null ? holder : Holder.direct(value); }
	public Stream<Holder.Reference<T>> listElements() { return new ArrayList<>(byKey.values()).stream(); }
	public Stream<T> stream() { return listElements().map(Holder::value); }
	public <A> A getData(DataMapType<T, A> type, ResourceKey<T> key) {
		Map<ResourceKey<T>, Object> map = dataMaps.get(type);
		return map == null || key == null ? null : (A) map.get(key);
	}
	public <A> void setData(DataMapType<T, A> type, Map<ResourceKey<T>, A> values) { dataMaps.put(type, new HashMap<>(values)); }
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
		byKey.values().forEach(holder -> holder.tags.clear());
		tags.clear();
		tags.putAll(newTags);
		newTags.forEach((tag, holders) -> holders.forEach(holder -> {
			if (holder instanceof Holder.Reference<T> reference) reference.tags.add(tag);
		}));
	}
	public List<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }
	public int size() { return byKey.size(); }
}
