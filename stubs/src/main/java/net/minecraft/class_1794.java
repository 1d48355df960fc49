// Stand-in for Minecraft 1.20.1's HoeItem (class_1794).
package net.minecraft;

public class class_1794 extends class_1766 {
    public class_1794(String id, float miningSpeed) { super(id, miningSpeed, class_3481.HOE_MINEABLE); }
}
