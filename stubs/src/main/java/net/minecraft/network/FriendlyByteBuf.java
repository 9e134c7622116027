// Stand-in: Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

import java.nio.charset.*;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
	public FriendlyByteBuf() { super(ByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
	public static void writeVarInt(io.netty.buffer.ByteBuf buf, int value) {
		while ((value & -128) != 0) {
			buf.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		buf.writeByte(value);
	}
	/**
	 * No five-byte limit here; Minecraft throws on an overlong VarInt.
	 */
	public static int readVarInt(io.netty.buffer.ByteBuf buf) {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = buf.readByte();
			value |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}
	public static void writeUtf(io.netty.buffer.ByteBuf buf, String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(buf, bytes.length);
		buf.writeBytes(bytes);
	}
	/**
	 * No length cap, unlike Minecraft's 32767-character check.
	 */
	public static String readUtf(io.netty.buffer.ByteBuf buf) {
		byte[] bytes = new byte[readVarInt(buf)];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
