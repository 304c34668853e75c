// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final ResourceKey<T> registryKey;
	private final String namespace;
	private final Function<ResourceLocation, DeferredHolder<T, ?>> holders;
	private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

	DeferredRegister(ResourceKey<T> registryKey, String namespace, Function<ResourceLocation, DeferredHolder<T, ?>> holders) {
		this.registryKey = registryKey;
		this.namespace = namespace;
		this.holders = holders;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<T> key, String namespace) { return new DeferredRegister<>(key, namespace, DeferredHolder::new); }

	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

	public static Items createItems(String namespace) { return new Items(namespace); }

	/**
	 * A repeated name gets a second holder here, while NeoForge throws IllegalArgumentException
	 * for a duplicate registration.
	 */
	@SuppressWarnings("unchecked")
	public <I extends T, H extends DeferredHolder<T, I>> H register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<T, ?> holder = holders.apply(ResourceLocation.fromNamespaceAndPath(namespace, name));
		entries.put(holder, supplier);
		return (H) holder;
	}

	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> {
			// Values go only into the holders, not into any registry, while NeoForge also adds
			// them to the game registry.
			if (event.getRegistryKey().equals(registryKey)) entries.forEach((holder, supplier) -> holder.value = supplier.get());
		});
	}

	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) { super(Registries.BLOCK, namespace, DeferredBlock::new); }
	}

	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(Registries.ITEM, namespace, DeferredItem::new); }
	}
}
