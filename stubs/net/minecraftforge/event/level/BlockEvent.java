// Stand-in for Forge's BlockEvent (not Forge): posted before a player breaks a block.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {

    public static class BreakEvent extends BlockEvent {

        private final LevelAccessor level;
        private final BlockPos pos;
        private final Player player;

        /**
         * Carries no block state or experience here, unlike Forge's BreakEvent, which offers
         * getState and getExpToDrop.
         */
        public BreakEvent(LevelAccessor level, BlockPos pos, Player player) {
            this.level = level;
            this.pos = pos;
            this.player = player;
        }

        public LevelAccessor getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
