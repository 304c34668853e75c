// Minecraft stand-in: a bare type.
package net.minecraft.world.item;

public final class ItemStack {}
