// Stand-in for Forge's NetworkEvent (not Forge): the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The stand-in game handles messages on its one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            // Returns nothing here, whereas Forge's enqueueWork returns a CompletableFuture.
            work.run();
        }

        /** The server's player for messages to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Every message the stand-in game delivers reaches its handler; nothing reads this. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
