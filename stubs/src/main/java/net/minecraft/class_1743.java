// Stand-in for Minecraft 1.20.1's AxeItem (class_1743).
package net.minecraft;

public class class_1743 extends class_1766 {
    public class_1743(String id, float miningSpeed) { super(id, miningSpeed, class_3481.AXE_MINEABLE); }
}
