// Stand-in for Forge and the game: loads the mod as Forge does and drives it from input lines.
// Lines: "/..." a command typed by the first player, "Name: /..." one typed by that player,
// "> ..." one from the server console, "P" presses P, "click X Y" clicks the open screen there,
// "esc" closes the screen. One frame is drawn after each line.
package example;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Host {
    public final MinecraftServer server = new MinecraftServer();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private int mouseX;
    private int mouseY;

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Host host = new Host(args.length == 0 ? new String[]{"Steve"} : args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine())
            host.input(line);
    }

    /** Loads the mod, starts the server and logs in the players; the first is an operator and the client's. */
    public Host(String... players) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLJavaModLoadingContext.begin();
        minecraft.m_91152_(null);
        minecraft.player = null;
        Path classes = Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(classes)) {
            for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                String name = classes.relativize(it.next()).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Each client subscriber goes on the Forge bus whatever bus its annotation names,
                // unlike Forge, which can put it on the mod bus.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                    MinecraftForge.EVENT_BUS.register(type);
                if (type.isAnnotationPresent(Mod.class))
                    modClass = type;
            }
        }
        modClass.getConstructor().newInstance();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new FMLClientSetupEvent());
        // Commands are registered once, before any login; the game fires this event again whenever
        // it rebuilds its commands, such as on reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        for (String name : players) {
            ServerPlayer player = new ServerPlayer(server, name);
            server.m_6846_().m_11314_().add(player);
            if (minecraft.player == null) {
                server.operators.add(name);
                minecraft.player = player;
            }
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    public void input(String line) {
        if (line.startsWith("> ")) {
            server.m_129892_().m_82117_(server.m_129893_(), line.substring(2));
        } else if (line.startsWith("/")) {
            command(minecraft.player, line);
        } else if (line.matches("\\S+: /.*")) {
            ServerPlayer player = server.m_6846_().m_11255_(line.substring(0, line.indexOf(':')));
            if (player == null)
                System.out.println("No player " + line.substring(0, line.indexOf(':')));
            else
                command(player, line.substring(line.indexOf(':') + 2));
        } else if (line.equals("P")) {
            // 80 is GLFW's code for P; the key event posted next carries no key, action or
            // modifiers, unlike Forge's.
            KeyMapping.click(InputConstants.m_84827_(80, -1));
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        } else if (line.matches("click \\d+ \\d+")) {
            String[] xy = line.split(" ");
            mouseX = Integer.parseInt(xy[1]);
            mouseY = Integer.parseInt(xy[2]);
            frame();
            if (minecraft.f_91080_ != null)
                minecraft.f_91080_.m_6375_(mouseX, mouseY, 0);
        } else if (line.equals("esc") && minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_7379_();
        }
        frame();
    }

    private void command(ServerPlayer player, String command) {
        server.m_129892_().m_82117_(new CommandSourceStack(server, player), command);
    }

    private void frame() {
        if (minecraft.f_91080_ == null)
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new PoseStack(), RenderGameOverlayEvent.ElementType.ALL));
        else
            minecraft.f_91080_.m_6305_(new PoseStack(), mouseX, mouseY, 0.0F);
    }
}
