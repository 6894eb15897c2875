// Stand-in for Minecraft's Level (not the game): block states by position, air where none is set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {

    private final boolean client;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean client) {
        this.client = client;
    }

    @Override
    public boolean m_5776_() {
        return client;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.AIR.state);
    }

    /**
     * Accepts any position and returns nothing here, while Minecraft's Level.setBlock returns
     * false outside the build height.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == Block.AIR) return false;
        if (drop) Block.m_49892_(state, this, pos, null);
        blocks.remove(pos);
        return true;
    }
}
