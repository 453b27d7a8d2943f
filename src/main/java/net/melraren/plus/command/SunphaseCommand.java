/*
 * Registers the /sunphase command for sources with permission level 2; running it passes the
 * source's level and entity to SunphaseForceProcedure.
 */
package net.melraren.plus.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.melraren.plus.procedures.SunphaseForceProcedure;

/*
 * <strong>/sunphase</strong> - Runs the sunphase force procedure<br>
 */

@EventBusSubscriber
public class SunphaseCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("sunphase").requires(s -> s.hasPermission(2)).executes(arguments -> {
            Level world = arguments.getSource().getUnsidedLevel();
            Entity entity = arguments.getSource().getEntity();
            // Sources without an entity, such as the console, get a fake player when the level is
            // a ServerLevel, so the procedure then receives a non-null entity.
            if (entity == null && world instanceof ServerLevel _slevel)
                entity = FakePlayerFactory.getMinecraft(_slevel);
            SunphaseForceProcedure.execute(world, entity);
            // Returns 0 regardless of what the procedure did.
            return 0;
        }));
    }
}
