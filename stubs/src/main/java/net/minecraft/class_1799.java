// Stand-in for Minecraft 1.20.1's ItemStack (class_1799); enchantmentLevel is what EnchantmentHelper gave it.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR);
    private final class_1792 item;
    public int enchantmentLevel;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }

    public boolean isEmpty() { return item == class_1802.AIR; }

    public boolean method_7951(class_2680 state) { return item.isSuitableFor(state); }

    public float getMiningSpeed(class_2680 state) { return item.getMiningSpeed(state); }

    /**
     * The name is built from the item id, so diamond_pickaxe gives Diamond Pickaxe; Minecraft uses
     * a translation key instead.
     */
    public class_2561 method_7964() {
        return class_2561.method_43470(Arrays.stream(item.toString().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }
}
