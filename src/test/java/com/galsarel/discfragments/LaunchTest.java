/*
 * Starts the mod end to end through Knot.main, once as the game with a loot table file and once as
 * data generation into a temporary folder, and checks what each run prints or writes.
 */
package com.galsarel.discfragments;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod through the stand-in loader, with its mixin config applied, as the README does.
 */
class LaunchTest {

	@Test
	void startInitializesTheModAndSwapsDiscsInLootTables(@TempDir Path dir) throws Exception {
		Path table = dir.resolve("chest.json");
		Files.writeString(table, """
				{"pools": [{"rolls": 1, "entries": [
					{"type": "minecraft:item", "name": "minecraft:music_disc_cat", "weight": 3},
					{"type": "minecraft:item", "name": "minecraft:music_disc_5"},
					{"type": "minecraft:item", "name": "minecraft:disc_fragment_5"}]}]}""");
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured with autoflush during the launch and restored in finally, so
		// a failing launch does not leave later tests printing into this buffer.
		System.setOut(new PrintStream(printed, true));
		try {
			Knot.main(new String[] {table.toString()});
		} finally {
			System.setOut(console);
		}
		// The game's disc 5 fragment is expected between the relic and pigstep fragments in the
		// printed ingredients tab.
		assertTrue(printed.toString().contains("disc_fragments:disc_fragment_relic, minecraft:disc_fragment_5, disc_fragments:disc_fragment_pigstep"), printed::toString);
		// Each expected line keeps two leading spaces, because the closing delimiter sets the text
		// block's margin; disc 5 maps to the game's own fragment, and an entry that is already a
		// fragment stays as it is.
		assertTrue(printed.toString().contains("""
				  minecraft:music_disc_cat -> disc_fragments:disc_fragment_cat
				  minecraft:music_disc_5 -> minecraft:disc_fragment_5
				  minecraft:disc_fragment_5 -> minecraft:disc_fragment_5
				"""), printed::toString);
	}

	@Test
	void dataGenerationWritesModelsRecipesAndNames(@TempDir Path dir) throws Exception {
		Knot.main(new String[] {"--datagen", dir.toString()});
		List<Path> models;
		// Both listings are closed by try-with-resources, since a Files.list stream holds the
		// folder open; each of the 20 items gets one model and one model definition.
		try (Stream<Path> files = Files.list(dir.resolve("assets/disc_fragments/models/item")); Stream<Path> definitions = Files.list(dir.resolve("assets/disc_fragments/items"))) {
			models = files.toList();
			assertEquals(20, definitions.count());
		}
		assertEquals(20, models.size());
		for (Path model : models) {
			// Turns the texture id into a class path resource, for example
			// disc_fragments:item/disc_fragment_cat becomes
			// assets/disc_fragments/textures/item/disc_fragment_cat.png, so every model must point
			// at a texture shipped with the mod.
			String texture = read(model).getAsJsonObject("textures").get("layer0").getAsString().replace("disc_fragments:", "assets/disc_fragments/textures/");
			assertNotNull(getClass().getClassLoader().getResource(texture + ".png"), texture);
		}

		JsonObject recipe = read(dir.resolve("data/disc_fragments/recipe/music_disc_cat.json"));
		assertEquals(Collections.nCopies(9, new JsonPrimitive("disc_fragments:disc_fragment_cat")), recipe.getAsJsonArray("ingredients").asList());
		assertEquals("minecraft:music_disc_cat", recipe.getAsJsonObject("result").get("id").getAsString());
		assertEquals("music_disc", recipe.get("group").getAsString());
		// The unlock advancement lies under the recipe's category folder, misc, and its criterion
		// is named after the fragment it needs.
		JsonObject unlock = read(dir.resolve("data/disc_fragments/advancement/recipes/misc/music_disc_cat.json")).getAsJsonObject("criteria");
		assertEquals("minecraft:inventory_changed", unlock.getAsJsonObject("has_disc_fragment_cat").get("trigger").getAsString());
		assertFalse(Files.exists(dir.resolve("data/disc_fragments/recipe/music_disc_5.json")));

		assertNames(read(dir.resolve("assets/disc_fragments/lang/en_us.json")), "Disc Fragment", "Music Disc - cat");
		assertNames(read(dir.resolve("assets/disc_fragments/lang/nl_nl.json")), "Muziekplaatfragment", "Muziekplaat - cat");
	}

	private static void assertNames(JsonObject names, String name, String description) {
		// Twenty fragments, each with a name key and a .desc key, make 40 entries.
		assertEquals(40, names.size());
		assertEquals(name, names.get("item.disc_fragments.disc_fragment_cat").getAsString());
		assertEquals(description, names.get("item.disc_fragments.disc_fragment_cat.desc").getAsString());
	}

	private static JsonObject read(Path file) {
		try {
			return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		} catch (IOException e) {
			// A missing or unreadable file fails the test as an assertion error, which lets read
			// be called without a throws clause.
			throw new AssertionError(e);
		}
	}
}
