package net.minecraft.data.recipes;

import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Stand-in for the game's recipe output: takes each recipe with the criteria that unlock it.
 */
@FunctionalInterface
public interface RecipeOutput {

	void accept(ResourceKey<Recipe> key, Recipe recipe, Map<String, Criterion> criteria);
}
