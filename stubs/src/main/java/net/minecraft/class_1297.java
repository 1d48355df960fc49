// Stand-in for Minecraft 1.20.1's Entity (class_1297).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public int field_6012;
    private final class_1937 world;
    private double y = 64;
    private final Set<String> commandTags = new HashSet<>();

    public class_1297(class_1937 world) { this.world = world; }

    public void method_5773() { field_6012++; }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public double method_23318() { return y; }

    public void setY(double y) { this.y = y; }

    /**
     * There is no cap here, while Minecraft refuses a new tag once an entity already holds 1024.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }

    public void method_5673(class_1304 slot, class_1799 stack) { }

    /**
     * This always reports a hit, whereas Minecraft's base Entity returns false.
     */
    public boolean method_5643(class_1282 source, float amount) { return true; }
}
