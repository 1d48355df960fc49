// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): a player typing a command.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }

    public boolean method_9259(int level) { return player.permissionLevel >= level; }

    public class_3222 method_44023() { return player; }

    public MinecraftServer method_9211() { return player.method_5682(); }

    public void method_45068(class_2561 message) { player.method_7353(message, false); }
}
