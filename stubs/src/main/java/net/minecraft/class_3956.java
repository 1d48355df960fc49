// Stand-in for Minecraft 1.20.1's RecipeType (class_3956).
package net.minecraft;

public class class_3956<T extends class_1860<?>> {
    public static final class_3956<class_1860<class_1263>> field_17545 = new class_3956<>();
    public static final class_3956<class_1860<class_1263>> SMELTING = new class_3956<>();
}
