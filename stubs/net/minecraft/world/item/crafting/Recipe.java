package net.minecraft.world.item.crafting;

import java.util.List;

/**
 * Stand-in for the game's crafting recipe, held in the fields of its JSON form.
 */
public record Recipe(String type, String category, String group, List<String> ingredients, Result result) {

	public record Result(int count, String id) {
	}
}
