// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
	private final String name;
	private final T first;

	Property(String name, T first) {
		this.name = name;
		this.first = first;
	}

	public T first() { return first; }

	/**
	 * Gives only the name; Minecraft's lists name, type and values.
	 */
	@Override public String toString() { return name; }
}
