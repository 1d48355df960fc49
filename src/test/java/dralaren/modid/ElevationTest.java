/*
 * Checks that the attribute read through method_26842 on the player falls with height: after 20
 * ticks at y 150 it must be 0.09, at y 400 0.06, and at y 64 back to 0.1 with no modifiers left,
 * while no tick may leave more than one modifier on it.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ElevationTest {
    @Test
    void playersMoveSlowerHighUp() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.joinPlayer("Steve", 0);
        class_1324 speed = player.method_6127().method_26842(class_5134.field_23719);
        double[][] heightsAndSpeeds = {{150, 0.09}, {400, 0.06}, {64, 0.1}};
        for (double[] heightAndSpeed : heightsAndSpeeds) {
            player.setY(heightAndSpeed[0]);
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
                assertTrue(speed.modifiers.size() <= 1);
            }
            assertEquals(heightAndSpeed[1], speed.getValue(), 1e-9);
        }
        assertTrue(speed.modifiers.isEmpty());
    }
}
