// Stand-in (stubs/, see README) for the game itself: it loads the mods and plays typed lines (../shared/standin-host.md).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private final MinecraftServer server;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** Loads the mods as the loader does, then starts the integrated server on the world folder. */
    public Host(Path worldFolder, List<Class<?>> modClasses) throws ReflectiveOperationException {
        List<IEventBus> modBuses = new ArrayList<>();
        // Mod constructors here may take only an IEventBus or nothing, while the loader also
        // accepts a ModContainer and a Dist.
        for (Class<?> modClass : modClasses) {
            IEventBus modBus = BusBuilder.builder().build();
            try {
                modClass.getConstructor(IEventBus.class).newInstance(modBus);
            } catch (NoSuchMethodException exception) {
                modClass.getConstructor().newInstance();
            }
            modBuses.add(modBus);
        }
        for (IEventBus modBus : modBuses) {
            // Posted once per bus here, not once for each registry as the loader does.
            modBus.post(new RegisterEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterClientPayloadHandlersEvent());
        }
        server = new MinecraftServer(worldFolder);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** Arguments: the world folder, then the mods' classes. Typed lines come from standard input. */
    public static void main(String[] args) throws Exception {
        // The event bus logs through log4j-api, which has no logging implementation here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List<Class<?>> modClasses = new ArrayList<>();
        for (int index = 1; index < args.length; index++) {
            modClasses.add(Class.forName(args[index]));
        }
        Host host = new Host(Path.of(args[0]), modClasses);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            try {
                host.perform(line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
                System.out.println("! " + exception.getMessage());
            }
        }
        host.server.getDataStorage().saveAll();
    }

    /**
     * Starts the host with one mod in a JVM of its own on this classpath (the buses and registries
     * are static, as in the game), types the lines, and returns all it printed.
     */
    public static String play(Path worldFolder, Class<?> modClass, String lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Host.class.getName(), worldFolder.toString(), modClass.getName())
                .redirectErrorStream(true)
                .start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(lines.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    private void perform(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "screen" -> printScreen();
            case "type" -> {
                String[] field = line.substring("type ".length()).split("=", 2);
                widget(EditBox.class, field[0], true).setValue(field[1]);
            }
            case "press" -> widget(AbstractButton.class, line.substring("press ".length()), false).onPress();
            default -> {
                if (line.startsWith("/")) {
                    command(new CommandSourceStack(server, null, 4), line.substring(1));
                } else {
                    act(words, line);
                }
            }
        }
    }

    /** Logs the player in with an offline-mode UUID, the same for the same name at every start. */
    private void join(String name, boolean operator) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, new GameProfile(id, name), operator ? 4 : 0);
        server.addPlayer(player);
        if (Minecraft.getInstance().player == null) {
            Minecraft.getInstance().player = player;
        }
        post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void tick(int ticks) {
        // Only the Post event is posted, after the whole server tick, while the game posts Pre and
        // Post around each player's own tick inside the server tick.
        for (int tick = 0; tick < ticks; tick++) {
            server.tick();
            for (ServerPlayer player : List.copyOf(server.getPlayers())) {
                player.tickCount++;
                post(new PlayerTickEvent.Post(player));
            }
        }
    }

    /** A player's line: a command, or an action with the item in the main hand (inventory slot 0). */
    private void act(String[] words, String line) {
        ServerPlayer player = server.getPlayer(words[0]);
        if (player == null) {
            throw new IllegalArgumentException("unknown player " + words[0]);
        }
        if (words[1].startsWith("/")) {
            command(player.createCommandSourceStack(), line.substring(line.indexOf('/') + 1));
            return;
        }
        ItemStack held = player.getInventory().getItem(0);
        Level level = player.level();
        switch (words[1]) {
            case "use" -> held.getItem().use(level, player, InteractionHand.MAIN_HAND);
            case "useon" -> {
                BlockPos pos = player.blockPosition();
                // The block is placed at the player's own position, and useOn always follows the
                // event, while in the game a canceled RightClickBlock stops the item's use.
                level.setBlock(pos, lookup(BuiltInRegistries.BLOCK, words[2]).defaultBlockState());
                post(new PlayerInteractEvent.RightClickBlock(player, pos));
                held.getItem().useOn(new UseOnContext(player));
            }
            case "interact" -> {
                LivingEntity target = new LivingEntity(lookup(BuiltInRegistries.ENTITY_TYPE, words[2]), level, UUID.randomUUID());
                // Both events and the item's interaction always run here, while in the game a
                // canceled or handled event stops the later steps.
                post(new PlayerInteractEvent.EntityInteractSpecific(player, target));
                post(new PlayerInteractEvent.EntityInteract(player, target));
                held.getItem().interactLivingEntity(held, player, target, InteractionHand.MAIN_HAND);
            }
            case "kill" -> post(new LivingDeathEvent(
                    new LivingEntity(lookup(BuiltInRegistries.ENTITY_TYPE, words[2]), level, UUID.randomUUID()), new DamageSource(player)));
            case "craft" -> {
                ItemStack crafted = stack(words);
                player.getInventory().add(crafted);
                post(new PlayerEvent.ItemCraftedEvent(player, crafted));
            }
            case "give" -> player.getInventory().add(stack(words));
            case "tp" -> {
                Level destination = server.getLevel(words[2]);
                if (destination == null) {
                    throw new IllegalArgumentException("unknown dimension " + words[2]);
                }
                player.teleportTo(destination, new BlockPos(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
            }
            case "inventory" -> {
                for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                    ItemStack stack = player.getInventory().getItem(slot);
                    if (!stack.isEmpty()) {
                        System.out.println(words[0] + " slot " + slot + ": " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount());
                    }
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private void command(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException exception) {
            source.sendFailure(Component.literal(exception.getMessage()));
        }
    }

    private static void post(Event event) {
        NeoForge.EVENT_BUS.post(event);
    }

    private static ItemStack stack(String[] words) {
        return new ItemStack(lookup(BuiltInRegistries.ITEM, words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
    }

    /** As in the game, an id that is not registered is unknown. */
    private static <T> T lookup(Registry<T> registry, String id) {
        Identifier identifier = Identifier.tryParse(id);
        return (identifier == null ? Optional.<T>empty() : registry.getOptional(identifier))
                .orElseThrow(() -> new IllegalArgumentException("unknown id " + id));
    }

    private static void printScreen() {
        Screen screen = Minecraft.getInstance().gui.getScreen();
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        System.out.println("screen " + screen.getTitle().getString());
        screen.renderables().forEach(widget -> System.out.println("  " + widget));
    }

    /** The open screen's first widget of that kind whose message is the text, or with a button starts with it. */
    private static <T extends AbstractWidget> T widget(Class<T> kind, String text, boolean whole) {
        Screen screen = Minecraft.getInstance().gui.getScreen();
        for (AbstractWidget widget : screen == null ? List.<AbstractWidget>of() : screen.renderables()) {
            String message = widget.getMessage().getString();
            if (kind.isInstance(widget) && (whole ? message.equals(text) : message.startsWith(text))) {
                return kind.cast(widget);
            }
        }
        throw new IllegalArgumentException(screen == null ? "no screen" : "no " + kind.getSimpleName() + " " + text);
    }
}
