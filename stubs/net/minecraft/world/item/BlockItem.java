// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() { return block; }

	/**
	 * Always places and succeeds, skipping Minecraft's placement checks.
	 */
	public InteractionResult place(BlockPlaceContext context) {
		context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), Block.UPDATE_ALL);
		return InteractionResult.SUCCESS;
	}
}
