// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block, Map<Property<?>, Object> values) {
	/**
	 * An absent property gives null here, unlike Minecraft, which throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) { return (T) values.get(property); }

	public <T> BlockState setValue(Property<T> property, T value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property);
		Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public boolean is(Block other) { return block == other; }
	public Block getBlock() { return block; }
	/**
	 * Passes a null collision context, where Minecraft's overload without a context passes
	 * CollisionContext.empty().
	 */
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this, level, pos, null); }
	public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { block.onPlace(this, level, pos, old, moved); }
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public void onRemove(Level level, BlockPos pos, BlockState next, boolean moved) { block.onRemove(this, level, pos, next, moved); }
	public int getSignal(BlockGetter level, BlockPos pos, Direction side) { return block.getSignal(this, level, pos, side); }
	public int getDirectSignal(BlockGetter level, BlockPos pos, Direction side) { return block.getDirectSignal(this, level, pos, side); }
}
