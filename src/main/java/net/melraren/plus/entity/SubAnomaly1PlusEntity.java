/*
 * Mob with a single synched state string, defaulting to obstruction, which is saved to and
 * restored from NBT under the Datastate key. Unlike the Siluet and the Broken End, it adds no
 * per-tick behavior of its own.
 */
package net.melraren.plus.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SubAnomaly1PlusEntity extends Mob {
	public static final EntityDataAccessor<String> DATA_state = SynchedEntityData.defineId(SubAnomaly1PlusEntity.class, EntityDataSerializers.STRING);

	public SubAnomaly1PlusEntity(EntityType<SubAnomaly1PlusEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// obstruction and teleport are the two states the config can switch off for this entity.
		builder.define(DATA_state, "obstruction");
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Datastate", this.entityData.get(DATA_state));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Skipped when the key is absent, which leaves the default state in place.
		if (compound.contains("Datastate"))
			this.entityData.set(DATA_state, compound.getString("Datastate"));
	}
}
