// Stand-in for Forge's SimpleChannel (not Forge): a message is written with its index and encoder,
// queued in the stand-in game, and at its next tick read back and handed to its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {

    private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
    private final Map<Integer, BiConsumer<FriendlyByteBuf, ServerPlayer>> receivers = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        encoders.put(type, (message, buffer) -> {
            // Written as an int; Forge writes the index as one byte.
            buffer.writeInt(index);
            encoder.accept(type.cast(message), buffer);
        });
        receivers.put(index, (buffer, sender) -> {
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            // Handlers run from the game's tick queue, whereas Forge calls them on its network
            // thread.
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public <M> void sendToServer(M message) {
        Minecraft game = Minecraft.m_91087_();
        queue(game.toServer, message, game.serverPlayer);
    }

    /** Reaches the client only when it plays as the target player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft game = Minecraft.m_91087_();
        if (target.player() == game.serverPlayer) queue(game.toClient, message, null);
    }

    private void queue(Queue<Runnable> queue, Object message, ServerPlayer sender) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        encoders.get(message.getClass()).accept(message, buffer);
        queue.add(() -> receivers.get(buffer.readInt()).accept(buffer, sender));
    }
}
