// Stand-in of NeoForge's config spec.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
	private final List<BooleanValue> values;
	private ModConfigSpec(List<BooleanValue> values) { this.values = values; }
	/**
	 * Unlike NeoForge, where FML loads and corrects config files, this stub's spec reads its own
	 * TOML file, writes the default and comment over any entry that is not a boolean, and saves
	 * only then.
	 */
	public void load(Path file) {
		try {
			Files.createDirectories(file.getParent());
		} catch (IOException e) { throw new UncheckedIOException(e); }
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
			config.load();
			boolean corrected = false;
			for (BooleanValue value : values) {
				if (!(config.get(value.path) instanceof Boolean)) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
					corrected = true;
				}
				value.value = config.get(value.path);
			}
			if (corrected)
				config.save();
		}
	}
	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<BooleanValue> values = new ArrayList<>();
		private String comment;
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public Builder comment(String comment) { this.comment = comment; return this; }
		public BooleanValue define(String name, boolean defaultValue) {
			BooleanValue value = new BooleanValue(String.join(".", path) + "." + name, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static class BooleanValue implements Supplier<Boolean> {
		private final String path;
		private final boolean defaultValue;
		private final String comment;
		private Boolean value;
		private BooleanValue(String path, boolean defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}
		public Boolean get() {
			if (value == null)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return value;
		}
	}
}
