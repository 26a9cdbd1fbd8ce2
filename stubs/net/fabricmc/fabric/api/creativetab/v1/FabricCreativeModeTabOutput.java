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
		insert(anchor, 0, newItems);
	}

	public void insertAfter(ItemLike anchor, ItemLike... newItems) {
		insert(anchor, 1, newItems);
	}

	private void insert(ItemLike anchor, int offset, ItemLike... newItems) {
		int index = items.indexOf(anchor.asItem());
		items.addAll(index < 0 ? items.size() : index + offset, Stream.of(newItems).map(ItemLike::asItem).toList());
	}
}
