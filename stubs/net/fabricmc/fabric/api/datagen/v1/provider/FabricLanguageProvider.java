package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Item;

/**
 * Stand-in for Fabric API's language provider: writes assets/modid/lang/code.json, its keys sorted.
 */
public abstract class FabricLanguageProvider implements DataProvider {

	private final FabricPackOutput output;
	private final String languageCode;
	private final CompletableFuture<HolderLookup.Provider> registries;

	protected FabricLanguageProvider(FabricPackOutput output, String languageCode, CompletableFuture<HolderLookup.Provider> registries) {
		this.output = output;
		this.languageCode = languageCode;
		this.registries = registries;
	}

	public abstract void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder builder);

	@Override
	public void run() {
		Map<String, String> translations = new TreeMap<>();
		// Adding the same key twice keeps the later value here, whereas Fabric API's builder
		// throws on a duplicate key.
		generateTranslations(registries.join(), translations::put);
		output.writeJson("assets/" + output.getModId() + "/lang/" + languageCode + ".json", translations);
	}

	@FunctionalInterface
	public interface TranslationBuilder {

		void add(String key, String value);

		default void add(Item item, String value) {
			add(item.getDescriptionId(), value);
		}
	}
}
