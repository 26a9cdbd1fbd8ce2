package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the game's items: the music discs and the Disc 5 fragment, and the path that
 * registers an item.
 */
public class Items {

	public static final Item MUSIC_DISC_13 = registerItem("music_disc_13");
	public static final Item MUSIC_DISC_CAT = registerItem("music_disc_cat");
	public static final Item MUSIC_DISC_BLOCKS = registerItem("music_disc_blocks");
	public static final Item MUSIC_DISC_CHIRP = registerItem("music_disc_chirp");
	public static final Item MUSIC_DISC_CREATOR = registerItem("music_disc_creator");
	public static final Item MUSIC_DISC_CREATOR_MUSIC_BOX = registerItem("music_disc_creator_music_box");
	public static final Item MUSIC_DISC_FAR = registerItem("music_disc_far");
	public static final Item MUSIC_DISC_MALL = registerItem("music_disc_mall");
	public static final Item MUSIC_DISC_MELLOHI = registerItem("music_disc_mellohi");
	public static final Item MUSIC_DISC_STAL = registerItem("music_disc_stal");
	public static final Item MUSIC_DISC_STRAD = registerItem("music_disc_strad");
	public static final Item MUSIC_DISC_WARD = registerItem("music_disc_ward");
	public static final Item MUSIC_DISC_11 = registerItem("music_disc_11");
	public static final Item MUSIC_DISC_WAIT = registerItem("music_disc_wait");
	public static final Item MUSIC_DISC_OTHERSIDE = registerItem("music_disc_otherside");
	public static final Item MUSIC_DISC_RELIC = registerItem("music_disc_relic");
	public static final Item MUSIC_DISC_5 = registerItem("music_disc_5");
	public static final Item MUSIC_DISC_PIGSTEP = registerItem("music_disc_pigstep");
	public static final Item MUSIC_DISC_PRECIPICE = registerItem("music_disc_precipice");
	public static final Item MUSIC_DISC_TEARS = registerItem("music_disc_tears");
	public static final Item MUSIC_DISC_LAVA_CHICKEN = registerItem("music_disc_lava_chicken");
	public static final Item DISC_FRAGMENT_5 = registerItem("disc_fragment_5");

	/**
	 * Every item here gets default properties, so COMMON rarity, and a plain Item. In the game,
	 * music discs are jukebox-playable, stack to one and rank above common, and the Disc 5
	 * fragment is a DiscFragmentItem.
	 */
	private static Item registerItem(String path) {
		return registerItem(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", path)), Item::new, new Item.Properties());
	}

	public static Item registerItem(ResourceKey<Item> key, Function<Item.Properties, Item> factory, Item.Properties properties) {
		Item item = factory.apply(properties.setId(key));
		BuiltInRegistries.ITEM.register(key, item);
		return item;
	}
}
