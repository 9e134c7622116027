// Stand-in: NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private Map<String, ConfigValue<?>> values;
	private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
	/**
	 * Reads flat key = value lines, skipping blank, # and unknown-key lines; NeoForge loads TOML
	 * files through NightConfig instead.
	 */
	public void load(List<String> lines) {
		for (String line : lines) {
			int eq = line.indexOf('=');
			if (line.isBlank() || line.trim().startsWith("#") || eq < 0) continue;
			ConfigValue<?> value = values.get(line.substring(0, eq).trim());
			if (value != null) value.parse(line.substring(eq + 1).trim());
		}
	}
	public List<String> defaults() {
		List<String> lines = new ArrayList<>();
		values.values().forEach(value -> {
			if (value.comment != null) lines.add("# " + value.comment);
			lines.add(value.path + " = " + value.defaultValue);
		});
		return lines;
	}
	public static class Builder {
		private Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private String comment;
		public Builder comment(String comment) { this.comment = comment; return this; }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path, defaultValue, this.comment, value -> value >= min && value <= max));
		}
		public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue, this.comment)); }
		private <V extends ConfigValue<?>> V add(V value) { this.values.put(value.path, value); this.comment = null; return value; }
		public ModConfigSpec build() { return new ModConfigSpec(this.values); }
	}
	public static class ConfigValue<T> implements Supplier<T> {
		final String path;
		final T defaultValue;
		final String comment;
		private Function<String, T> parser;
		private Predicate<T> validator;
		private T value;
		ConfigValue(String path, T defaultValue, String comment, Function<String, T> parser, Predicate<T> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.parser = parser;
			this.validator = validator;
			this.value = defaultValue;
		}
		void parse(String text) {
			try {
				T parsed = this.parser.apply(text);
				this.value = this.validator.test(parsed) ? parsed : this.defaultValue;
			} catch (RuntimeException e) {
				this.value = this.defaultValue;
			}
		}
		/**
		 * Gives the default before any load, where NeoForge throws because the config is not
		 * loaded yet.
		 */
		public T get() { return this.value; }
	}
	public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
		DoubleValue(String path, double defaultValue, String comment, Predicate<Double> range) {
			super(path, defaultValue, comment, Double::parseDouble, range);
		}
		public double getAsDouble() { return get(); }
	}
	public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(String path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, text -> {
				if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
				return Boolean.parseBoolean(text);
			}, value -> true);
		}
		public boolean getAsBoolean() { return get(); }
	}
}
