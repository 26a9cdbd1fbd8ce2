package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.launch.Knot;
import net.minecraft.server.Main;

/**
 * Stand-in for Fabric Loader, loaded by Knot: creates the mod's entrypoints that fabric.mod.json
 * names and calls them. With "--datagen folder" it runs data generation into that folder;
 * otherwise it starts the game with the command line.
 */
public final class FabricLoader {

	public static void launch(String[] args) throws Exception {
		JsonObject mod = Knot.metadata();
		for (ModInitializer initializer : getEntrypoints(mod, "main", ModInitializer.class)) {
			initializer.onInitialize();
		}
		if (args.length == 2 && args[0].equals("--datagen")) {
			FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[1]), mod.get("id").getAsString());
			for (DataGeneratorEntrypoint entrypoint : getEntrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class)) {
				entrypoint.onInitializeDataGenerator(generator);
			}
			generator.run();
		} else {
			Main.main(args);
		}
	}

	private static <T> List<T> getEntrypoints(JsonObject mod, String key, Class<T> type) throws ReflectiveOperationException {
		List<T> entrypoints = new ArrayList<>();
		JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
		for (JsonElement name : classes == null ? new JsonArray() : classes) {
			entrypoints.add(type.cast(Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance()));
		}
		return entrypoints;
	}
}
