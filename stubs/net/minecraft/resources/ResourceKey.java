// Minecraft stand-in: here it names a registry of T.
package net.minecraft.resources;

public record ResourceKey<T>(String registry) {}
