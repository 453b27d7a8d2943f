// Stand-in of Minecraft's player connection.
package net.minecraft.server.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private final Player client;
	public ServerGamePacketListenerImpl(ServerPlayer player, Player client) { this.player = player; this.client = client; }
	public void teleport(double x, double y, double z, float yRot, float xRot) { player.moveTo(x, y, z, yRot, xRot); }
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void send(T payload) {
		PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) PayloadRegistrar.CLIENTBOUND.get(payload.type());
		if (entry == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		entry.codec().encode(buffer, payload);
		entry.handler().handle(entry.codec().decode(buffer), new IPayloadContext() {
			public Player player() { return client; }
			// The task runs at once on the calling thread here, where NeoForge queues it for the
			// game's main thread.
			public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
		});
	}
}
