package net.minecraft.client.data.models.model;

/**
 * Stand-in for the game's model templates: the one that the mod names.
 */
public class ModelTemplates {

	public static final ModelTemplate FLAT_ITEM = new ModelTemplate("minecraft:item/generated");
}
