package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for Fabric API's creative tab output: inserts items next to one already in the tab, or
 * at its end when that one is not there.
 */
public class FabricCreativeModeTabOutput {

	private final List<Item> items;

	public FabricCreativeModeTabOutput(List<Item> items) {
		this.items = items;
	}

	public void insertBefore(ItemLike anchor, ItemLike... newItems) {
		int index = items.indexOf(anchor.asItem());
		insert(index < 0 ? items.size() : index, newItems);
	}

	public void insertAfter(ItemLike anchor, ItemLike... newItems) {
		int index = items.indexOf(anchor.asItem());
		insert(index < 0 ? items.size() : index + 1, newItems);
	}

	private void insert(int index, ItemLike... newItems) {
		items.addAll(index, Stream.of(newItems).map(ItemLike::asItem).toList());
	}
}
