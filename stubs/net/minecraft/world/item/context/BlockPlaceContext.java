// Minecraft stand-in: a player's click on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockPlaceContext(Player player, BlockHitResult hit) {
	public Level getLevel() { return player.level(); }
	public Direction getClickedFace() { return hit.getDirection(); }
	/**
	 * Always the neighbour; Minecraft reuses a replaceable clicked block.
	 */
	public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
	public Direction getHorizontalDirection() { return player.facing; }
}
