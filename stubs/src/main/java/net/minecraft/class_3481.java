// Stand-in for Minecraft 1.20.1's BlockTags (class_3481).
package net.minecraft;

/**
 * Members are fixed in code, not loaded from data packs.
 */
public class class_3481 {
    public static final class_6862 field_15481 = new class_6862("wool");
    public static final class_6862 PICKAXE_MINEABLE = new class_6862("mineable/pickaxe");
    public static final class_6862 SHOVEL_MINEABLE = new class_6862("mineable/shovel");
    public static final class_6862 AXE_MINEABLE = new class_6862("mineable/axe");
    public static final class_6862 HOE_MINEABLE = new class_6862("mineable/hoe");
}
