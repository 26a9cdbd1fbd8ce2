/*
 * Checks the mod's 20 fragment items, their rarities, the disc-to-fragment lookup and their place
 * in the ingredients tab, all through the one static item registry that every test shares.
 */
package com.galsarel.discfragments;

import static com.galsarel.discfragments.DiscFragments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

import org.junit.jupiter.api.Test;

class DiscFragmentsTest {

	@Test
	void registersTwentyFragmentsWithTheirRarity() {
		Set<String> rare = Set.of("disc_fragment_creator", "disc_fragment_otherside", "disc_fragment_pigstep");
		// Reading a field registers the fragments; NAMESPACE alone is a constant and would not.
		assertSame(DISC_FRAGMENT_CAT, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("disc_fragments", "disc_fragment_cat")));
		// Filtering by namespace leaves out other namespaces' items, such as
		// Items.DISC_FRAGMENT_5, so only the mod's own fragments are counted.
		List<Identifier> fragments = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(NAMESPACE)).toList();
		assertEquals(20, fragments.size());
		for (Identifier id : fragments) {
			// Three paths are expected to be rare and the other 17 uncommon; the id is the failure
			// message, naming the item that broke.
			assertEquals(rare.contains(id.getPath()) ? Rarity.RARE : Rarity.UNCOMMON, BuiltInRegistries.ITEM.getValue(id).getRarity(), id.toString());
		}
	}

	@Test
	void getDiscFragmentMapsEachDiscToItsFragment() {
		assertSame(DISC_FRAGMENT_CAT.builtInRegistryHolder(), getDiscFragment(Items.MUSIC_DISC_CAT.builtInRegistryHolder()).orElseThrow());
		// A lambda serves as the holder here, so the lookup must go by the held item, not by which
		// holder object it is given.
		assertSame(DISC_FRAGMENT_PIGSTEP.builtInRegistryHolder(), getDiscFragment(() -> Items.MUSIC_DISC_PIGSTEP).orElseThrow());
		// Disc 5 already has a fragment in the game, so it maps to that one rather than to a mod
		// item.
		assertSame(Items.DISC_FRAGMENT_5.builtInRegistryHolder(), getDiscFragment(Items.MUSIC_DISC_5.builtInRegistryHolder()).orElseThrow());
		// A fragment is not a disc, so it gives an empty Optional.
		assertEquals(Optional.empty(), getDiscFragment(DISC_FRAGMENT_CAT.builtInRegistryHolder()));
	}

	@Test
	void ingredientsTabHoldsTheFragmentsAroundTheDiscFiveFragment() {
		new DiscFragments().onInitialize();
		// Twenty-one entries: the 17 mod fragments before the game's disc 5 fragment and the 3
		// after it, in that order.
		List<Item> expected = List.of(DISC_FRAGMENT_13, DISC_FRAGMENT_CAT, DISC_FRAGMENT_BLOCKS, DISC_FRAGMENT_CHIRP, DISC_FRAGMENT_FAR, DISC_FRAGMENT_MALL, DISC_FRAGMENT_MELLOHI, DISC_FRAGMENT_STAL, DISC_FRAGMENT_STRAD, DISC_FRAGMENT_WARD, DISC_FRAGMENT_11, DISC_FRAGMENT_CREATOR_MUSIC_BOX, DISC_FRAGMENT_WAIT, DISC_FRAGMENT_CREATOR, DISC_FRAGMENT_PRECIPICE, DISC_FRAGMENT_OTHERSIDE, DISC_FRAGMENT_RELIC,
				Items.DISC_FRAGMENT_5, DISC_FRAGMENT_PIGSTEP, DISC_FRAGMENT_TEARS, DISC_FRAGMENT_LAVA_CHICKEN);
		assertEquals(expected, Main.buildIngredientsTab());
	}
}
