package net.melraren.plus.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.entity.SiluetPlusEntity;
import net.melraren.plus.entity.SubAnomaly1PlusEntity;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;
import net.melraren.plus.init.TbsPlusModEntities;
import net.melraren.plus.network.TbsPlusModVariables;
import net.melraren.plus.procedures.SubAnomaly1PlusNaturalEntitySpawningConditionProcedure;

/*
 * <strong>/tbsplusspawn</strong> - Spawns TBS+ entities at your location or a selected coordinate
 */

@EventBusSubscriber
public class TbsPlusSpawnCommand {
    /**
     * These keys must stay in step with the switches in createEntity, isKnownEntity, statesFor,
     * configProblem and displayName.
     */
    private static final String[] ENTITIES = { "siluet_plus", "the_broken_end_plus", "sub_anomaly_1_plus" };
    /**
     * statesFor returns these arrays themselves, not copies, so callers must not modify them.
     */
    private static final String[] SILUET_STATES = { "flyingr2", "flyinghe" };
    private static final String[] TBE_STATES = { "falsetbe", "followingtbe" };
    private static final String[] SA1_STATES = { "obstruction", "teleport" };

    /**
     * @implNote suggests entity names while spawning
     */
    private static final SuggestionProvider<CommandSourceStack> ENTITY_SUGGESTIONS = (context, builder) -> SharedSuggestionProvider.suggest(ENTITIES, builder);
    
    /**
     * @implNote suggests entity states based on the entity while spawning
     */
    private static final SuggestionProvider<CommandSourceStack> STATE_SUGGESTIONS = (context, builder) -> SharedSuggestionProvider.suggest(statesFor(StringArgumentType.getString(context, "entity")), builder);

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // entity and state are required. location defaults to the source position, and
        // ignoreconditions can only be given after an explicit location; otherwise it is false.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("tbsplusspawn")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("entity", StringArgumentType.word())
                        .suggests(ENTITY_SUGGESTIONS)
                        .then(Commands.argument("state", StringArgumentType.word())
                                .suggests(STATE_SUGGESTIONS)
                                .executes(context -> spawn(context, context.getSource().getPosition(), false))
                                .then(Commands.argument("location", Vec3Argument.vec3())
                                        .executes(context -> spawn(context, Vec3Argument.getVec3(context, "location"), false))
                                        .then(Commands.argument("ignoreconditions", BoolArgumentType.bool())
                                                .executes(context -> spawn(context, Vec3Argument.getVec3(context, "location"), BoolArgumentType.getBool(context, "ignoreconditions"))))))); // Builds the command tree
        event.getDispatcher().register(command);
    }
    
    /**
     * Spawns a TBS+ entity at the target location.
     * 
     * @param context The command context containing the entity, state, and optional location.
     * @param location The location to spawn the entity at.
     * @param ignoreConditions Whether to ignore spawn conditions when spawning the entity.
     * @return 1 if the entity was summoned successfully, 0 if it failed.
     */
    private static int spawn(CommandContext<CommandSourceStack> context, Vec3 location, boolean ignoreConditions) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();
        String entityKey = StringArgumentType.getString(context, "entity");
        String state = StringArgumentType.getString(context, "state");
        // BlockPos.containing floors each coordinate, for example (1.7, 64.2, -0.3) becomes (1,
        // 64, -1). It is used only for the difficulty lookup.
        BlockPos pos = BlockPos.containing(location);
        // The checks run in order: entity, state, config, then world conditions. The first failure
        // returns 0 and nothing is spawned.
        if (!isKnownEntity(entityKey)) {
            source.sendFailure(Component.literal("Unknown TBS+ entity '" + entityKey + "'.")); // Unknown entity
            return 0;
        }
        if (!isKnownState(entityKey, state)) {
            source.sendFailure(Component.literal("Unknown state '" + state + "' for " + entityKey + ".")); // Unknown state
            return 0;
        }
        String configProblem = configProblem(entityKey, state);
        if (configProblem != null) {
            source.sendFailure(Component.literal(configProblem)); // Config problem
            return 0;
        }
        // ignoreconditions skips only the world checks; the config checks above still apply.
        if (!ignoreConditions) {
            String conditionProblem = conditionProblem(level, location, entityKey);
            if (conditionProblem != null) {
                source.sendFailure(Component.literal(conditionProblem)); // Condition problem
                return 0;
            }
        }
        Entity spawned = createEntity(level, entityKey);
        // This also covers EntityType.create returning null.
        if (spawned == null) {
            source.sendFailure(Component.literal("Unknown TBS+ entity '" + entityKey + "'.")); // Unknown entity
            return 0;
        }
        // The yaw is drawn from 0 up to but not including 360.
        spawned.moveTo(location.x, location.y, location.z, level.getRandom().nextFloat() * 360.0F, 0.0F); // Positions the entity with a random yaw
        if (spawned instanceof Mob mob)
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.COMMAND, null); // Runs the mob's spawn initialization
        // The state is applied after finalizeSpawn, so the requested state replaces anything spawn
        // initialization wrote to DATA_state.
        applyState(spawned, state); // Applies the state to the entity
        // The entity is added last, so it enters the world with its position and state already
        // set.
        level.addFreshEntityWithPassengers(spawned); // Adds the entity to the world
        // Passing true also reports the message to other operators and the server log.
        source.sendSuccess(() -> Component.literal("Summoned " + displayName(entityKey) + " with state " + state + "."), true); // Sends a success message
        return 1;
    }

    /**
     * Creates a new TBS+ entity.
     * 
     * @param level The server level.
     * @param entityKey The key of the entity to create.
     * @return The created entity, or null if the entity is unknown.
     */
    private static Entity createEntity(ServerLevel level, String entityKey) {
        EntityType<?> type = switch (entityKey) {
            case "siluet_plus" -> TbsPlusModEntities.SILUET_PLUS.get();
            case "the_broken_end_plus" -> TbsPlusModEntities.THE_BROKEN_END_PLUS.get();
            case "sub_anomaly_1_plus" -> TbsPlusModEntities.SUB_ANOMALY_1_PLUS.get();
            default -> null;
        };
        return type == null ? null : type.create(level);
    }

    /**
     * Applies the given state to the given entity.
     * 
     * @param entity The entity to apply the state to.
     * @param state The state to apply to the entity.
     * @implNote The state is stored in the DATA_state variable of the entity. Each entity class has its own DATA_state variable, so the instance of the entity is checked to apply the correct state.
     */
    private static void applyState(Entity entity, String state) {
        // The state is not validated here; spawn checked it against statesFor beforehand.
        if (entity instanceof SiluetPlusEntity siluet) {
            siluet.getEntityData().set(SiluetPlusEntity.DATA_state, state);
        } else if (entity instanceof TheBrokenEndPlusEntity tbe) {
            tbe.getEntityData().set(TheBrokenEndPlusEntity.DATA_state, state);
        } else if (entity instanceof SubAnomaly1PlusEntity sa1) {
            sa1.getEntityData().set(SubAnomaly1PlusEntity.DATA_state, state);
            // Only the obstruction state sets a custom name; teleport leaves the name unchanged.
            if (state.equals("obstruction"))
                sa1.setCustomName(Component.literal("Obstruction"));
        }
    }

    /**
     * Returns a problem message if the given entity and state are not allowed in the config.
     * 
     * @param entityKey The key of the entity to check.
     * @param state The state to check.
     * @return A problem message if the entity or state is not allowed, or null if it is.
     */
    private static String configProblem(String entityKey, String state) {
        // The spawn toggle is checked before the per-state toggle, so a disabled entity reports
        // that first.
        return switch (entityKey) {
            case "siluet_plus" -> {
                if (!TBSPlusConfig.canSpawnR2Plus())
                    yield "Siluet Plus spawning is disabled in the TBS+ config.";
                if (!TBSPlusConfig.isR2PlusStateEnabled(state))
                    yield "Siluet Plus state '" + state + "' is disabled in the TBS+ config.";
                yield null;
            }
            case "the_broken_end_plus" -> {
                if (!TBSPlusConfig.canSpawnTbePlus())
                    yield "The Broken End Plus spawning is disabled in the TBS+ config.";
                if (!TBSPlusConfig.isTbePlusStateEnabled(state))
                    yield "The Broken End Plus state '" + state + "' is disabled in the TBS+ config.";
                yield null;
            }
            case "sub_anomaly_1_plus" -> {
                if (!TBSPlusConfig.canSpawnSa1Plus())
                    yield "Sub Anomaly 1 Plus spawning is disabled in the TBS+ config.";
                if (!TBSPlusConfig.isSa1PlusStateEnabled(state))
                    yield "Sub Anomaly 1 Plus state '" + state + "' is disabled in the TBS+ config.";
                yield null;
            }
            // Not reached from spawn, because isKnownEntity has already rejected unknown keys.
            default -> "Unknown TBS+ entity '" + entityKey + "'.";
        };
    }


    /**
     * Returns a problem message if the given entity spawn condition was not met.
     * 
     * @param level The server level.
     * @param location The location to spawn the entity at.
     * @param entityKey The key of the entity to check.
     * @return A problem message if the spawn condition was not met, or null if it was.
     */
    private static String conditionProblem(ServerLevel level, Vec3 location, String entityKey) {
        if (entityKey.equals("the_broken_end_plus")) {
            // Any positive sunphase counts as active; zero or a negative value fails the check.
            double sunphase = TbsPlusModVariables.MapVariables.get(level).sunphase;
            // A point box inflated by 128 covers a 256-block cube centred on the location, so one
            // existing entity in that cube blocks the spawn.
            boolean nearbyTbe = !level.getEntitiesOfClass(TheBrokenEndPlusEntity.class, new AABB(location, location).inflate(128.0D), entity -> true).isEmpty();
            // Y exactly 63 fails; the location must be strictly above it.
            if (location.y <= 63.0D)
                return "The Broken End Plus spawn condition failed: location must be above Y63."; // Location must be above Y63
            if (sunphase <= 0.0D)
                return "The Broken End Plus spawn condition failed: Corrupted Sun must be active."; // Corrupted Sun must be active
            if (nearbyTbe)
                return "The Broken End Plus spawn condition failed: another The Broken End Plus is nearby."; // Nearby The Broken End Plus
            return null;
        }
        if (entityKey.equals("siluet_plus")) {
            if (location.y <= 63.0D)
                return "Siluet Plus spawn condition failed: location must be above Y63."; // Location must be above Y63
            if (level.isDay())
                return "Siluet Plus spawn condition failed: it must be night."; // Must be night
            return null;
        }
        // Sub Anomaly 1 Plus uses its natural spawning procedure at the exact location. Any other
        // key has no condition and returns null.
        if (entityKey.equals("sub_anomaly_1_plus") && !SubAnomaly1PlusNaturalEntitySpawningConditionProcedure.execute(level, location.x, location.y, location.z))
            return "Sub Anomaly 1 Plus spawn condition failed: natural spawn condition did not pass."; // Natural spawn condition did not pass
        return null;
    }

    /**
     * Returns true if the given state is a known state for the given entity.
     * 
     * @param entityKey The key of the entity to check.
     * @param state The state to check.
     * @return true if the given state is a known state for the given entity, false otherwise.
     */
    private static boolean isKnownState(String entityKey, String state) {
        // An unknown entity yields an empty array, so every state is reported as unknown.
        for (String knownState : statesFor(entityKey)) {
            if (knownState.equals(state))
                return true;
        }
        return false;
    }
    
    /**
     * Returns true if the given entity is a known TBS+ entity.
     * 
     * @param entityKey The key of the entity to check.
     * @return true if the given entity is a known TBS+ entity, false otherwise.
     */
    private static boolean isKnownEntity(String entityKey) {
        return switch (entityKey) {
            case "siluet_plus", "the_broken_end_plus", "sub_anomaly_1_plus" -> true;
            default -> false;
        };
    }
    
    /**
     * Returns the valid states for the given entity.
     * 
     * @param entityKey The key of the entity to get states for.
     * @return An array of valid states for the given entity, or an empty array if the entity is unknown.
     */
    private static String[] statesFor(String entityKey) {
        return switch (entityKey) {
            case "siluet_plus" -> SILUET_STATES;
            case "the_broken_end_plus" -> TBE_STATES;
            case "sub_anomaly_1_plus" -> SA1_STATES;
            // A new empty array is created on each call for unknown keys.
            default -> new String[0];
        };
    }
    
    /**
     * Returns the formal display name for the given entity.
     * 
     * @param entityKey The key of the entity to get the display name for.
     * @return The formal display name for the given entity, or the entity key itself if it is unknown.
     */
    private static String displayName(String entityKey) {
        return switch (entityKey) {
            case "siluet_plus" -> "Siluet Plus";
            case "the_broken_end_plus" -> "The Broken End Plus";
            case "sub_anomaly_1_plus" -> "Sub Anomaly 1 Plus";
            default -> entityKey;
        };
    }
}
