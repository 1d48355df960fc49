/*
 * Checks that the score for the held tool's kind sets the attribute that attackSpeed reads, and
 * that credited hits on a class_1642 raise that score. Each test gets a fresh server and a player
 * joined with 4; hold puts an item in field_6173 and ticks once before any check, and score reads
 * Steve's scoreboard value for an objective. Scores count hundredths of a percent, so /proficiency
 * sword 0.5 stores 5000.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ToolProficiencyTest {
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = server.joinPlayer("Steve", 4);
    final class_1642 zombie = new class_1642(server.world);

    void hold(class_1792 item) {
        player.method_5673(class_1304.field_6173, new class_1799(item));
        server.tick();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    double attackSpeed() {
        return player.method_6127().method_26842(class_5134.field_23723).getValue();
    }

    int score(String objective) {
        return server.method_3845().method_1180("Steve", server.method_3845().method_1165(objective)).method_1126();
    }

    @Test
    void aSwordTrainsWithCreditedHits() throws Exception {
        class_1792 sword = new class_1829("diamond_sword");
        hold(sword);
        assertEquals(List.of("[action bar] §6Tool Proficiency: Sword is at 0%. Hit enemies to increase proficiency."), player.messages);
        assertEquals(3.2, attackSpeed(), 1e-6);
        hold(class_1802.AIR);
        hold(sword);
        // Taking the sword up again after an empty hand must not repeat the prompt.
        assertEquals(1, player.messages.size());

        server.runCommand(player, "/proficiency sword 0.5");
        server.tick();
        assertEquals(3.6, attackSpeed(), 1e-6);

        // A hit is credited only after enough ticks have passed: after 10 ticks a hit adds 10
        // (5000 to 5010), while the hit one tick later adds nothing.
        ticks(10);
        player.method_7324(zombie);
        server.tick();
        player.method_7324(zombie);
        assertEquals(5010, score("sword_prof"));
        ticks(10);
        player.method_7324(zombie);
        assertEquals(5020, score("sword_prof"));

        server.runCommand(player, "/proficiency sword 0.1249");
        player.messages.clear();
        ticks(10);
        player.method_7324(zombie);
        // 1249 plus 10 for the hit gives 1259, shown to one decimal as 12.6%.
        assertTrue(player.messages.get(0).startsWith("[action bar] §6Sword Training Progress: 12.6%"), player.messages.toString());

        hold(class_1802.AIR);
        assertEquals(4.0, attackSpeed(), 1e-6);
    }

    @Test
    void otherToolsTrainFasterInQuarterStepsUpToAHundred() throws Exception {
        hold(new class_1743("diamond_axe", 8.0F));
        assertEquals(3.6, attackSpeed(), 1e-6);
        server.runCommand(player, "/proficiency axe 0.249");
        player.messages.clear();
        ticks(10);
        player.method_7324(zombie);
        // The axe gains 20 a hit where the sword gains 10: 2490 becomes 2510, shown as 25.1%.
        assertEquals(2510, score("axe_prof"));
        assertTrue(player.messages.get(0).contains("Axe Training Progress: 25.1%"), player.messages.toString());

        server.runCommand(player, "/proficiency axe 0.999");
        // 9990 plus 20 stops at 10000, and a further hit leaves it there.
        for (int hit = 0; hit < 2; hit++) {
            ticks(10);
            player.method_7324(zombie);
            assertEquals(10000, score("axe_prof"));
        }
        server.tick();
        assertEquals(4.0, attackSpeed(), 1e-6);
    }
}
