// NeoForge stand-in.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	// This client's player on the server, set by the host.
	public static ServerPlayer connectionPlayer;

	/**
	 * Handles the payload at once on this thread, while NeoForge sends it over the connection.
	 */
	@SuppressWarnings("unchecked")
	public static void sendToServer(CustomPacketPayload payload) {
		var registered = (PayloadRegistrar.ToServer<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type());
		if (registered == null) throw new IllegalStateException(payload.type().id() + " is not registered");
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registered.codec().encode(buf, payload);
		registered.handler().handle(registered.codec().decode(buf), () -> connectionPlayer);
	}
}
