// Minecraft stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
	public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3;

	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create();
		defaultState = stateDefinition.any();
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
	}

	/**
	 * Ignores the factory and returns an empty codec, unlike Minecraft, which builds one from it.
	 */
	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return new MapCodec<>() {}; }

	@Override protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void registerDefaultState(BlockState state) { defaultState = state; }

	public final BlockState defaultBlockState() { return defaultState; }

	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultState; }
}
