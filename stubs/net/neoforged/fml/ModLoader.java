// Stand-in of FML's loader: finds the @Mod class and the @EventBusSubscriber classes beside META-INF/neoforge.mods.toml,
// constructs the mod, reads its configs, posts the mod-bus events and builds the client's renderers.
package net.neoforged.fml;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
	private static final List<ModConfig> CONFIGS = new ArrayList<>();
	private static boolean loaded;
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		IEventBus modBus = BusBuilder.builder().build();
		try {
			Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			List<Path> files;
			try (Stream<Path> walk = Files.walk(root)) { files = walk.filter(file -> file.toString().endsWith(".class")).sorted().toList(); }
			for (Path file : files) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class)) {
					ModContainer container = new ModContainer(type.getAnnotation(Mod.class).value());
					// Only a constructor taking a bus and a container is tried here; FML also
					// accepts others, such as one with a Dist or none.
					type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
					CONFIGS.addAll(container.configs);
				}
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		} catch (Exception e) { throw new IllegalStateException("Could not load the mod", e); }
		loadConfigs();
		// RegisterEvent goes out only for these five registries, while NeoForge fires one for each
		// registry.
		Stream.of(BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.PARTICLE_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES).forEach(registry -> modBus.post(new RegisterEvent(registry)));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>(Map.of(ModelLayers.PLAYER, () -> LayerDefinition.create(new MeshDefinition(), 64, 64)));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
		renderers.forEach((type, provider) -> Minecraft.getInstance().getEntityRenderDispatcher().renderers.put(type, provider.create(context)));
		modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
	}
	// Reads each config from config/, as a restart of the game does.
	public static void loadConfigs() { CONFIGS.forEach(config -> config.spec().load(Path.of("config", config.fileName()))); }
}
