package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for Fabric API's pack output: the folder that a generated pack is written to, and the
 * mod it is for.
 */
public class FabricPackOutput {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final Path folder;
	private final String modId;

	public FabricPackOutput(Path folder, String modId) {
		this.folder = folder;
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	/**
	 * Writes the content as JSON to the file at that path within the pack.
	 */
	public void writeJson(String path, Object content) {
		Path file = folder.resolve(path);
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(content));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
