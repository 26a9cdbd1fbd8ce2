package net.minecraft.advancements;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's advancement, held in the fields of its JSON form. Each inner list of
 * requirements is met when any one of its criteria is.
 */
public record Advancement(String parent, Map<String, Criterion> criteria, List<List<String>> requirements, Map<String, List<String>> rewards) {
}
