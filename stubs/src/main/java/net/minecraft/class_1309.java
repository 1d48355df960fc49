// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): equipment slots and attributes.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * Equipping only stores the stack, without the equip effects Minecraft's mobs run.
 */
public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_5131 attributes = new class_5131();

    public class_1309(class_1937 world) { super(world); }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 getEquippedStack(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public class_1799 method_6047() { return getEquippedStack(class_1304.field_6173); }

    public class_5131 method_6127() { return attributes; }
}
