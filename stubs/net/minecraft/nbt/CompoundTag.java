// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void putInt(String key, int value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	/**
	 * Ints only; Minecraft converts any numeric tag.
	 */
	public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public boolean contains(String key) { return values.containsKey(key); }
}
