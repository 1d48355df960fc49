// Stand-in for Minecraft 1.20.1's ShovelItem (class_1821).
package net.minecraft;

public class class_1821 extends class_1766 {
    public class_1821(String id, float miningSpeed) { super(id, miningSpeed, class_3481.SHOVEL_MINEABLE); }
}
