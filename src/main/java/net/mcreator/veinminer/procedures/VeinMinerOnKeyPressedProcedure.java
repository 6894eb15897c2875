/*
 * Flips the player's VeinMiner capability flag and syncs it with syncPlayerVariables. For a Player
 * whose level's m_5776_ is false, it also shows the new state as a message, passing true as the
 * second argument.
 */
package net.mcreator.veinminer.procedures;

import net.mcreator.veinminer.network.VeinminerModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class VeinMinerOnKeyPressedProcedure {

    public static void execute(Entity entity) {
        // Without an entity there is no capability to read, so nothing changes and no message is
        // shown.
        if (entity == null) return;

        // Get current state of VeinMiner (true if active)
        boolean currentValue = entity
            .getCapability(
                VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                null
            )
            .orElse(new VeinminerModVariables.PlayerVariables())
            .VeinMiner;

        // When the capability is absent, this read falls back to a fresh PlayerVariables, and the
        // ifPresent writes below then do nothing.
        if (currentValue) {
            // Currently on -> turn it off
            entity.getCapability(
                    VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                    null
                )
                .ifPresent(playerVars -> {
                    // Synced after the write, so the synced copy carries the new value rather than
                    // the old one.
                    playerVars.VeinMiner = false;
                    playerVars.syncPlayerVariables(entity);
                });

            // Send "False" message to the player
            if (
                entity instanceof Player playerEntity &&
                !playerEntity.f_19853_.m_5776_()
            ) {
                playerEntity.m_5661_(
                        Component.m_237113_("§7Vein Miner: §4False"),
                        true
                    );
            }
        } else {
            // Currently off -> turn it on
            entity.getCapability(
                    VeinminerModVariables.PLAYER_VARIABLES_CAPABILITY,
                    null
                )
                .ifPresent(playerVars -> {
                    // Same sequence as the off branch; only the value written and the message
                    // colour code differ.
                    playerVars.VeinMiner = true;
                    playerVars.syncPlayerVariables(entity);
                });

            // Send "True" message to the player
            if (
                entity instanceof Player playerEntity &&
                !playerEntity.f_19853_.m_5776_()
            ) {
                playerEntity.m_5661_(
                        Component.m_237113_("§7Vein Miner: §aTrue"),
                        true
                    );
            }
        }
    }
}
