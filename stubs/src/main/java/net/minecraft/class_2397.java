// Stand-in for Minecraft 1.20.1's LeavesBlock (class_2397).
package net.minecraft;

public class class_2397 extends class_2248 {
    public class_2397(float hardness, class_6862... tags) { super(hardness, tags); }
}
