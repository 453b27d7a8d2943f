// Stand-in of NeoForge's data attachment type.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.neoforged.neoforge.common.util.INBTSerializable;

public record AttachmentType<T>(Supplier<T> defaultValue) {
	public static <T extends INBTSerializable<?>> Builder<T> serializable(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }
	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
		/**
		 * Unlike NeoForge, keeps only the default, no NBT serializer.
		 */
		public AttachmentType<T> build() { return new AttachmentType<>(defaultValue); }
	}
}
