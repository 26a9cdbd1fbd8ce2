package net.minecraft.world.level.storage.loot.functions;

/**
 * Stand-in for the game's loot function type.
 */
public interface LootItemFunction {
}
