// Minecraft stand-in.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
	/**
	 * Three ints here; Minecraft packs the position into one long.
	 */
	public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
			(buf, pos) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
			buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public BlockPos relative(Direction d) { return new BlockPos(x + d.stepX, y + d.stepY, z + d.stepZ); }

	public double distSqr(BlockPos o) {
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
