package net.minecraft.client.data.models;

/**
 * Stand-in for the game's block model generators. The mod registers no blocks, so it writes
 * nothing.
 */
public class BlockModelGenerators {
}
