// Stand-in for Minecraft 1.19.4 with Forge 45 (not the game): a singleplayer game that loads the
// mod as Forge does, then places blocks, presses keys and breaks blocks by typed commands.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.stream.Stream;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class Minecraft {

    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final EventBus modBus = new EventBus();
    public final EventBus forgeBus = new EventBus();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Queue<Runnable> toServer = new ArrayDeque<>();
    public final Queue<Runnable> toClient = new ArrayDeque<>();
    /** What the last command showed in the action bar, and the items it dropped. */
    public final List<String> shown = new ArrayList<>();
    public final List<String> drops = new ArrayList<>();
    public final Level serverLevel = new Level(false);
    public final ServerPlayer serverPlayer;

    public Minecraft() throws Exception {
        instance = this;
        loadMod();
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        serverPlayer = join(new ServerPlayer(serverLevel));
        f_91074_ = join(new LocalPlayer(new Level(true)));
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Finds the mod by its META-INF/mods.toml, constructs its @Mod class and registers its client subscribers. */
    private void loadMod() throws Exception {
        ClassLoader loader = Minecraft.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        String modId = new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8)
            .replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
                }
            }
        }
        modClass.getDeclaredConstructor().newInstance();
    }

    private <P extends Entity> P join(P player) {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(player);
        forgeBus.post(event);
        player.providers.addAll(event.capabilities.values());
        return player;
    }

    /** Delivers the queued messages, to the server and then to the client, and posts the client tick. */
    public void tick() {
        // The queued messages run on the calling thread within this tick, server first; in the
        // game, packets cross a connection to the other side.
        for (Queue<Runnable> queue : List.of(toServer, toClient)) {
            while (!queue.isEmpty()) queue.poll().run();
        }
        forgeBus.post(new TickEvent.ClientTickEvent());
    }

    /** Runs one command and prints what it showed and dropped; a line it can't read is reported. */
    public void run(String line) {
        shown.clear();
        drops.clear();
        String[] word = line.trim().split("\\s+");
        try {
            switch (word[0]) {
                case "setblock" -> serverLevel.setBlock(pos(word), Block.byName(word[4]).state);
                case "press", "release" -> {
                    int keyCode = Integer.parseInt(word[1]);
                    for (KeyMapping key : keyMappings) {
                        if (key.keyCode == keyCode) key.m_7249_(word[0].equals("press"));
                    }
                    tick();
                }
                case "break" -> {
                    BlockPos pos = pos(word);
                    // The block is broken here whatever the listeners did; Forge leaves it in
                    // place when its BreakEvent is canceled.
                    forgeBus.post(new BlockEvent.BreakEvent(serverLevel, pos, serverPlayer));
                    serverLevel.m_46961_(pos, true);
                    tick();
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("can't read: " + line);
            return;
        }
        shown.forEach(text -> System.out.println("action bar: " + text));
        drops.forEach(drop -> System.out.println("dropped: " + drop));
    }

    private static BlockPos pos(String[] word) {
        return new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Minecraft game = new Minecraft();
        for (KeyMapping key : game.keyMappings) {
            System.out.println("key mapping: " + key.name + " (key " + key.keyCode + ", " + key.category + ")");
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }
}
