// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (class_1322) and its Operation (class_1323).
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    public final UUID id;
    public final String name;
    public final double value;
    public final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    /**
     * Minecraft's enum has a third operation, which multiplies the base value.
     */
    public enum class_1323 {
        field_6328, field_6331
    }
}
