package net.minecraft.data.recipes;

/**
 * Stand-in for the game's recipe book categories: the one that the mod names.
 */
public enum RecipeCategory {
	MISC
}
