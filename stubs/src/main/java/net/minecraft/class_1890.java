// Stand-in for Minecraft 1.20.1's EnchantmentHelper (class_1890): records the level on the stack.
package net.minecraft;

public class class_1890 {
    public static class_1799 method_8233(class_5819 random, class_1799 stack, int level, boolean treasureAllowed) {
        stack.enchantmentLevel = level;
        return stack;
    }
}
