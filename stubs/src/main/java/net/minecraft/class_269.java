// Stand-in for Minecraft 1.20.1's Scoreboard (class_269); like Minecraft, it keeps a score under a null objective too.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new HashMap<>();

    public class_266 method_1165(String name) { return objectives.get(name); }

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType) {
        class_266 objective = new class_266(name);
        objectives.put(name, objective);
        return objective;
    }

    public class_267 method_1180(String player, class_266 objective) {
        return scores.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(objective, o -> new class_267());
    }
}
