package net.minecraft.world.item;

/**
 * Stand-in for the game's creative mode tab; only its key is used here.
 */
public class CreativeModeTab {
}
