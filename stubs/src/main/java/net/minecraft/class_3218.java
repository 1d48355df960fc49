// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): fires ENTITY_LOAD for each entity added to it.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_5819 random = new class_5819(System.nanoTime());
    public class_1267 difficulty = class_1267.field_5805;

    public class_3218(MinecraftServer server) { super(server); }

    public class_5819 method_8409() { return random; }

    public class_1267 method_8407() { return difficulty; }

    public void spawnEntity(class_1297 entity) { ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this); }
}
