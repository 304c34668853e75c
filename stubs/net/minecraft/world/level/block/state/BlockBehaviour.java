// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	/**
	 * Properties are ignored here, unlike Minecraft, where they set hardness, sound, collision and
	 * other block traits.
	 */
	protected BlockBehaviour(Properties properties) {}

	protected abstract MapCodec<? extends Block> codec();

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Block.box(0, 0, 0, 16, 16, 16);
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (this instanceof EntityBlock && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}

	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return 0; }

	protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return 0; }

	protected boolean isSignalSource(BlockState state) { return false; }

	public static class Properties {
		public static Properties of() { return new Properties(); }
	}
}
