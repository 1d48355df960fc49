// Stand-in for Minecraft 1.20.1's BedBlock (class_2244).
package net.minecraft;

public class class_2244 extends class_2248 {
    public class_2244(float hardness, class_6862... tags) { super(hardness, tags); }
}
