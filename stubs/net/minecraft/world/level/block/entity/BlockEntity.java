// Stand-in for Minecraft's BlockEntity (not the game): the type only.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
