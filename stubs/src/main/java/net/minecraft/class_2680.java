// Stand-in for Minecraft 1.20.1's BlockState (class_2680).
package net.minecraft;

/**
 * Tags come from the block's constructor, not loaded tag data.
 */
public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) { this.block = block; }

    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness; }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public boolean method_26164(class_6862 tag) { return block.tags.contains(tag); }
}
