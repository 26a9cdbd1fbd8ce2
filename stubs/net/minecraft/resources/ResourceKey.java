package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Stand-in for the game's resource key: an id within the registry that the first id names.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
		return new ResourceKey<>(registry.identifier(), identifier);
	}
}
