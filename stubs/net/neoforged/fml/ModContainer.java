// Stand-in of FML's mod container.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	final List<ModConfig> configs = new ArrayList<>();
	public ModContainer(String modId) { this.modId = modId; }
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.add(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
	}
}
