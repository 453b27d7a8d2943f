// Stand-in of Minecraft's network buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	/**
	 * Fixed 1024 bytes here; Minecraft's buffer grows as written.
	 */
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);
	private int readerIndex;
	public FriendlyByteBuf writeDouble(double value) { buffer.putDouble(value); return this; }
	public double readDouble() { double value = buffer.getDouble(readerIndex); readerIndex += Double.BYTES; return value; }
	public FriendlyByteBuf writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); return this; }
	public boolean readBoolean() { return buffer.get(readerIndex++) != 0; }
}
