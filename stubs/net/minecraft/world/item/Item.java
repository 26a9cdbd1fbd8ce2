package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's Item: its rarity, its one holder and its description id, which follows
 * from the key set on its properties: item.namespace.path.
 */
public class Item implements ItemLike {

	private final Holder<Item> builtInRegistryHolder = () -> this;
	private final Rarity rarity;
	private final String descriptionId;

	public Item(Properties properties) {
		Identifier id = properties.id.identifier();
		this.rarity = properties.rarity;
		this.descriptionId = "item." + id.getNamespace() + "." + id.getPath();
	}

	public Holder<Item> builtInRegistryHolder() {
		return builtInRegistryHolder;
	}

	public Rarity getRarity() {
		return rarity;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public static class Properties {

		private Rarity rarity = Rarity.COMMON;
		private ResourceKey<Item> id;

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}
	}
}
