/*
 * Declares the mod under the id veinminer and owns its one SimpleChannel. Other classes register
 * their message types through addNetworkMessage during common setup, and each registration takes
 * the next integer as its discriminator.
 */
package net.mcreator.veinminer;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's start class; its one network channel carries the key press and the player variables.
 */
@Mod("veinminer")
public class VeinminerMod {

    public static final String MODID = "veinminer";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The two accept predicates compare a peer's version with "1", so a client and a server
     * connect only when both channels report that same string.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(MODID, MODID),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );
    private static int messageID = 0;

    /**
     * Registers each message under the next index.
     */
    public static <T> void addNetworkMessage(
        Class<T> messageType,
        BiConsumer<T, FriendlyByteBuf> encoder,
        Function<FriendlyByteBuf, T> decoder,
        BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer
    ) {
        // The index comes from the order of calls, so both sides must register the same messages
        // in the same sequence for an index to mean the same type on each.
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }
}
