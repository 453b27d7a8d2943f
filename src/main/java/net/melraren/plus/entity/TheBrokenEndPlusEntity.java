/*
 * Mob with a synched, saved state string and two client-side animation states. Each tick on the
 * client, two playback procedures read the entity to start or stop the false-idle and despawn
 * animations. The model then plays those animations from these AnimationState fields.
 */
package net.melraren.plus.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.melraren.plus.procedures.TheBrokenEndPlusPlaybackConditionDespawnProcedure;
import net.melraren.plus.procedures.TheBrokenEndPlusPlaybackConditionProcedure;

public class TheBrokenEndPlusEntity extends Mob {
	public static final EntityDataAccessor<String> DATA_state = SynchedEntityData.defineId(TheBrokenEndPlusEntity.class, EntityDataSerializers.STRING);
	/**
	 * Per-instance and never sent over the network; only the client branch of tick updates them.
	 */
	public final AnimationState falseIdleAnimationState = new AnimationState();
	public final AnimationState despawnAnimationState = new AnimationState();

	public TheBrokenEndPlusEntity(EntityType<TheBrokenEndPlusEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_state, "falsetbe");
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Datastate", this.entityData.get(DATA_state));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Datastate"))
			this.entityData.set(DATA_state, compound.getString("Datastate"));
	}

	@Override
	public void tick() {
		super.tick();
		// Animation states only matter for rendering, so the server skips this, and the procedures
		// see the state synched from the server.
		if (this.level().isClientSide()) {
			// animateWhen starts the animation at the current tickCount if it is stopped and the
			// condition holds, and stops it otherwise. Per the client test, falsetbe plays false
			// idle, despawning plays despawn, and a falsetbe state disabled in the config plays
			// neither.
			this.falseIdleAnimationState.animateWhen(TheBrokenEndPlusPlaybackConditionProcedure.execute(this), this.tickCount);
			this.despawnAnimationState.animateWhen(TheBrokenEndPlusPlaybackConditionDespawnProcedure.execute(this), this.tickCount);
		}
	}
}
