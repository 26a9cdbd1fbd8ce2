package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/**
 * Stand-in for the game, started by the loader once the mods are initialised. It prints the items
 * that mods registered with their rarity, the Ingredients creative tab, and for each loot table file
 * named on the command line the item that each of its item entries holds once made.
 */
public class Main {

	private static final Identifier ITEM_ENTRY = Identifier.parse("minecraft:item");

	public static void main(String[] args) throws IOException {
		for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
			if (!id.getNamespace().equals("minecraft")) {
				System.out.println(id + " " + BuiltInRegistries.ITEM.getValue(id).getRarity());
			}
		}
		System.out.println("Ingredients tab: " + buildIngredientsTab().stream().map(item -> BuiltInRegistries.ITEM.getKey(item).toString()).collect(Collectors.joining(", ")));
		for (String file : args) {
			System.out.println("Loot table " + file + ":");
			JsonObject table = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
			for (JsonElement pool : table.getAsJsonArray("pools")) {
				for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject entry = element.getAsJsonObject();
					if (Identifier.parse(entry.get("type").getAsString()).equals(ITEM_ENTRY)) {
						Identifier name = Identifier.parse(entry.get("name").getAsString());
						Item item = Objects.requireNonNull(BuiltInRegistries.ITEM.getValue(name), () -> "Unknown item " + name);
						LootItem made = new LootItem(item.builtInRegistryHolder(), entry.has("weight") ? entry.get("weight").getAsInt() : 1, entry.has("quality") ? entry.get("quality").getAsInt() : 0, List.of(), List.of());
						System.out.println("  " + name + " -> " + BuiltInRegistries.ITEM.getKey(made.item().value()));
					}
				}
			}
		}
	}

	/**
	 * The game's own Ingredients content, then what the listeners for that tab add.
	 */
	public static List<Item> buildIngredientsTab() {
		List<Item> items = new ArrayList<>(List.of(Items.DISC_FRAGMENT_5));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).invoker().modifyOutput(new FabricCreativeModeTabOutput(items));
		return items;
	}
}
