// Stand-in for Minecraft 1.20.1's dedicated server: one world, its scoreboard and the players; main runs typed commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Optional;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_269 scoreboard = new class_269();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_3218 world = new class_3218(this);

    public MinecraftServer() {
        StandInLoader.runEntrypoints();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
        ResourceManagerHelper.get(class_3264.field_14190).reload(id -> Optional.ofNullable(
                ClassLoader.getSystemResource("data/" + id.namespace + "/" + id.path)).map(class_3298::new));
    }

    public class_269 method_3845() { return scoreboard; }

    public class_3324 method_3760() { return playerManager; }

    public class_3222 joinPlayer(String name, int permissionLevel) {
        class_3222 player = new class_3222(world, name, permissionLevel);
        playerManager.method_14571().add(player);
        return player;
    }

    public void tick() {
        // Unlike Minecraft's server tick, which also runs worlds, chunks and scheduled tasks, this
        // one only increments world.time and ticks each joined player.
        world.time++;
        playerManager.method_14571().forEach(class_1297::method_5773);
    }

    public int runCommand(class_3222 player, String line) throws CommandSyntaxException {
        return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new class_2168(player));
    }

    /**
     * Minecraft launches its dedicated server from a separate Main class, whereas this stub reads
     * commands line by line from standard input for one level-4 player.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.joinPlayer("Player", 4);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                server.runCommand(player, line.trim());
            } catch (CommandSyntaxException e) {
                player.messages.add("Error: " + e.getMessage());
            }
            player.messages.forEach(System.out::println);
            player.messages.clear();
        }
    }
}
