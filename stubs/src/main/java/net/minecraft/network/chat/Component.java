// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

import com.mojang.brigadier.*;

public interface Component extends Message {
	String getString();
	static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(() -> {
			Object[] resolved = new Object[args.length];
			for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
			// String.format throws on a bad pattern; Minecraft falls back to the raw text.
			return String.format(net.minecraft.locale.Language.getInstance().getOrDefault(key), resolved);
		});
	}
	static MutableComponent keybind(String name) { return new MutableComponent(() -> net.minecraft.client.KeyMapping.getKeyLabel(name)); }
}
