/*
 * Carries a key event from a client to the server as two ints, a type and a held time. On arrival,
 * the server's main thread runs pressAction with the sending player. Type 0 starts
 * VeinMinerOnKeyPressedProcedure. The message is put on the mod's shared channel at common setup.
 */
package net.mcreator.veinminer.network;

import java.util.function.Supplier;
import net.mcreator.veinminer.VeinminerMod;
import net.mcreator.veinminer.procedures.VeinMinerOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the server when the V key is pressed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VeinMinerMessage {

    int type, pressedms;

    public VeinMinerMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Reads in the order that buffer writes, type first and then pressedms; changing only one side
     * would swap or corrupt both fields.
     */
    public VeinMinerMessage(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(VeinMinerMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(VeinMinerMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Forge handles network messages off the main thread, so the work that touches the game is
        // queued onto it; getSender is the server player whose client sent the message.
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    /**
     * Type 0 is the key press.
     */
    public static void pressAction(Player entity, int type, int pressedms) {
        // Any type other than 0 is ignored.
        if (type == 0) {
            VeinMinerOnKeyPressedProcedure.execute(entity);
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        VeinminerMod.addNetworkMessage(
            VeinMinerMessage.class,
            VeinMinerMessage::buffer,
            VeinMinerMessage::new,
            VeinMinerMessage::handler
        );
    }
}
