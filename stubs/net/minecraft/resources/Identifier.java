package net.minecraft.resources;

/**
 * Stand-in for the game's namespaced id, such as minecraft:music_disc_cat.
 */
public record Identifier(String namespace, String path) {

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	/**
	 * An id with no namespace, such as music_disc_cat, is in the minecraft namespace.
	 */
	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
