package net.minecraft.world.item;

/**
 * Stand-in for the game's disc fragment item class.
 */
public class DiscFragmentItem extends Item {

	public DiscFragmentItem(Properties properties) {
		super(properties);
	}
}
