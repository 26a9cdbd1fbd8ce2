/*
 * Produces the generated resources for the fragments registered in DiscFragments, all written into
 * one data pack. There is a flat item model for each fragment, a shapeless recipe that turns nine
 * fragments into the matching music disc, and English and Dutch translations. Each concern is a
 * private provider class that the entrypoint adds to the same pack. All four providers list the
 * same 20 fragments by hand, so a new fragment must be added to each list.
 */
package com.galsarel.discfragments.client.data;

import static com.galsarel.discfragments.DiscFragments.*;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class DiscFragmentsDataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {

		// All four providers write into this one pack.
		FabricDataGenerator.Pack pack = generator.createPack();

		pack.addProvider(DiscFragmentsModelProvider::new);
		pack.addProvider(DiscFragmentsRecipeProvider::new);
		pack.addProvider(DiscFragmentsUsLanguageProvider::new);
		pack.addProvider(DiscFragmentsNlLanguageProvider::new);
	}

	/**
	 * Produces item models only, since the mod registers no blocks.
	 */
	private static class DiscFragmentsModelProvider extends FabricModelProvider {

		public DiscFragmentsModelProvider(FabricPackOutput output) {
			super(output);
		}

		/**
		 * Left empty because no blocks are registered, so no block states or block models are
		 * needed.
		 */
		@Override
		public void generateBlockStateModels(BlockModelGenerators generator) {

		}

		/**
		 * Gives each of the 20 fragments a model from the FLAT_ITEM template. The vanilla fragment
		 * 5 is not a registered item of this mod, so it does not appear here.
		 */
		@Override
		public void generateItemModels(ItemModelGenerators generator) {
			generator.generateFlatItem(DISC_FRAGMENT_13, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_CAT, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_BLOCKS, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_CHIRP, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_CREATOR, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_CREATOR_MUSIC_BOX, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_FAR, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_MALL, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_MELLOHI, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_STAL, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_STRAD, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_WARD, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_11, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_WAIT, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_OTHERSIDE, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_RELIC, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_PIGSTEP, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_PRECIPICE, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_TEARS, ModelTemplates.FLAT_ITEM);
			generator.generateFlatItem(DISC_FRAGMENT_LAVA_CHICKEN, ModelTemplates.FLAT_ITEM);
		}
	}

	/**
	 * Produces one recipe per registered fragment. The anonymous RecipeProvider holds the recipe
	 * logic, and the outer class controls the naming.
	 */
	private static class DiscFragmentsRecipeProvider extends FabricRecipeProvider {

		public DiscFragmentsRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
			super(output, registriesFuture);
		}

		@Override
		protected RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter) {
			return new RecipeProvider(registryLookup, exporter) {
				@Override
				public void buildRecipes() {
					// Each call takes the disc as the result and the fragment as the ingredient.
					// MUSIC_DISC_5 is absent here, unlike in DiscFragments' map, because its
					// fragment is the vanilla item.
					offerRecipe(Items.MUSIC_DISC_13, DISC_FRAGMENT_13);
					offerRecipe(Items.MUSIC_DISC_CAT, DISC_FRAGMENT_CAT);
					offerRecipe(Items.MUSIC_DISC_BLOCKS, DISC_FRAGMENT_BLOCKS);
					offerRecipe(Items.MUSIC_DISC_CHIRP, DISC_FRAGMENT_CHIRP);
					offerRecipe(Items.MUSIC_DISC_CREATOR, DISC_FRAGMENT_CREATOR);
					offerRecipe(Items.MUSIC_DISC_CREATOR_MUSIC_BOX, DISC_FRAGMENT_CREATOR_MUSIC_BOX);
					offerRecipe(Items.MUSIC_DISC_FAR, DISC_FRAGMENT_FAR);
					offerRecipe(Items.MUSIC_DISC_MALL, DISC_FRAGMENT_MALL);
					offerRecipe(Items.MUSIC_DISC_MELLOHI, DISC_FRAGMENT_MELLOHI);
					offerRecipe(Items.MUSIC_DISC_STAL, DISC_FRAGMENT_STAL);
					offerRecipe(Items.MUSIC_DISC_STRAD, DISC_FRAGMENT_STRAD);
					offerRecipe(Items.MUSIC_DISC_WARD, DISC_FRAGMENT_WARD);
					offerRecipe(Items.MUSIC_DISC_11, DISC_FRAGMENT_11);
					offerRecipe(Items.MUSIC_DISC_WAIT, DISC_FRAGMENT_WAIT);
					offerRecipe(Items.MUSIC_DISC_OTHERSIDE, DISC_FRAGMENT_OTHERSIDE);
					offerRecipe(Items.MUSIC_DISC_RELIC, DISC_FRAGMENT_RELIC);
					offerRecipe(Items.MUSIC_DISC_PIGSTEP, DISC_FRAGMENT_PIGSTEP);
					offerRecipe(Items.MUSIC_DISC_PRECIPICE, DISC_FRAGMENT_PRECIPICE);
					offerRecipe(Items.MUSIC_DISC_TEARS, DISC_FRAGMENT_TEARS);
					offerRecipe(Items.MUSIC_DISC_LAVA_CHICKEN, DISC_FRAGMENT_LAVA_CHICKEN);
				}

				// Here "output" is the crafted disc and "input" is the fragment, which is required
				// nine times. The recipe unlocks once the player has the fragment. The recipe id
				// takes its namespace from the fragment and its path from the disc. For example,
				// CAT gives disc_fragments:music_disc_cat, so it never shares an id with a recipe
				// in the disc's own minecraft namespace.
				public void offerRecipe(ItemLike output, ItemLike input) {
					this.shapeless(RecipeCategory.MISC, output)
							.requires(input, 9)
							.group("music_disc")
							.unlockedBy(RecipeProvider.getHasName(input), this.has(input))
							.save(this.output, ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath(getItemNamespace(input), getItemName(output))));
				}
			};
		}

		/**
		 * Returns the namespace part of the item's registry id, for example disc_fragments for any
		 * fragment registered by this mod.
		 */
		private static String getItemNamespace(ItemLike item) {
			return BuiltInRegistries.ITEM.getKey(item.asItem()).getNamespace();
		}

		/**
		 * Returns the id unchanged, so the namespace and path built in offerRecipe are the ones
		 * saved.
		 */
		@Override
		protected Identifier getRecipeIdentifier(Identifier identifier) {
			return identifier;
		}

		@Override
		public String getName() {
			return "Recipes";
		}
	}

	/**
	 * Writes en_us entries. Every fragment shares the one display name and is told apart only by
	 * its ".desc" line.
	 */
	private static class DiscFragmentsUsLanguageProvider extends FabricLanguageProvider {

		private static final String NAME = "Disc Fragment";
		private static final String DESC_PREFIX = "Music Disc - ";

		protected DiscFragmentsUsLanguageProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
			super(dataOutput, "en_us", registryLookup);
		}

		@Override
		public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder builder) {
			add(builder, DISC_FRAGMENT_13, "13");
			add(builder, DISC_FRAGMENT_CAT, "cat");
			add(builder, DISC_FRAGMENT_BLOCKS, "blocks");
			add(builder, DISC_FRAGMENT_CHIRP, "chirp");
			add(builder, DISC_FRAGMENT_CREATOR, "Creator");
			add(builder, DISC_FRAGMENT_CREATOR_MUSIC_BOX, "Creator (Music Box)");
			add(builder, DISC_FRAGMENT_FAR, "far");
			add(builder, DISC_FRAGMENT_MALL, "mall");
			add(builder, DISC_FRAGMENT_MELLOHI, "mellohi");
			add(builder, DISC_FRAGMENT_STAL, "stal");
			add(builder, DISC_FRAGMENT_STRAD, "strad");
			add(builder, DISC_FRAGMENT_WARD, "ward");
			add(builder, DISC_FRAGMENT_11, "11");
			add(builder, DISC_FRAGMENT_WAIT, "wait");
			add(builder, DISC_FRAGMENT_OTHERSIDE, "otherside");
			add(builder, DISC_FRAGMENT_RELIC, "Relic");
			add(builder, DISC_FRAGMENT_PIGSTEP, "Pigstep");
			add(builder, DISC_FRAGMENT_PRECIPICE, "Precipice");
			add(builder, DISC_FRAGMENT_TEARS, "Tears");
			add(builder, DISC_FRAGMENT_LAVA_CHICKEN, "Lava Chicken");
		}

		/**
		 * Writes two keys per item. For DISC_FRAGMENT_CAT these are the item's own name, "Disc
		 * Fragment", and item.disc_fragments.disc_fragment_cat.desc, "Music Disc - cat".
		 */
		public static void add(TranslationBuilder builder, Item item, String name) {
			builder.add(item, NAME);
			builder.add(item.getDescriptionId() + ".desc", DESC_PREFIX + name);
		}
	}

	/**
	 * Writes the nl_nl equivalent of the English provider. Only the shared name and the prefix are
	 * translated, and the track names are the same as in English.
	 */
	private static class DiscFragmentsNlLanguageProvider extends FabricLanguageProvider {

		private static final String NAME = "Muziekplaatfragment";
		private static final String DESC_PREFIX = "Muziekplaat - ";

		protected DiscFragmentsNlLanguageProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
			super(dataOutput, "nl_nl", registryLookup);
		}

		@Override
		public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder builder) {
			add(builder, DISC_FRAGMENT_13, "13");
			add(builder, DISC_FRAGMENT_CAT, "cat");
			add(builder, DISC_FRAGMENT_BLOCKS, "blocks");
			add(builder, DISC_FRAGMENT_CHIRP, "chirp");
			add(builder, DISC_FRAGMENT_CREATOR, "Creator");
			add(builder, DISC_FRAGMENT_CREATOR_MUSIC_BOX, "Creator (Music Box)");
			add(builder, DISC_FRAGMENT_FAR, "far");
			add(builder, DISC_FRAGMENT_MALL, "mall");
			add(builder, DISC_FRAGMENT_MELLOHI, "mellohi");
			add(builder, DISC_FRAGMENT_STAL, "stal");
			add(builder, DISC_FRAGMENT_STRAD, "strad");
			add(builder, DISC_FRAGMENT_WARD, "ward");
			add(builder, DISC_FRAGMENT_11, "11");
			add(builder, DISC_FRAGMENT_WAIT, "wait");
			add(builder, DISC_FRAGMENT_OTHERSIDE, "otherside");
			add(builder, DISC_FRAGMENT_RELIC, "Relic");
			add(builder, DISC_FRAGMENT_PIGSTEP, "Pigstep");
			add(builder, DISC_FRAGMENT_PRECIPICE, "Precipice");
			add(builder, DISC_FRAGMENT_TEARS, "Tears");
			add(builder, DISC_FRAGMENT_LAVA_CHICKEN, "Lava Chicken");
		}

		/**
		 * Builds the same two keys as the English add. For DISC_FRAGMENT_TEARS the description
		 * becomes "Muziekplaat - Tears".
		 */
		public static void add(TranslationBuilder builder, Item item, String name) {
			builder.add(item, NAME);
			builder.add(item.getDescriptionId() + ".desc", DESC_PREFIX + name);
		}
	}

}
