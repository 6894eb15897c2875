/*
 * Drives the mod through a Minecraft object built for each test, using typed commands. The tests
 * check the action bar text, the dropped items and the player variables on both serverPlayer and
 * f_91074_. The helper game(veinMiner) lays four stone blocks in a row with one dirt block beside
 * them, and if asked it first switches vein mining on with key code 86.
 */
package net.mcreator.veinminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.mcreator.veinminer.network.VeinminerModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

/** Through the stand-in game, which loads the mod as Forge does. */
class VeinminerModTest {

    private static VeinminerModVariables.PlayerVariables variables(Entity player) {
        // Gives null when the entity has no variables, so a test then fails with a
        // NullPointerException rather than reading default values.
        return player.getCapability(VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    /** Stone in a row from (-1, 64, 0) to (2, 64, 0), dirt at (0, 64, 1). */
    private static Minecraft game(boolean veinMiner) throws Exception {
        Minecraft game = new Minecraft();
        for (String command : List.of("setblock 0 64 0 stone", "setblock 1 64 0 stone", "setblock -1 64 0 stone", "setblock 2 64 0 stone", "setblock 0 64 1 dirt")) {
            game.run(command);
        }
        if (veinMiner) {
            // The press alone switches vein mining on; the release lets a later press in the test
            // count as a new one.
            game.run("press 86");
            game.run("release 86");
        }
        return game;
    }

    @Test
    void pressingVTogglesVeinMiningOncePerPress() throws Exception {
        Minecraft game = new Minecraft();
        game.run("press 86");
        // Each run clears shown and drops first, so an assertion sees only the output of the
        // latest command.
        assertEquals(List.of("§7Vein Miner: §aTrue"), game.shown);
        assertTrue(variables(game.serverPlayer).VeinMiner);
        assertTrue(variables(game.f_91074_).VeinMiner);

        game.run("press 86");
        assertEquals(List.of(), game.shown);
        assertTrue(variables(game.serverPlayer).VeinMiner);

        game.run("release 86");
        game.run("press 86");
        assertEquals(List.of("§7Vein Miner: §4False"), game.shown);
        assertFalse(variables(game.serverPlayer).VeinMiner);
        assertFalse(variables(game.f_91074_).VeinMiner);
        game.run("release 86");
    }

    @Test
    void breakingWithVeinMiningOnMinesTheSameTypeNeighbours() throws Exception {
        Minecraft game = game(true);
        game.run("break 0 64 0");
        // (2, 64, 0) is reached only through (1, 64, 0); the search comes back to the broken block
        // through a neighbour, so the game finds it gone and drops nothing more.
        assertEquals(List.of("stone at 1 64 0", "stone at 2 64 0", "stone at 0 64 0", "stone at -1 64 0"), game.drops);
        // The same count on both players shows that the server's change reached the client by the
        // sync message within the one break command.
        assertEquals(5, variables(game.serverPlayer).MinedVeins);
        assertEquals(5, variables(game.f_91074_).MinedVeins);
    }

    @Test
    void breakingWithVeinMiningOffOrAtTheLimitMinesOnlyTheBlock() throws Exception {
        Minecraft off = game(false);
        off.run("break 0 64 0");
        assertEquals(List.of("stone at 0 64 0"), off.drops);

        Minecraft atLimit = game(true);
        // This changes only the server's copy; the client copy keeps the value it last received.
        variables(atLimit.serverPlayer).MinedVeins = 300;
        atLimit.run("break 0 64 0");
        assertEquals(List.of("stone at 0 64 0"), atLimit.drops);
    }
}
