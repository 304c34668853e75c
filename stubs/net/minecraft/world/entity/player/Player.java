// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Player {
	private final Level level;
	private double x, y, z;
	/**
	 * Set directly here; Minecraft derives the facing from the player's yaw.
	 */
	public Direction facing = Direction.NORTH;
	public boolean spectator;

	public Player(Level level) { this.level = level; }

	public Level level() { return level; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public boolean isSpectator() { return spectator; }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
	public void displayClientMessage(Component message, boolean actionBar) {}
}
