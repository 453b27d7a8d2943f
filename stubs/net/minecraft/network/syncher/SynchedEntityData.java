// Stand-in of Minecraft's synced entity data.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<Integer, Object> values;
	private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
	/**
	 * One global id counter here; Minecraft counts per entity class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
	}
	/**
	 * An undefined key gives null here; Minecraft throws.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
	public <T> void set(EntityDataAccessor<T> key, T value) {
		if (values.replace(key.id(), value) == null)
			throw new IllegalArgumentException("Data key " + key.id() + " is not defined");
	}
	public static class Builder {
		private final Map<Integer, Object> values = new HashMap<>();
		public Builder(Entity entity) {}
		public <T> Builder define(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); return this; }
		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
