package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's shapeless recipe builder: one ingredient per required item, one result.
 */
public class ShapelessRecipeBuilder {

	private final RecipeCategory category;
	private final ItemLike result;
	private final List<String> ingredients = new ArrayList<>();
	private final Map<String, Criterion> criteria = new LinkedHashMap<>();
	private String group;

	ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
		this.category = category;
		this.result = result;
	}

	public ShapelessRecipeBuilder requires(ItemLike item, int count) {
		for (int i = 0; i < count; i++) {
			ingredients.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
		}
		return this;
	}

	public ShapelessRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	public ShapelessRecipeBuilder unlockedBy(String name, Criterion criterion) {
		criteria.put(name, criterion);
		return this;
	}

	/**
	 * Unlike the game's builder, which throws when no unlock criterion was given and takes a
	 * result count, this stub saves a recipe with no criteria and always makes one result item.
	 */
	public void save(RecipeOutput output, ResourceKey<Recipe> key) {
		Recipe.Result made = new Recipe.Result(1, BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
		output.accept(key, new Recipe("minecraft:crafting_shapeless", category.name().toLowerCase(Locale.ROOT), group, ingredients, made), criteria);
	}
}
