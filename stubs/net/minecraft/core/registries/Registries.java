package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Stand-in for the game's registry keys: the two that the mod names.
 */
public class Registries {

	private static final Identifier ROOT = Identifier.fromNamespaceAndPath("minecraft", "root");
	public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ROOT, Identifier.fromNamespaceAndPath("minecraft", "item"));
	public static final ResourceKey<Registry<Recipe>> RECIPE = new ResourceKey<>(ROOT, Identifier.fromNamespaceAndPath("minecraft", "recipe"));
}
