// Stand-in for Minecraft 1.20.1's Inventory (class_1263), here a plain inventory of stacks, as a crafting grid uses.
package net.minecraft;

import java.util.Arrays;

public class class_1263 {
    private final class_1799[] stacks;

    public class_1263(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int size() { return stacks.length; }

    public class_1799 getStack(int slot) { return stacks[slot]; }

    public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }
}
