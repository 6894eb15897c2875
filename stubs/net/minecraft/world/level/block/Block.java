// Stand-in for Minecraft's Block (not the game): blocks by name, compared by identity.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private static final Map<String, Block> BLOCKS = new HashMap<>();
    public static final Block AIR = byName("air");

    public final String name;
    public final BlockState state = new BlockState(this);

    private Block(String name) {
        this.name = name;
    }

    public static Block byName(String name) {
        // An unknown name makes a new block here, where Minecraft's block registry gives air for
        // it.
        return BLOCKS.computeIfAbsent(name, Block::new);
    }

    /** On the server's level a block other than air drops one item of itself at pos. */
    public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
        if (!level.m_5776_() && state.m_60734_() != AIR) {
            Minecraft.m_91087_().drops.add(state.m_60734_().name + " at " + pos);
        }
    }
}
