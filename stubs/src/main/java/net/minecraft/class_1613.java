// Stand-in for Minecraft 1.20.1's SkeletonEntity (class_1613).
package net.minecraft;

public class class_1613 extends class_1308 {
    public class_1613(class_1937 world) { super(world); }
}
