/*
 * Counts what the server prints about advancement files by capturing standard error. logOf points
 * System.err at an in-memory buffer while a task runs and restores the old stream in finally, and
 * count tallies the lines that hold a phrase. A full start must report thirteen files found and
 * none missing, each parsing to a JSON object with a criteria member. A reload in which root.json
 * resolves to nothing must warn once and still find the other twelve.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Optional;

import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class AdvancementsTest {
    static String logOf(Runnable run) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(out, true));
        try {
            run.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    static long count(String log, String text) {
        return log.lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void serverStartFindsAllThirteen() throws Exception {
        String log = logOf(MinecraftServer::new);
        assertEquals(13, count(log, "Found advancement file: "));
        assertEquals(0, count(log, "Missing"));
        for (String line : log.lines().filter(line -> line.contains("Found")).toList()) {
            // The name is what follows the first ': ', e.g. root.json, and it is then looked up
            // under data/dralaren/advancements on the classpath.
            String file = line.substring(line.indexOf(": ") + 2);
            try (InputStreamReader reader = new InputStreamReader(
                    ClassLoader.getSystemResourceAsStream("data/dralaren/advancements/" + file))) {
                assertTrue(new JsonParser().parse(reader).getAsJsonObject().has("criteria"), file);
            }
        }
    }

    @Test
    void aMissingFileOnlyWarnsAndTheCheckGoesOn() {
        // Built outside logOf so that the startup's own thirteen finds stay out of the counted
        // log.
        new MinecraftServer();
        String log = logOf(() -> ResourceManagerHelper.get(class_3264.field_14190).reload(
                id -> id.path.equals("advancements/root.json") ? Optional.empty() : Optional.of(new class_3298(null))));
        assertEquals(12, count(log, "Found advancement file: "));
        assertEquals(1, count(log, "Missing advancement file: root.json"));
    }
}
