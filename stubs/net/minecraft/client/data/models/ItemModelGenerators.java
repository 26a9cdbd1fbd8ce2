package net.minecraft.client.data.models;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Stand-in for the game's item model generators: hands each item's model and model definition to
 * the output as a file path in the pack and its JSON content.
 */
public class ItemModelGenerators {

	private final BiConsumer<String, Object> output;

	public ItemModelGenerators(BiConsumer<String, Object> output) {
		this.output = output;
	}

	public void generateFlatItem(Item item, ModelTemplate template) {
		Identifier id = BuiltInRegistries.ITEM.getKey(item);
		String model = id.getNamespace() + ":item/" + id.getPath();
		output.accept("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json", new Model(template.parent(), Map.of("layer0", model)));
		output.accept("assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json", new ModelDefinition(new ModelReference("minecraft:model", model)));
	}

	private record Model(String parent, Map<String, String> textures) {
	}

	private record ModelDefinition(ModelReference model) {
	}

	private record ModelReference(String type, String model) {
	}
}
