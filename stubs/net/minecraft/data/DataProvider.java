package net.minecraft.data;

/**
 * Stand-in for the game's data provider: writes its part of a generated pack when run.
 */
public interface DataProvider {

	void run();
}
