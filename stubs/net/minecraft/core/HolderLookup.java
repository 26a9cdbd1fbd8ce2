package net.minecraft.core;

/**
 * Stand-in for the game's registry lookups. Data generation here reads nothing from them.
 */
public interface HolderLookup {

	interface Provider {
	}
}
