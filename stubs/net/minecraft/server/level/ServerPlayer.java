// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public Component actionBar;

	public ServerPlayer(Level level) { super(level); }

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		// Stores action-bar text; chat dropped.
		if (actionBar) this.actionBar = message;
	}
}
