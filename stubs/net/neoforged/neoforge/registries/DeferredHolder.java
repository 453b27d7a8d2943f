// Stand-in of NeoForge's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceLocation id;
	private T value;
	DeferredHolder(ResourceLocation id) { this.id = id; }
	@SuppressWarnings("unchecked")
	void bind(Object value) { this.value = (T) value; }
	public ResourceLocation getId() { return id; }
	public T get() {
		// Throws IllegalStateException when unbound, where NeoForge throws NullPointerException.
		if (value == null)
			throw new IllegalStateException("Trying to access unbound value: " + id);
		return value;
	}
	public R value() { return get(); }
}
