/*
 * Breaks connected blocks of the type a player breaks, while that player's VeinMiner capability
 * flag is on. onBlockBreak reads the block type at the event position and hands it, with the
 * position and player, to the private execute; the public overload reaches the same body with a
 * null event. Each execute call adds one to the player's MinedVeins and stops once the count
 * reaches 300, then tests a fixed list of neighbour offsets. Every match is passed to m_49892_,
 * then to m_46961_, and execute recurses from it depth-first before the next offset is tested, all
 * inside the one event call.
 */
package net.mcreator.veinminer.procedures;

import javax.annotation.Nullable;

import net.mcreator.veinminer.network.VeinminerModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class VeinMinerProcedureProcedure {

    /**
     * Subscribed on the default event bus through the class annotation. The type is read from the
     * event's level at the event's position while the event is handled, and it becomes the type
     * every neighbour must match. The event's integer coordinates are widened to double for
     * execute.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        execute(
            event,
            event.getLevel(),
            event.getPos().m_123341_(),
            event.getPos().m_123342_(),
            event.getPos().m_123343_(),
            event.getPlayer(),
            event.getLevel().m_8055_(event.getPos()).m_60734_()
        );
    }

    public static void execute(
        LevelAccessor world,
        double x,
        double y,
        double z,
        Entity entity,
        Block block
    ) {
        // The body never reads the event, so this behaves like a break at (x, y, z) with no event.
        // In both entries, (x, y, z) itself is not touched; only positions around it are.
        execute(null, world, x, y, z, entity, block);
    }

    /**
     * Shared by both entries and by each recursive step; it returns only after every branch
     * beneath it has finished.
     */
    private static void execute(
        @Nullable Event event,
        LevelAccessor world,
        double x,
        double y,
        double z,
        Entity entity,
        Block block
    ) {
        // Without an entity there is no MinedVeins to count against, so nothing around the
        // position is broken.
        if (entity == null) return;

        // Only while vein mining is on and the player's mined count is below the limit
        if (
            (
                (
                    entity
                        .getCapability(
                            VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                            null
                        )
                        .orElse(new VeinminerModVariables.PlayerVariables())
                ).VeinMiner &&
                (
                    entity
                        .getCapability(
                            VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                            null
                        )
                        .orElse(new VeinminerModVariables.PlayerVariables())
                ).MinedVeins <
                300
            )
        ) {
            {
                // Counted before any neighbour is broken, so recursive calls already see the
                // raised value. It is held in a final local because the lambda below can only
                // capture effectively final variables. Entering with 299 makes it 300: this call
                // still breaks each matching neighbour in its own list, but each recursive call
                // then fails the guard at once.
                final double _newval =
                    (
                        entity
                            .getCapability(
                                VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                                null
                            )
                            .orElse(new VeinminerModVariables.PlayerVariables())
                    ).MinedVeins +
                    1;
                entity
                    .getCapability(
                        VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                        null
                    )
                    .ifPresent(capability -> {
                        capability.MinedVeins = _newval;
                        // Synced on every increment, so a single break syncs once for each execute
                        // call that passes the guard.
                        capability.syncPlayerVariables(entity);
                    });
            }

            // Only the listed offsets are checked, in this order, and earlier ones spend the
            // shared 300 budget first. Each is compared with the broken block's type, handed down
            // the recursion, since a recursive step's own (x, y, z) is already broken. Starting
            // at (10, 64, -3), this first check looks at (11, 64, -4).
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 0, z - 1))
                    .m_60734_() ==
                block
            ) {
                // _bp and the two identical m_274561_ calls below give the same position.
                // m_274561_ receives double coordinates, which stay whole numbers on the event
                // path because the event supplied integers and each offset is -1, 0 or 1.
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 0, z - 1);
                // Gets the state read at _bp before m_46961_ runs on that position; every check
                // below keeps this same order and passes the same null last argument.
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 0, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                // Continues from the neighbour with the entity but no event; depth is bounded by
                // the vein and the MinedVeins guard, at most about 300 nested calls.
                execute(world, x + 1, y + 0, z - 1, entity, block);
            }
            // (11, 64, -2) for the example start. Tested only after the whole branch from the
            // check above has returned, so it sees whatever that branch left at this position.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 0, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 0, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 1, y + 0, z + 1, entity, block);
            }
            // (11, 64, -3), the straight +x neighbour, placed after both of its z diagonals. The
            // == compares Block objects, so blocks of the same type match whatever their other
            // state values.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 0, z + 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 0, z + 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 1, y + 0, z + 0, entity, block);
            }
            // (9, 64, -4). The - 0 and + 0 terms change nothing; they only keep each offset
            // written in all three axes.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 1, y - 0, z - 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 1, y - 0, z - 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 1, y - 0, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 1, y - 0, z - 1, entity, block);
            }
            // (9, 64, -2), the last of the four horizontal diagonals.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 1, y - 0, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 1, y - 0, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 1, y - 0, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 1, y - 0, z + 1, entity, block);
            }
            // (10, 65, -4), the first check that moves up.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 0, y + 1, z - 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 0, y + 1, z - 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 0, y + 1, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 0, y + 1, z - 1, entity, block);
            }
            // (10, 65, -2), the other side of the up step above.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 0, y + 1, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 0, y + 1, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 0, y + 1, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 0, y + 1, z + 1, entity, block);
            }
            // (10, 63, -4), the first check that moves down.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 0, y - 1, z - 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 0, y - 1, z - 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 0, y - 1, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 0, y - 1, z - 1, entity, block);
            }
            // (10, 64, -4), the straight -z neighbour.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 0, y - 0, z - 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 0, y - 0, z - 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 0, y - 0, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 0, y - 0, z - 1, entity, block);
            }
            // (9, 63, -4), the only check that steps toward lower values in all three axes.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 1, y - 1, z - 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 1, y - 1, z - 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 1, y - 1, z - 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 1, y - 1, z - 1, entity, block);
            }
            // (9, 63, -3), down and toward -x with z unchanged.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 1, y - 1, z - 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 1, y - 1, z - 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 1, y - 1, z - 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 1, y - 1, z - 0, entity, block);
            }
            // (10, 63, -3), straight down, tested well before straight up at the end of the list.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 0, y - 1, z - 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 0, y - 1, z - 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 0, y - 1, z - 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 0, y - 1, z - 0, entity, block);
            }
            // (9, 64, -3), the straight -x neighbour.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x - 1, y - 0, z - 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x - 1, y - 0, z - 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x - 1, y - 0, z - 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x - 1, y - 0, z - 0, entity, block);
            }
            // (11, 65, -2), the only check that steps up in all three axes.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 1, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 1, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 1, y + 1, z + 1, entity, block);
            }
            // (10, 64, -2), the straight +z neighbour.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 0, y + 0, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 0, y + 0, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 0, y + 0, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 0, y + 0, z + 1, entity, block);
            }
            // (11, 65, -3), up and toward +x with z unchanged.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 1, z + 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 1, z + 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 1, y + 1, z + 0, entity, block);
            }
            // Same offset as the second check, (11, 64, -2) in the example. It is tested again
            // after fourteen other checks and their branches have run, against whatever is at that
            // position now.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 1, y + 0, z + 1))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 1, y + 0, z + 1);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 1, y + 0, z + 1),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 1, y + 0, z + 1, entity, block);
            }
            // (10, 65, -3), straight up and tested last, so earlier branches may already have
            // spent the 300 budget before this step from the current position is tried.
            if (
                world
                    .m_8055_(BlockPos.m_274561_(x + 0, y + 1, z + 0))
                    .m_60734_() ==
                block
            ) {
                BlockPos _bp = BlockPos.m_274561_(x + 0, y + 1, z + 0);
                Block.m_49892_(
                    world.m_8055_(_bp),
                    world,
                    BlockPos.m_274561_(x + 0, y + 1, z + 0),
                    null
                );
                world.m_46961_(_bp, false);
                execute(world, x + 0, y + 1, z + 0, entity, block);
            }
        }
    }
}
