package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the game's registry: values by id, in the order they were registered, and each
 * value's id.
 */
public class Registry<T> {

	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new HashMap<>();

	public void register(ResourceKey<T> key, T value) {
		byId.put(key.identifier(), value);
		ids.put(value, key.identifier());
	}

	public Identifier getKey(T value) {
		return ids.get(value);
	}

	public T getValue(Identifier id) {
		return byId.get(id);
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}
}
