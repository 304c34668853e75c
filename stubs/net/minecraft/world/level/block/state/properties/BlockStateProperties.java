// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final BooleanProperty POWERED = new BooleanProperty("powered");
	/**
	 * Keeps only NORTH, not Minecraft's four horizontal values.
	 */
	public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", Direction.NORTH);
	public static final Property<AttachFace> ATTACH_FACE = new Property<>("face", AttachFace.FLOOR);
}
