package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's launcher. It loads the loader, the game and the mods through a new
 * Knot, a class loader that lets Mixin transform each class as it is defined, with the mixin
 * configs that fabric.mod.json names applied; then it hands the command line to the loader.
 */
public class Knot extends ClassLoader {

	private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "com.google.", "org.spongepowered.", "org.objectweb.asm.", "org.junit.", "org.opentest4j.", Knot.class.getPackageName() + ".");
	private static IMixinTransformer transformer;

	public Knot() {
		super(Knot.class.getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		Class.forName("net.fabricmc.loader.api.FabricLoader", true, new Knot()).getMethod("launch", String[].class).invoke(null, (Object) args);
	}

	/**
	 * The mod's fabric.mod.json.
	 */
	public static JsonObject metadata() throws IOException {
		try (Reader in = new InputStreamReader(Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}

	/**
	 * Mixin is started once a JVM, so every Knot shares one transformer.
	 */
	private static synchronized IMixinTransformer transformer() throws IOException {
		if (transformer == null) {
			List<String> configs = new ArrayList<>();
			metadata().getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
			transformer = KnotMixinService.start(configs);
		}
		return transformer;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			try {
				byte[] bytes = PARENT_FIRST.stream().anyMatch(name::startsWith) ? null : KnotMixinService.readClass(name);
				if (bytes == null) {
					return super.loadClass(name, resolve);
				}
				bytes = transformer().transformClassBytes(name, name, bytes);
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
