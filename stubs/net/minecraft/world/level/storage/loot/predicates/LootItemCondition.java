package net.minecraft.world.level.storage.loot.predicates;

/**
 * Stand-in for the game's loot condition type.
 */
public interface LootItemCondition {
}
