/*
 * Checks that finding a crafting match can hinge on a level held in the player's field_7520, and
 * that a refusal reaches the player as a message. crafts registers a recipe from a fresh
 * ingredient item to the named item, puts one of that ingredient in slot 0 of the given inventory
 * and asks the shared recipe manager for a field_17545 match. The grid is the inventory behind the
 * first slot of field_7498; a new four-slot inventory, and a furnace opened as field_7512 for
 * SMELTING, match with no level.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class CraftingExperienceTest {
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = server.joinPlayer("Steve", 0);
    final class_1263 grid = player.field_7498.field_7761.get(0).field_7871;
    final class_1863 recipes = new class_1863();
    /**
     * Numbers the ingredients so that each recipe has its own, and the stack placed by a crafts
     * call matches only the recipe that call added.
     */
    int ingredients;

    // Adds a recipe for the item, puts its ingredient alone in the grid and looks the match up.
    boolean crafts(String itemId, class_1263 inventory) {
        class_1792 ingredient = new class_1792("ingredient_" + ingredients++);
        recipes.add(new class_1860<>(class_3956.field_17545, new class_1799(new class_1792(itemId)), ingredient));
        inventory.setStack(0, new class_1799(ingredient));
        return recipes.method_8132(class_3956.field_17545, inventory, server.world).isPresent();
    }

    @Test
    void aRestrictedItemNeedsItsLevelTheFirstTime() {
        assertTrue(crafts("stone_pickaxe", new class_1263(4)));
        assertTrue(player.messages.isEmpty());

        assertFalse(crafts("stone_pickaxe", grid));
        assertEquals(List.of("[action bar] You need to be level 10 to craft Stone Pickaxe for the first time."), player.messages);
        // With field_7520 at 10 the grid matches, and once it has matched it still does after
        // field_7520 drops back to 0, so the level is only asked for until the item is first
        // crafted.
        player.field_7520 = 10;
        assertTrue(recipes.method_8132(class_3956.field_17545, grid, server.world).isPresent());
        player.field_7520 = 0;
        assertTrue(recipes.method_8132(class_3956.field_17545, grid, server.world).isPresent());

        player.field_7520 = 2;
        assertFalse(crafts("bucket", grid));
        for (String item : List.of("crafting_table", "bowl", "redstone_torch", "grindstone")) assertTrue(crafts(item, grid), item);

        // Their keys' hashes agree modulo 1000.
        player.field_7520 = 20;
        assertTrue(crafts("iron_shovel", grid));
        assertFalse(crafts("diamond_boots", grid));
    }

    @Test
    void smeltingInAnOpenFurnaceNeedsNoLevel() {
        class_1263 furnace = new class_1263(3);
        player.field_7512 = new class_1703(furnace);
        class_1792 rawIron = new class_1792("raw_iron");
        recipes.add(new class_1860<>(class_3956.SMELTING, new class_1799(new class_1792("iron_ingot")), rawIron));
        furnace.setStack(0, new class_1799(rawIron));
        assertTrue(recipes.method_8132(class_3956.SMELTING, furnace, server.world).isPresent());
    }

    @Test
    void levelsAsCraftingShowsThem() {
        for (String rule : List.of("hopper_minecart 15", "crossbow 10", "bow 5", "blast_furnace 10", "furnace 5", "iron_pickaxe 20")) {
            String[] item = rule.split(" ");
            // Cleared so that get(0) is the message from this rule's item.
            player.messages.clear();
            assertFalse(crafts(item[0], grid), rule);
            // The space after the number keeps, e.g., 'level 5 ' for bow from matching a message
            // that names level 50.
            assertTrue(player.messages.get(0).contains("level " + item[1] + " "), rule + ": " + player.messages);
        }
    }
}
