package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the game's creative mode tab keys: the one that the mod names.
 */
public class CreativeModeTabs {

	public static final ResourceKey<CreativeModeTab> INGREDIENTS = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "creative_mode_tab"), Identifier.fromNamespaceAndPath("minecraft", "ingredients"));
}
