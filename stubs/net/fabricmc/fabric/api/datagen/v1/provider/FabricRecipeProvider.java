package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for Fabric API's recipe provider: writes each recipe under the id that
 * getRecipeIdentifier gives, and beside it the advancement that unlocks it, met by any one of its
 * criteria or by the recipe itself.
 */
public abstract class FabricRecipeProvider implements DataProvider {

	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.output = output;
		this.registries = registries;
	}

	protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter);

	/**
	 * Puts the recipe in the mod's namespace.
	 */
	protected Identifier getRecipeIdentifier(Identifier identifier) {
		return Identifier.fromNamespaceAndPath(output.getModId(), identifier.getPath());
	}

	public abstract String getName();

	@Override
	public void run() {
		createRecipeProvider(registries.join(), (key, recipe, criteria) -> {
			Identifier id = getRecipeIdentifier(key.identifier());
			output.writeJson("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json", recipe);
			Map<String, Criterion> unlocks = new LinkedHashMap<>(criteria);
			unlocks.put("has_the_recipe", new Criterion("minecraft:recipe_unlocked", Map.of("recipe", id.toString())));
			Advancement advancement = new Advancement("minecraft:recipes/root", unlocks, List.of(List.copyOf(unlocks.keySet())), Map.of("recipes", List.of(id.toString())));
			output.writeJson("data/" + id.getNamespace() + "/advancement/recipes/" + recipe.category() + "/" + id.getPath() + ".json", advancement);
		}).buildRecipes();
	}
}
