// Stand-in for Minecraft 1.20.1's Items (class_1802): the items the mod names, with their registry ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = new class_1792("air");
    public static final class_1792 field_8377 = new class_1810("diamond_pickaxe", 8.0F);
    public static final class_1792 field_8250 = new class_1821("diamond_shovel", 8.0F);
    public static final class_1792 field_8556 = new class_1743("diamond_axe", 8.0F);
    public static final class_1792 field_8527 = new class_1794("diamond_hoe", 8.0F);
    public static final class_1792 field_8371 = new class_1829("iron_sword");
    public static final class_1792 field_8699 = new class_1821("iron_shovel", 6.0F);
    public static final class_1792 field_8475 = new class_1743("iron_axe", 6.0F);
    /**
     * The bow and the armor are plain items here, not Minecraft's bow and armor item subclasses,
     * so they suit no block and mine at 1.0.
     */
    public static final class_1792 field_8102 = new class_1792("bow");
    public static final class_1792 field_8267 = new class_1792("leather_helmet");
    public static final class_1792 field_8577 = new class_1792("leather_chestplate");
    public static final class_1792 field_8570 = new class_1792("leather_leggings");
    public static final class_1792 field_8370 = new class_1792("leather_boots");
    public static final class_1792 field_8862 = new class_1792("golden_helmet");
    public static final class_1792 field_8678 = new class_1792("golden_chestplate");
    public static final class_1792 field_8416 = new class_1792("golden_leggings");
    public static final class_1792 field_8753 = new class_1792("golden_boots");
    public static final class_1792 field_8283 = new class_1792("chainmail_helmet");
    public static final class_1792 field_8873 = new class_1792("chainmail_chestplate");
    public static final class_1792 field_8218 = new class_1792("chainmail_leggings");
    public static final class_1792 field_8313 = new class_1792("chainmail_boots");
    public static final class_1792 field_8743 = new class_1792("iron_helmet");
    public static final class_1792 field_8523 = new class_1792("iron_chestplate");
    public static final class_1792 field_8396 = new class_1792("iron_leggings");
    public static final class_1792 field_8660 = new class_1792("iron_boots");
    public static final class_1792 field_8805 = new class_1792("diamond_helmet");
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate");
    public static final class_1792 field_8348 = new class_1792("diamond_leggings");
    public static final class_1792 field_8285 = new class_1792("diamond_boots");
}
