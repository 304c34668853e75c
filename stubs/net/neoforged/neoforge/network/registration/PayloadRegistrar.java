// NeoForge stand-in.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public record PayloadRegistrar(String version) {
	public static final Map<CustomPacketPayload.Type<?>, ToServer<?>> TO_SERVER = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
			CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		// Every registrar writes to one shared map, and the version is kept but never compared,
		// unlike in NeoForge.
		TO_SERVER.put(type, new ToServer<>(version, codec, handler));
		return this;
	}

	public record ToServer<T>(String version, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
