// Stand-in for Fabric API's ResourceManagerHelper: one per resource type, keeping its reload listeners.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) { listeners.add(listener); }

    /**
     * Fabric's helper has no reload method; the game runs its listeners itself, sorted by their
     * declared dependencies.
     */
    public void reload(class_3300 manager) { listeners.forEach(listener -> listener.method_14491(manager)); }
}
