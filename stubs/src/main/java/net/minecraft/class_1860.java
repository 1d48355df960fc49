// Stand-in for Minecraft 1.20.1's Recipe (class_1860), here a plain shapeless recipe.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1860<C extends class_1263> {
    final class_3956<?> type;
    private final class_1799 output;
    private final List<class_1792> ingredients;

    public class_1860(class_3956<?> type, class_1799 output, class_1792... ingredients) {
        this.type = type;
        this.output = output;
        this.ingredients = List.of(ingredients);
    }

    /**
     * Positions are ignored, as in a shapeless recipe: ingredients A and B fit a grid holding B
     * then A, but A with A fails.
     */
    public boolean matches(class_1263 inventory) {
        List<class_1792> left = new ArrayList<>(ingredients);
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 stack = inventory.getStack(i);
            if (!stack.isEmpty() && !left.remove(stack.method_7909())) return false;
        }
        return left.isEmpty();
    }

    public class_1799 method_8110(class_5455 registryManager) { return output; }
}
