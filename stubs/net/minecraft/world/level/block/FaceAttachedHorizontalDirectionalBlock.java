// Minecraft stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FaceAttachedHorizontalDirectionalBlock extends Block {
	public static final Property<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;
	public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

	protected FaceAttachedHorizontalDirectionalBlock(Properties properties) { super(properties); }

	@Override
	protected abstract MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec();

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Uses only the clicked side; Minecraft tries looking directions and checks survival.
		Direction clicked = context.getClickedFace();
		AttachFace face = clicked == Direction.UP ? AttachFace.FLOOR : clicked == Direction.DOWN ? AttachFace.CEILING : AttachFace.WALL;
		Direction facing = face == AttachFace.WALL ? clicked : context.getHorizontalDirection();
		return defaultBlockState().setValue(FACE, face).setValue(FACING, facing);
	}
}
