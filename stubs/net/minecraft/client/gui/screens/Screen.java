// Stand-in for Minecraft's Screen (not the game): the type only.
package net.minecraft.client.gui.screens;

public class Screen {
}
