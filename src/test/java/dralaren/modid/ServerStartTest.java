/*
 * Starts one server for all the tests while capturing what it prints, and joins a player through
 * joinPlayer with 4 as its second argument. The tests share that player and clear its messages
 * before each command. They check the startup log lines, the count of handler$ methods that mixins
 * add to class_1657, and the replies of three commands, among them proficiency, which stores a
 * fraction as a whole score in hundredths of a percent.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1657;
import net.minecraft.class_274;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerStartTest {
    static String log;
    static MinecraftServer server;
    static class_3222 player;

    @BeforeAll
    static void start() {
        // The server is assigned inside the lambda so that its construction, and with it its
        // output, falls within the capture.
        log = AdvancementsTest.logOf(() -> server = new MinecraftServer());
        player = server.joinPlayer("Steve", 4);
    }

    @Test
    void loadsFromItsEntrypointWithTheMixinsApplied() {
        assertTrue(log.contains("DralaRen mod is initializing!"));
        assertTrue(log.contains("Block breaking mechanics is modified."));
        assertTrue(log.contains("New Advancements are added."));
        // Mixin adds each injector as a handler$... method: break speed, attack and the two tick ones.
        assertEquals(4, Arrays.stream(class_1657.class.getDeclaredMethods())
                .filter(method -> method.getName().startsWith("handler$")).count());
    }

    @Test
    void craftingInfoAnswersItsFiveLines() throws CommandSyntaxException {
        player.messages.clear();
        server.runCommand(player, "/craftinginfo");
        assertEquals(List.of("Crafting Level Requirements:", "Stone items: Level 10", "Iron items: Level 20",
                "Diamond items: Level 30", "Netherite items: Level 45"), player.messages);
    }

    @Test
    void proficiencyStoresTheScoreInHundredths() throws CommandSyntaxException {
        server.method_3845().method_1168("sword_prof", class_274.field_1468, class_2561.method_43470("Sword"), class_274.class_275.field_1472);
        player.messages.clear();
        // The argument times 10000 gives the score: 0.4567 is stored as 4567 and reported as
        // 45.67%.
        server.runCommand(player, "proficiency sword 0.4567");
        assertEquals(4567, server.method_3845().method_1180("Steve", server.method_3845().method_1165("sword_prof")).method_1126());
        assertEquals(List.of("Set sword proficiency to 45.67%"), player.messages);

        // 1.5 must be refused, and so must the same command from Alex, who joined with 1 instead
        // of 4.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand(player, "/proficiency sword 1.5"));
        assertThrows(CommandSyntaxException.class, () -> server.runCommand(server.joinPlayer("Alex", 1), "/proficiency sword 0.5"));
    }

    @Test
    void xpCraftingAnswersItsList() throws CommandSyntaxException {
        player.messages.clear();
        server.runCommand(player, "/xpcrafting");
        assertEquals(40, player.messages.size());
        assertEquals("§7- End Crystal", player.messages.get(39));
    }
}
