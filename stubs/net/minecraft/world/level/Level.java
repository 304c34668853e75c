// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	public final List<BlockPos> neighborUpdates = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Player> players = new ArrayList<>();

	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = blocks.put(pos, state);
		old = old == null ? Blocks.AIR.defaultBlockState() : old;
		if (old.equals(state)) return false;
		if (!isClientSide) old.onRemove(this, pos, state, false);
		else if (!old.is(state.getBlock())) removeBlockEntity(pos);
		if (state.getBlock() instanceof EntityBlock block) blockEntities.computeIfAbsent(pos, p -> block.newBlockEntity(p, state));
		if (!isClientSide) state.onPlace(this, pos, old, false);
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, state.getBlock());
		if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		return Optional.ofNullable(blockEntities.get(pos)).filter(e -> e.getType() == type).map(e -> (T) e);
	}

	public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

	/**
	 * Checks only a fixed height of -64 to 319; Minecraft also requires the chunk to be loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }

	public boolean addFreshEntity(Player player) { return players.add(player); }

	public <T> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		// Searches only the added players, not other entities.
		return players.stream().filter(p -> p.getBoundingBox().intersects(box)).filter(type::isInstance).map(type::cast).filter(filter).toList();
	}

	public void updateNeighborsAt(BlockPos pos, Block block) {
		// Only records each neighbour position; Minecraft calls the neighbours' neighborChanged.
		for (Direction direction : Direction.values()) neighborUpdates.add(pos.relative(direction));
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) {}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
