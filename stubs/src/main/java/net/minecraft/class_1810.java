// Stand-in for Minecraft 1.20.1's PickaxeItem (class_1810).
package net.minecraft;

public class class_1810 extends class_1766 {
    public class_1810(String id, float miningSpeed) { super(id, miningSpeed, class_3481.PICKAXE_MINEABLE); }
}
