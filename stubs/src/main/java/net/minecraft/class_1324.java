// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    public final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private final double baseValue;

    public class_1324(double baseValue) { this.baseValue = baseValue; }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void method_6200(UUID id) { modifiers.remove(id); }

    /**
     * There is no clamp to the attribute's range, unlike Minecraft: base 20 with +4 and then
     * ×(1+0.5) gives 36.
     */
    public double getValue() {
        double value = baseValue;
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation == class_1322.class_1323.field_6328) value += modifier.value;
        }
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation == class_1322.class_1323.field_6331) value *= 1 + modifier.value;
        }
        return value;
    }
}
