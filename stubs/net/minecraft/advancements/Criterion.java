package net.minecraft.advancements;

import java.util.Map;

/**
 * Stand-in for the game's advancement criterion: a trigger and its conditions, as in its JSON form.
 */
public record Criterion(String trigger, Map<String, Object> conditions) {
}
