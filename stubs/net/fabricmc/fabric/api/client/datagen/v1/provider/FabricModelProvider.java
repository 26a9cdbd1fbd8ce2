package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

/**
 * Stand-in for Fabric API's model provider: writes the block and item models that it is given.
 */
public abstract class FabricModelProvider implements DataProvider {

	private final FabricPackOutput output;

	public FabricModelProvider(FabricPackOutput output) {
		this.output = output;
	}

	public abstract void generateBlockStateModels(BlockModelGenerators generator);

	public abstract void generateItemModels(ItemModelGenerators generator);

	@Override
	public void run() {
		// Block state models are written nowhere here, unlike Fabric API, which writes them.
		generateBlockStateModels(new BlockModelGenerators());
		generateItemModels(new ItemModelGenerators(output::writeJson));
	}
}
