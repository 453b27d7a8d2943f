// Stand-in of Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData entityData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private boolean removed;
	private Component customName;
	public int tickCount;
	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		entityData = builder.build();
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void addAdditionalSaveData(CompoundTag tag) {}
	public void readAdditionalSaveData(CompoundTag tag) {}
	public void tick() { baseTick(); }
	public void baseTick() {}
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public SynchedEntityData getEntityData() { return entityData; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public double getEyeY() { return y + type.height * 0.85F; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}
	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
		System.out.println("[world] moved " + this + " to " + position());
	}
	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 eyes = anchor.apply(this);
		double dx = target.x - eyes.x, dy = target.y - eyes.y, dz = target.z - eyes.z;
		setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		// Neither angle is wrapped into -180..180, and the head yaw is left alone, unlike
		// Minecraft.
		setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
	}
	public double distanceToSqr(Vec3 pos) { return position().distanceToSqr(pos); }
	public AABB getBoundingBox() { double half = type.width / 2.0D; return new AABB(x - half, y, z - half, x + half, y + type.height, z + half); }
	public void discard() { removed = true; level.removeEntity(this); }
	public boolean isRemoved() { return removed; }
	/**
	 * Only removal counts here, while Minecraft's living entities also need health above zero.
	 */
	public boolean isAlive() { return !removed; }
	public boolean isSpectator() { return false; }
	public void setCustomName(Component name) { customName = name; }
	public Component getCustomName() { return customName; }
	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), attachment -> attachment.defaultValue().get());
	}
	/**
	 * Only the registry key and custom name appear here, while Minecraft's string also holds the
	 * class, level and position.
	 */
	public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(type) + (customName == null ? "" : " '" + customName.getString() + "'"); }
}
