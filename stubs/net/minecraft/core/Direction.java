// Stand-in for Minecraft's Direction (not the game): the type only.
package net.minecraft.core;

/**
 * No constants here; Minecraft's Direction has six.
 */
public enum Direction {
}
