// Stand-in for Minecraft 1.20.1's AttributeContainer (class_5131).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new HashMap<>();

    public class_1324 method_26842(class_1320 attribute) {
        // Any missing instance is created, whereas Minecraft returns null for unregistered
        // attributes.
        return instances.computeIfAbsent(attribute, a -> new class_1324(a.defaultValue));
    }
}
