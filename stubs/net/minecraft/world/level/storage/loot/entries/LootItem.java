package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Stand-in for the game's loot table entry that gives an item. It keeps only the item.
 */
public class LootItem {

	private final Holder<Item> item;

	public LootItem(Holder<Item> item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		this.item = item;
	}

	public Holder<Item> item() {
		return item;
	}
}
