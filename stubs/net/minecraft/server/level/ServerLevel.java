// Minecraft stand-in: runs block ticks, and hands changes to its connected client level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final Level client;
	private final Map<Map.Entry<BlockPos, Block>, Long> pendingTicks = new HashMap<>();
	private long gameTime;

	public ServerLevel(Level client) { super(false); this.client = client; }

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) { pendingTicks.putIfAbsent(Map.entry(pos, block), gameTime + delay); }

	public void tick() {
		gameTime++;
		for (Map.Entry<BlockPos, Block> tick : pendingTicks.keySet().stream().filter(t -> pendingTicks.get(t) <= gameTime).toList()) {
			pendingTicks.remove(tick);
			BlockState state = getBlockState(tick.getKey());
			if (state.is(tick.getValue())) state.tick(this, tick.getKey(), random);
		}
	}

	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		// Copies the new state and the block entity data straight into the client level, instead
		// of sending packets to players as Minecraft does.
		client.setBlock(pos, newState, 0);
		BlockEntity blockEntity = getBlockEntity(pos);
		if (blockEntity != null && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
			client.getBlockEntity(packet.pos()).loadWithComponents(packet.tag(), null);
		}
	}
}
