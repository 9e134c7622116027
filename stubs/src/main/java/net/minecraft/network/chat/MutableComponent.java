// Stand-in: Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.*;

import net.minecraft.*;

public class MutableComponent implements Component {
	private Supplier<String> text;
	private ChatFormatting style = ChatFormatting.RESET;
	MutableComponent(Supplier<String> text) { this.text = text; }
	public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
	public String getString() { return text.get(); }
	/**
	 * Plain text; Minecraft's toString prints a structured debug form.
	 */
	public String toString() { return getString(); }
}
