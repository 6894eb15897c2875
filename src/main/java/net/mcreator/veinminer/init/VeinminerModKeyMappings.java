/*
 * Registers one client-only key mapping. When the key goes from up to down, it sends a
 * VeinMinerMessage(0, 0) to the server and also runs VeinMinerMessage.pressAction locally for
 * f_91074_ with the same arguments. A separate listener on the default bus calls m_90859_ on the
 * mapping each client tick while f_91080_ is null.
 */
package net.mcreator.veinminer.init;

import net.mcreator.veinminer.VeinminerMod;
import net.mcreator.veinminer.network.VeinMinerMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeinminerModKeyMappings {

    public static final KeyMapping VEIN_MINER =
        new KeyMapping(
            "key.veinminer.vein_miner",
            86,
            "key.categories.gameplay"
        ) {
            // Previous state seen by m_7249_, so holding the key acts only on the first call with
            // true.
            private boolean isDownOld = false;

            @Override
            public void m_7249_(boolean isDown) {
                super.m_7249_(isDown);

                if (isDownOld != isDown && isDown) {
                    VeinminerMod.PACKET_HANDLER.sendToServer(new VeinMinerMessage(0, 0));
                    VeinMinerMessage.pressAction(
                        Minecraft.m_91087_().f_91074_,
                        0,
                        0
                    );
                }

                // Updated on every call, including false, so releasing the key re-arms the next
                // press.
                isDownOld = isDown;
            }
        };

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(VEIN_MINER);
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (Minecraft.m_91087_().f_91080_ == null) {
                VEIN_MINER.m_90859_();
            }
        }
    }
}
