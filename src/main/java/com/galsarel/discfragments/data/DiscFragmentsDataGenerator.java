/*
 * Generates the data files for the disc fragment items. One pack gets four nested providers: item
 * models, recipes, and English and Dutch translations. Each provider lists the fragment constants
 * from DiscFragments by hand, so a new fragment needs a line in the model list, the recipe list
 * and both translation lists. Each recipe call turns nine of an input item into an output item.
 * Both language providers write the same two keys per item.
 */
package com.galsarel.discfragments.data;

import com.galsarel.discfragments.DiscFragments;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

/**
 * The data generator calls onInitializeDataGenerator, then runs every provider added to the pack.
 */
public class DiscFragmentsDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {
		// All four providers write into this one pack, so their files are produced together.
		var pack = generator.createPack();

		pack.addProvider(DiscFragmentsModelProvider::new);
		pack.addProvider(DiscFragmentsRecipeProvider::new);
		pack.addProvider(DiscFragmentsUsLanguageProvider::new);
		pack.addProvider(DiscFragmentsNlLanguageProvider::new);
	}

	/**
	 * Writes one item model per fragment. All eighteen fragments get the same class_4943 constant,
	 * so their models differ only by item.
	 */
	private static class DiscFragmentsModelProvider extends FabricModelProvider {
		public DiscFragmentsModelProvider(FabricDataOutput output) {
			super(output);
		}

		/**
		 * Empty on purpose: no block states are generated here.
		 */
		@Override
		public void generateBlockStateModels(class_4910 generator) {
		}

		@Override
		public void generateItemModels(class_4915 generator) {
			generator.method_25733(DiscFragments.DISC_FRAGMENT_13, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_CAT, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_BLOCKS, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_CHIRP, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_CREATOR, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_CREATOR_MUSIC_BOX, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_FAR, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_MALL, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_MELLOHI, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_STAL, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_STRAD, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_WARD, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_11, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_WAIT, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_OTHERSIDE, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_RELIC, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_PIGSTEP, class_4943.field_22938);
			generator.method_25733(DiscFragments.DISC_FRAGMENT_PRECIPICE, class_4943.field_22938);
		}
	}

	/**
	 * Builds one recipe per offerRecipe call, with identifiers computed in offerRecipe rather than
	 * taken from defaults.
	 */
	private static class DiscFragmentsRecipeProvider extends FabricRecipeProvider {
		public DiscFragmentsRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
			super(output, registriesFuture);
		}

		@Override
		protected class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter) {
			// A new anonymous builder is made on each call, bound to this lookup and exporter.
			// method_10419 is where its recipes are emitted.
			return new class_2446(registryLookup, exporter) {
				@Override
				public void method_10419() {
					// Arguments are output first, then input: nine of DISC_FRAGMENT_13 produce
					// class_1802.field_8144.
					offerRecipe(class_1802.field_8144, DiscFragments.DISC_FRAGMENT_13);
					offerRecipe(class_1802.field_8075, DiscFragments.DISC_FRAGMENT_CAT);
					offerRecipe(class_1802.field_8425, DiscFragments.DISC_FRAGMENT_BLOCKS);
					offerRecipe(class_1802.field_8623, DiscFragments.DISC_FRAGMENT_CHIRP);
					offerRecipe(class_1802.field_51628, DiscFragments.DISC_FRAGMENT_CREATOR);
					offerRecipe(class_1802.field_51629, DiscFragments.DISC_FRAGMENT_CREATOR_MUSIC_BOX);
					offerRecipe(class_1802.field_8502, DiscFragments.DISC_FRAGMENT_FAR);
					offerRecipe(class_1802.field_8534, DiscFragments.DISC_FRAGMENT_MALL);
					offerRecipe(class_1802.field_8344, DiscFragments.DISC_FRAGMENT_MELLOHI);
					offerRecipe(class_1802.field_8834, DiscFragments.DISC_FRAGMENT_STAL);
					offerRecipe(class_1802.field_8065, DiscFragments.DISC_FRAGMENT_STRAD);
					offerRecipe(class_1802.field_8355, DiscFragments.DISC_FRAGMENT_WARD);
					offerRecipe(class_1802.field_8731, DiscFragments.DISC_FRAGMENT_11);
					offerRecipe(class_1802.field_8806, DiscFragments.DISC_FRAGMENT_WAIT);
					offerRecipe(class_1802.field_35358, DiscFragments.DISC_FRAGMENT_OTHERSIDE);
					offerRecipe(class_1802.field_44705, DiscFragments.DISC_FRAGMENT_RELIC);
					// The only call whose input is not a fragment. The identifier takes its
					// namespace from the input, so this recipe lands in that item's namespace, not
					// a fragment's.
					offerRecipe(class_1802.field_38973, class_1802.field_38974);
					offerRecipe(class_1802.field_23984, DiscFragments.DISC_FRAGMENT_PIGSTEP);
					offerRecipe(class_1802.field_51630, DiscFragments.DISC_FRAGMENT_PRECIPICE);
				}

				// Chains the builder in a fixed order: category with output, nine of input, the
				// shared group "music_disc", then a criterion named by method_32807(input) using
				// method_10426(input). It is saved through field_53721 under a
				// class_7924.field_52178 key. The key's identifier is the input's namespace plus
				// method_33716(output) as path. For the DISC_FRAGMENT_13 call, that is the
				// fragment's namespace with a path from field_8144. Two calls with the same output
				// and same-namespace inputs would therefore build the same identifier.
				public void offerRecipe(class_1935 output, class_1935 input) {
					method_62749(class_7800.field_40642, output)
						.method_10449(input, 9)
						.method_10452("music_disc")
						.method_10442(
							method_32807(input),
							method_10426(input)
						)
						.method_17972(
							field_53721,
							class_5321.method_29179(
								class_7924.field_52178,
								class_2960.method_60655(
									getItemNamespace(input),
									method_33716(output)
								)
							)
						);
				}
			};
		}

		/**
		 * Resolves the input to its item via method_8389, then looks up its registry identifier in
		 * class_7923.field_41178. Returns the part method_12836 yields, which offerRecipe uses as
		 * the recipe namespace.
		 */
		private static String getItemNamespace(class_1935 item) {
			return class_7923.field_41178.method_10221(item.method_8389()).method_12836();
		}

		/**
		 * Returns the identifier untouched, so each recipe keeps exactly the key offerRecipe
		 * built.
		 */
		@Override
		protected class_2960 getRecipeIdentifier(class_2960 identifier) {
			return identifier;
		}

		@Override
		public String method_10321() {
			return "";
		}
	}

	/**
	 * Writes the en_us language file.
	 */
	private static class DiscFragmentsUsLanguageProvider extends FabricLanguageProvider {
		/**
		 * Every fragment shares this display name; only the description line tells them apart by
		 * song.
		 */
		private static final String NAME = "Disc Fragment";
		private static final String DESC_PREFIX = "Music Disc - ";

		protected DiscFragmentsUsLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
			super(dataOutput, "en_us", registryLookup);
		}

		/**
		 * Each fragment is added exactly once, so each generated key appears once in the file.
		 */
		@Override
		public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder builder) {
			add(builder, DiscFragments.DISC_FRAGMENT_13, "13");
			add(builder, DiscFragments.DISC_FRAGMENT_CAT, "cat");
			add(builder, DiscFragments.DISC_FRAGMENT_BLOCKS, "blocks");
			add(builder, DiscFragments.DISC_FRAGMENT_CHIRP, "chirp");
			add(builder, DiscFragments.DISC_FRAGMENT_CREATOR, "Creator");
			add(builder, DiscFragments.DISC_FRAGMENT_CREATOR_MUSIC_BOX, "Creator (Music Box)");
			add(builder, DiscFragments.DISC_FRAGMENT_FAR, "far");
			add(builder, DiscFragments.DISC_FRAGMENT_MALL, "mall");
			add(builder, DiscFragments.DISC_FRAGMENT_MELLOHI, "mellohi");
			add(builder, DiscFragments.DISC_FRAGMENT_STAL, "stal");
			add(builder, DiscFragments.DISC_FRAGMENT_STRAD, "strad");
			add(builder, DiscFragments.DISC_FRAGMENT_WARD, "ward");
			add(builder, DiscFragments.DISC_FRAGMENT_11, "11");
			add(builder, DiscFragments.DISC_FRAGMENT_WAIT, "wait");
			add(builder, DiscFragments.DISC_FRAGMENT_OTHERSIDE, "otherside");
			add(builder, DiscFragments.DISC_FRAGMENT_RELIC, "Relic");
			add(builder, DiscFragments.DISC_FRAGMENT_PIGSTEP, "Pigstep");
			add(builder, DiscFragments.DISC_FRAGMENT_PRECIPICE, "Precipice");
		}

		/**
		 * Adds two entries per item: the item's own name key set to NAME, and its key from
		 * method_7876 with ".desc" appended. For DISC_FRAGMENT_CAT this gives "Disc Fragment" and
		 * "Music Disc - cat".
		 */
		public static void add(TranslationBuilder builder, class_1792 item, String name) {
			builder.add(item, NAME);
			builder.add(item.method_7876() + ".desc", DESC_PREFIX + name);
		}
	}

	/**
	 * Writes the nl_nl language file with the same key scheme. Only NAME and DESC_PREFIX are
	 * translated; song names stay as in English.
	 */
	private static class DiscFragmentsNlLanguageProvider extends FabricLanguageProvider {
		private static final String NAME = "Muziekplaatfragment";
		private static final String DESC_PREFIX = "Muziekplaat - ";

		protected DiscFragmentsNlLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
			super(dataOutput, "nl_nl", registryLookup);
		}

		@Override
		public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder builder) {
			// Keep this list in step with the English provider, or one language will lack keys the
			// other has.
			add(builder, DiscFragments.DISC_FRAGMENT_13, "13");
			add(builder, DiscFragments.DISC_FRAGMENT_CAT, "cat");
			add(builder, DiscFragments.DISC_FRAGMENT_BLOCKS, "blocks");
			add(builder, DiscFragments.DISC_FRAGMENT_CHIRP, "chirp");
			add(builder, DiscFragments.DISC_FRAGMENT_CREATOR, "Creator");
			add(builder, DiscFragments.DISC_FRAGMENT_CREATOR_MUSIC_BOX, "Creator (Music Box)");
			add(builder, DiscFragments.DISC_FRAGMENT_FAR, "far");
			add(builder, DiscFragments.DISC_FRAGMENT_MALL, "mall");
			add(builder, DiscFragments.DISC_FRAGMENT_MELLOHI, "mellohi");
			add(builder, DiscFragments.DISC_FRAGMENT_STAL, "stal");
			add(builder, DiscFragments.DISC_FRAGMENT_STRAD, "strad");
			add(builder, DiscFragments.DISC_FRAGMENT_WARD, "ward");
			add(builder, DiscFragments.DISC_FRAGMENT_11, "11");
			add(builder, DiscFragments.DISC_FRAGMENT_WAIT, "wait");
			add(builder, DiscFragments.DISC_FRAGMENT_OTHERSIDE, "otherside");
			add(builder, DiscFragments.DISC_FRAGMENT_RELIC, "Relic");
			add(builder, DiscFragments.DISC_FRAGMENT_PIGSTEP, "Pigstep");
			add(builder, DiscFragments.DISC_FRAGMENT_PRECIPICE, "Precipice");
		}

		/**
		 * Same body as the English add, but a static method reads its own class's constants. Here
		 * DISC_FRAGMENT_PIGSTEP gets "Muziekplaatfragment" and "Muziekplaat - Pigstep".
		 */
		public static void add(TranslationBuilder builder, class_1792 item, String name) {
			builder.add(item, NAME);
			builder.add(item.method_7876() + ".desc", DESC_PREFIX + name);
		}
	}
}
