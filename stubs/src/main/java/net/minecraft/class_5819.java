// Stand-in for Minecraft 1.20.1's Random (class_5819), over java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) { random = new Random(seed); }

    public float method_43057() { return random.nextFloat(); }
}
