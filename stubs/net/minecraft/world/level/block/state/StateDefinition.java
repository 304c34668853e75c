// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(BlockState any) {
	public static final class Builder<O, S> {
		private final Block owner;
		private final Map<Property<?>, Object> values = new LinkedHashMap<>();

		public Builder(Block owner) { this.owner = owner; }

		public Builder<O, S> add(Property<?>... properties) {
			for (Property<?> property : properties) values.put(property, property.first());
			return this;
		}

		/**
		 * Builds just one state, holding each property's first value, while Minecraft builds every
		 * combination of values.
		 */
		public StateDefinition<O, S> create() { return new StateDefinition<>(new BlockState(owner, values)); }
	}
}
