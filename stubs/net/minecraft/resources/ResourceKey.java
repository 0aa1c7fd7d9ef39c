// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(Identifier location) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), location); }
}
