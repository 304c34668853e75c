// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
	/**
	 * Keeps only true; Minecraft's holds true and false.
	 */
	BooleanProperty(String name) { super(name, true); }
}
