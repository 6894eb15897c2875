// Stand-in for Minecraft's Player (not the game): its messages reach the one client's screen.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {

    public Player(Level level) {
        super(level);
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Ignores both the flag and the player here; Minecraft shows the text to this player, in
        // the action bar or in chat as the flag says.
        Minecraft.m_91087_().shown.add(message.text());
    }
}
