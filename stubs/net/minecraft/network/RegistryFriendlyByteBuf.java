// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends WrappedByteBuf {
	/**
	 * Lacks Minecraft's registry-access parameter.
	 */
	public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
