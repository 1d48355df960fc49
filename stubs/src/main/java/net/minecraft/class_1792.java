// Stand-in for Minecraft 1.20.1's Item (class_1792); toString gives the registry path, as in Minecraft.
package net.minecraft;

public class class_1792 {
    private final String id;
    private final float miningSpeed;

    public class_1792(String id) { this(id, 1.0F); }

    public class_1792(String id, float miningSpeed) {
        this.id = id;
        this.miningSpeed = miningSpeed;
    }

    public class_1799 method_7854() { return new class_1799(this); }

    public boolean isSuitableFor(class_2680 state) { return false; }

    public float getMiningSpeed(class_2680 state) { return isSuitableFor(state) ? miningSpeed : 1.0F; }

    @Override
    public String toString() { return id; }
}
