// Stand-in for Minecraft 1.20.1's Slot (class_1735).
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;

    public class_1735(class_1263 inventory) { field_7871 = inventory; }
}
