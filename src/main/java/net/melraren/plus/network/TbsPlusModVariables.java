/*
 * Holds the mod's shared state: world-wide map variables saved with the overworld, and per-player
 * variables stored as a serializable data attachment. Player values change on the server and are
 * pushed to that player's client in a sync payload. Its handler copies them into the client's own
 * attachment on the main thread. On the client, map variables come from a single unsaved instance.
 */
package net.melraren.plus.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.melraren.plus.TbsPlusMod;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TbsPlusModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, TbsPlusMod.MODID);
	/**
	 * serializable makes the attachment save and load with the player through PlayerVariables' NBT
	 * methods; each player gets a fresh instance on first access.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		// The channel version "1" must match between client and server, and the payload is
		// registered as server-to-client only.
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "tbs_plus_mapvars";
		/**
		 * Returned by get for any level that is not a server level; it is never saved.
		 */
		static final MapVariables clientSide = new MapVariables();
		public double sunphase = 0;
		public double lastsunday = -1;

		/**
		 * getDouble yields 0 for a missing key, so a tag without lastsunday loads it as 0, not the
		 * -1 field default.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.sunphase = tag.getDouble("sunphase");
			data.lastsunday = tag.getDouble("lastsunday");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("sunphase", sunphase);
			nbt.putDouble("lastsunday", lastsunday);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// Only marks the data dirty so the storage writes it on the next save; no packet is
			// sent, so clients do not see the change.
			this.setDirty();
		}

		public static MapVariables get(LevelAccessor world) {
			// Every server level reads the overworld's storage, so all dimensions share one
			// instance. computeIfAbsent loads it from the tbs_plus_mapvars data, or creates it
			// with the no-arg constructor on first use.
			if (world instanceof ServerLevel level)
				return level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double playerspawntimer = 0;
		public boolean obstructed = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("playerspawntimer", playerspawntimer);
			nbt.putBoolean("obstructed", obstructed);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			playerspawntimer = nbt.getDouble("playerspawntimer");
			obstructed = nbt.getBoolean("obstructed");
		}

		public void syncPlayerVariables(Entity entity) {
			// Anything but a server player, including the client's own player, is ignored, so
			// calling this on the client sends nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(playerspawntimer, obstructed));
		}
	}

	public record PlayerVariablesSyncMessage(double playerspawntimer, boolean obstructed) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(TbsPlusMod.MODID, "player_variables_sync"));
		/**
		 * The encoder and decoder must handle the fields in the same order: a double, then a
		 * boolean.
		 */
		public static final StreamCodec<FriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
			buffer.writeDouble(message.playerspawntimer);
			buffer.writeBoolean(message.obstructed);
		}, buffer -> new PlayerVariablesSyncMessage(buffer.readDouble(), buffer.readBoolean()));

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Handlers may run off the main thread, so the copy is queued onto it; on this
			// client-bound channel context.player() is the local player.
			context.enqueueWork(() -> {
				PlayerVariables vars = context.player().getData(PLAYER_VARIABLES);
				vars.playerspawntimer = message.playerspawntimer;
				vars.obstructed = message.obstructed;
			});
		}
	}
}
