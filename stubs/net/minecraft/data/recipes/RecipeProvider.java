package net.minecraft.data.recipes;

import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's recipe provider: buildRecipes saves each recipe to the output.
 */
public abstract class RecipeProvider {

	protected final RecipeOutput output;

	protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
		this.output = output;
	}

	public abstract void buildRecipes();

	protected ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
		return new ShapelessRecipeBuilder(category, result);
	}

	public static String getHasName(ItemLike item) {
		return "has_" + getItemName(item);
	}

	/**
	 * Met once the item is in the player's inventory.
	 */
	protected Criterion has(ItemLike item) {
		return new Criterion("minecraft:inventory_changed", Map.of("items", List.of(Map.of("items", BuiltInRegistries.ITEM.getKey(item.asItem()).toString()))));
	}

	public static String getItemName(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
	}
}
