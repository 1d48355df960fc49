// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134), with a player's base values.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23719 = new class_1320(0.1);
    public static final class_1320 field_23723 = new class_1320(4.0);
}
