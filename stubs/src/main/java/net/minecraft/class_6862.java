// Stand-in for Minecraft 1.20.1's TagKey (class_6862).
package net.minecraft;

public class class_6862 {
    public final String id;

    public class_6862(String id) { this.id = id; }
}
