// Stand-in for Minecraft 1.20.1's World (class_1937): a server-side world whose time the server advances.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public boolean field_9236;
    public long time;
    private final MinecraftServer server;
    private final class_5455 registryManager = new class_5455();

    public class_1937(MinecraftServer server) { this.server = server; }

    public boolean method_8608() { return field_9236; }

    public class_5455 method_30349() { return registryManager; }

    public class_269 method_8428() { return server.method_3845(); }

    public MinecraftServer method_8503() { return server; }

    public long method_8510() { return time; }
}
