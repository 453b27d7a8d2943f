/*
 * Mob whose state name, r2 tick counter and despawn countdown live in synched entity data, so the
 * server's values reach clients, where the renderer picks textures from them. The same three
 * values are written to NBT and read back under Data-prefixed keys. Every base tick hands the
 * entity and its position to the tick-update procedure, on both the server and the client.
 */
package net.melraren.plus.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.melraren.plus.procedures.SiluetPlusOnEntityTickUpdateProcedure;

public class SiluetPlusEntity extends Mob {
	/**
	 * Holds a state name that matches the flyingr2 and flyinghe switches in the config.
	 */
	public static final EntityDataAccessor<String> DATA_state = SynchedEntityData.defineId(SiluetPlusEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_r2tick = SynchedEntityData.defineId(SiluetPlusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_despawnsin = SynchedEntityData.defineId(SiluetPlusEntity.class, EntityDataSerializers.INT);

	public SiluetPlusEntity(EntityType<SiluetPlusEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// New entities start in flyingr2, the state the client test relies on for the r2 texture.
		builder.define(DATA_state, "flyingr2");
		builder.define(DATA_r2tick, 0);
		builder.define(DATA_despawnsin, 0);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Datastate", this.entityData.get(DATA_state));
		compound.putInt("Datar2tick", this.entityData.get(DATA_r2tick));
		compound.putInt("Datadespawnsin", this.entityData.get(DATA_despawnsin));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each key is restored only if present, so a save missing a key keeps the defaults above
		// instead of reading an empty string or zero.
		if (compound.contains("Datastate"))
			this.entityData.set(DATA_state, compound.getString("Datastate"));
		if (compound.contains("Datar2tick"))
			this.entityData.set(DATA_r2tick, compound.getInt("Datar2tick"));
		if (compound.contains("Datadespawnsin"))
			this.entityData.set(DATA_despawnsin, compound.getInt("Datadespawnsin"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the vanilla base tick, so the procedure sees this tick's updated position.
		SiluetPlusOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
