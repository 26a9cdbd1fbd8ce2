/*
 * Registers twenty music disc fragment items under the disc_fragments namespace and relates each
 * music disc item to the fragment that belongs to it. The items are registered by static field
 * initializers, which run in textual order when the class is first loaded. The map is built after
 * those fields, so each of its values is already set. onInitialize only places the new items in
 * the Ingredients creative tab around the vanilla fragment 5. getDiscFragment reads the map to
 * turn a disc holder into the holder of its fragment.
 */
package com.galsarel.discfragments;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DiscFragmentItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class DiscFragments implements ModInitializer {

	/**
	 * keyOf uses this namespace for every item, so DISC_FRAGMENT_CAT gets the id
	 * disc_fragments:disc_fragment_cat.
	 */
	public static final String NAMESPACE = "disc_fragments";
	/**
	 * Each initializer registers its item as it runs. Every fragment is a DiscFragmentItem with
	 * UNCOMMON rarity, except CREATOR, OTHERSIDE and PIGSTEP, which are RARE.
	 */
	public static final Item DISC_FRAGMENT_13 = register("disc_fragment_13", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_CAT = register("disc_fragment_cat", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_BLOCKS = register("disc_fragment_blocks", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_CHIRP = register("disc_fragment_chirp", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_CREATOR = register("disc_fragment_creator", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.RARE));
	public static final Item DISC_FRAGMENT_CREATOR_MUSIC_BOX = register("disc_fragment_creator_music_box", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_FAR = register("disc_fragment_far", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_MALL = register("disc_fragment_mall", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_MELLOHI = register("disc_fragment_mellohi", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_STAL = register("disc_fragment_stal", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_STRAD = register("disc_fragment_strad", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_WARD = register("disc_fragment_ward", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_11 = register("disc_fragment_11", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_WAIT = register("disc_fragment_wait", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_OTHERSIDE = register("disc_fragment_otherside", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.RARE));
	public static final Item DISC_FRAGMENT_RELIC = register("disc_fragment_relic", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_PIGSTEP = register("disc_fragment_pigstep", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.RARE));
	public static final Item DISC_FRAGMENT_PRECIPICE = register("disc_fragment_precipice", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_TEARS = register("disc_fragment_tears", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));
	public static final Item DISC_FRAGMENT_LAVA_CHICKEN = register("disc_fragment_lava_chicken", DiscFragmentItem::new, new Item.Properties().rarity(Rarity.UNCOMMON));

	/**
	 * Holds 21 entries: the 20 fragments registered above plus vanilla MUSIC_DISC_5 paired with
	 * the vanilla DISC_FRAGMENT_5. It must stay below the item fields, because a field read before
	 * its initializer runs is null and ImmutableMap rejects null values. The builder also throws
	 * at build() if a disc key is listed twice.
	 */
	private static final Map<Item, Item> DISC_TO_FRAGMENT = ImmutableMap.<Item, Item>builder()
			.put(Items.MUSIC_DISC_13, DISC_FRAGMENT_13)
			.put(Items.MUSIC_DISC_CAT, DISC_FRAGMENT_CAT)
			.put(Items.MUSIC_DISC_BLOCKS, DISC_FRAGMENT_BLOCKS)
			.put(Items.MUSIC_DISC_CHIRP, DISC_FRAGMENT_CHIRP)
			.put(Items.MUSIC_DISC_CREATOR, DISC_FRAGMENT_CREATOR)
			.put(Items.MUSIC_DISC_CREATOR_MUSIC_BOX, DISC_FRAGMENT_CREATOR_MUSIC_BOX)
			.put(Items.MUSIC_DISC_FAR, DISC_FRAGMENT_FAR)
			.put(Items.MUSIC_DISC_MALL, DISC_FRAGMENT_MALL)
			.put(Items.MUSIC_DISC_MELLOHI, DISC_FRAGMENT_MELLOHI)
			.put(Items.MUSIC_DISC_STAL, DISC_FRAGMENT_STAL)
			.put(Items.MUSIC_DISC_STRAD, DISC_FRAGMENT_STRAD)
			.put(Items.MUSIC_DISC_WARD, DISC_FRAGMENT_WARD)
			.put(Items.MUSIC_DISC_11, DISC_FRAGMENT_11)
			.put(Items.MUSIC_DISC_WAIT, DISC_FRAGMENT_WAIT)
			.put(Items.MUSIC_DISC_OTHERSIDE, DISC_FRAGMENT_OTHERSIDE)
			.put(Items.MUSIC_DISC_RELIC, DISC_FRAGMENT_RELIC)
			.put(Items.MUSIC_DISC_5, Items.DISC_FRAGMENT_5)
			.put(Items.MUSIC_DISC_PIGSTEP, DISC_FRAGMENT_PIGSTEP)
			.put(Items.MUSIC_DISC_PRECIPICE, DISC_FRAGMENT_PRECIPICE)
			.put(Items.MUSIC_DISC_TEARS, DISC_FRAGMENT_TEARS)
			.put(Items.MUSIC_DISC_LAVA_CHICKEN, DISC_FRAGMENT_LAVA_CHICKEN)
	.build();

	@Override
	public void onInitialize() {
		// The listener runs whenever the Ingredients tab's contents are built, and it anchors
		// every insertion on the vanilla fragment.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(entries -> {
			// These 17 fragments are placed in this order, which differs from the field order,
			// ahead of vanilla fragment 5.
			entries.insertBefore(Items.DISC_FRAGMENT_5, DISC_FRAGMENT_13, DISC_FRAGMENT_CAT, DISC_FRAGMENT_BLOCKS, DISC_FRAGMENT_CHIRP, DISC_FRAGMENT_FAR, DISC_FRAGMENT_MALL, DISC_FRAGMENT_MELLOHI, DISC_FRAGMENT_STAL, DISC_FRAGMENT_STRAD, DISC_FRAGMENT_WARD, DISC_FRAGMENT_11, DISC_FRAGMENT_CREATOR_MUSIC_BOX, DISC_FRAGMENT_WAIT, DISC_FRAGMENT_CREATOR, DISC_FRAGMENT_PRECIPICE, DISC_FRAGMENT_OTHERSIDE, DISC_FRAGMENT_RELIC);
			// Only PIGSTEP, TEARS and LAVA_CHICKEN go after vanilla fragment 5, which puts the
			// full 20 into the tab.
			entries.insertAfter(Items.DISC_FRAGMENT_5, DISC_FRAGMENT_PIGSTEP, DISC_FRAGMENT_TEARS, DISC_FRAGMENT_LAVA_CHICKEN);
		});
	}

	/**
	 * Looks up the holder's underlying Item in the map and converts the hit to the fragment's
	 * built-in registry holder. For example, MUSIC_DISC_PIGSTEP gives DISC_FRAGMENT_PIGSTEP, and
	 * MUSIC_DISC_5 gives the vanilla fragment. Any item missing from the map gives
	 * Optional.empty().
	 */
	public static Optional<Holder<Item>> getDiscFragment(Holder<Item> musicDisc) {
		return Optional.ofNullable(DISC_TO_FRAGMENT.get(musicDisc.value())).map(Item::builtInRegistryHolder);
	}

	/**
	 * For example, "disc_fragment_wait" becomes an item registry key with the id
	 * disc_fragments:disc_fragment_wait.
	 */
	private static ResourceKey<Item> keyOf(String path) {
		return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DiscFragments.NAMESPACE, path));
	}

	/**
	 * Builds the key from the path and hands the factory and properties to Items.registerItem,
	 * returning the registered item that the static fields store.
	 */
	public static Item register(String path, Function<Item.Properties, Item> factory, Item.Properties settings) {
		return Items.registerItem(keyOf(path), factory, settings);
	}

}
