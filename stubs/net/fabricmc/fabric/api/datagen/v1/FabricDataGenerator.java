package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

/**
 * Stand-in for Fabric API's data generator: creates the providers added to its packs, then runs
 * them into one folder.
 */
public final class FabricDataGenerator {

	private final FabricPackOutput output;
	private final List<DataProvider> providers = new ArrayList<>();

	public FabricDataGenerator(Path folder, String modId) {
		this.output = new FabricPackOutput(folder, modId);
	}

	public Pack createPack() {
		return new Pack();
	}

	public void run() {
		providers.forEach(DataProvider::run);
	}

	public final class Pack {

		public void addProvider(Factory factory) {
			providers.add(factory.create(output));
		}

		public void addProvider(RegistryDependentFactory factory) {
			// The registry lookup is an empty, already completed one, unlike Fabric API, which
			// supplies the game's registries.
			providers.add(factory.create(output, CompletableFuture.completedFuture(new HolderLookup.Provider() {
			})));
		}

		@FunctionalInterface
		public interface Factory {

			DataProvider create(FabricPackOutput output);
		}

		@FunctionalInterface
		public interface RegistryDependentFactory {

			DataProvider create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
		}
	}
}
