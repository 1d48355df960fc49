/*
 * Hooks the return of class_1863's method_8132 recipe lookup. On the server, and only for
 * class_3956.field_17545 lookups, the first craft of a restricted result requires a minimum
 * field_7520 level. isRestrictedItem and getRequiredLevel decide restriction and level by
 * substring tests on the result item's lower-cased string form. findCraftingPlayer finds the
 * player who owns the crafting inventory by scanning slot owners. A lookup that passes sets a
 * per-item scoreboard score, and a positive score lets later lookups through unchecked. A player
 * below the level gets an empty Optional and a message instead.
 */
package dralaren.modid.mixin;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gates crafting-recipe lookup (getFirstMatch) rather than the craft itself, so the check runs
 * every time a match is looked up.
 */
@Mixin(class_1863.class)
public class CraftingExperienceMixin {
    /**
     * Shared by hasPlayerCraftedBefore and markItemAsCrafted, so both read and write the same
     * per-item objective.
     */
    @Unique
    private static final String CRAFTING_KNOWLEDGE_PREFIX = "craft_know_";

    /**
     * Runs at RETURN, so cir.getReturnValue() already holds the original match; the handler can
     * only replace it with an empty Optional.
     */
    @Inject(method = "method_8132", at = @At("RETURN"), cancellable = true)
    private <C extends class_1263, T extends class_1860<C>> void onGetFirstMatch(
            class_3956<T> recipeType,
            C inventory,
            class_1937 world,
            CallbackInfoReturnable<Optional<T>> cir) {

        // Lookups of other types, lookups with no match, and worlds whose method_8608 is true keep
        // their original result.
        if (recipeType == class_3956.field_17545 && cir.getReturnValue().isPresent() && !world.method_8608()) {
            T recipe = cir.getReturnValue().get();
            class_5455 registryManager = world.method_30349();
            // method_8110 with the registry manager yields the recipe's output stack, and that
            // stack's item decides both restriction and level.
            class_1799 result = recipe.method_8110(registryManager);

            if (isRestrictedItem(result)) {
                int requiredLevel = getRequiredLevel(result);
                // If no listed player's handler holds this inventory, craftingPlayer is null and
                // the match is returned unchanged.
                class_3222 craftingPlayer = findCraftingPlayer(inventory, world);

                if (craftingPlayer != null) {
                    // A positive score means the item is already unlocked, so the level is not
                    // checked again, even if the player's level has since dropped.
                    if (hasPlayerCraftedBefore(craftingPlayer, result)) {
                        return;
                    }

                    // The unlock is recorded on this lookup, whether or not the player then takes
                    // the result.
                    if (craftingPlayer.field_7520 >= requiredLevel) {
                        markItemAsCrafted(craftingPlayer, result);
                    } else {
                        // Below the level the match is replaced with empty; for example, a
                        // stone_pickaxe (level 10) looked up by a level-7 player yields empty and
                        // a message naming level 10, sent on every failed lookup.
                        cir.setReturnValue(Optional.empty());
                        craftingPlayer.method_7353(
                                class_2561.method_43470("You need to be level " + requiredLevel +
                                        " to craft " + result.method_7964().getString() +
                                        " for the first time."),
                                true
                        );
                    }
                }
            }
        }
    }

    @Unique
    private boolean hasPlayerCraftedBefore(class_3222 player, class_1799 result) {
        String objectiveName = getObjectiveNameForItem(result);
        // Objectives live on the server scoreboard from method_5682().method_3845(), and each
        // player's entry is keyed by the method_5477 string.
        class_269 scoreboard = player.method_5682().method_3845();
        class_266 objective = scoreboard.method_1165(objectiveName);

        // A missing objective means no player has unlocked this item yet.
        if (objective == null) return false;
        return scoreboard.method_1180(player.method_5477().getString(), objective).method_1126() > 0;
    }

    @Unique
    private void markItemAsCrafted(class_3222 player, class_1799 result) {
        String objectiveName = getObjectiveNameForItem(result);
        class_269 scoreboard = player.method_5682().method_3845();

        // The objective is created on the first unlock, with a display name built from the
        // result's method_7964 text.
        if (scoreboard.method_1165(objectiveName) == null) {
            scoreboard.method_1168(
                    objectiveName,
                    class_274.field_1468,
                    class_2561.method_43470("Crafted: " + result.method_7964().getString()),
                    class_274.class_275.field_1472
            );
        }

        // The objective is fetched again because it may have just been created; a score of 1 is
        // what hasPlayerCraftedBefore treats as unlocked.
        scoreboard.method_1180(player.method_5477().getString(),
                        scoreboard.method_1165(objectiveName))
                .method_1128(1);
    }

    /**
     * The name is the prefix plus the item key, for example "craft_know_stone_pickaxe".
     */
    @Unique
    private String getObjectiveNameForItem(class_1799 stack) {
        // Built from the item rather than the stack, so stacks of the same item share one
        // objective whatever their count.
        return CRAFTING_KNOWLEDGE_PREFIX + stack.method_7909().toString();
    }

    /**
     * Returns the first player whose open handler, or failing that whose own inventory handler,
     * has a slot backed by this inventory. Returns null when none does.
     */
    private <C extends class_1263> class_3222 findCraftingPlayer(C inventory, class_1937 world) {
        // Players come from method_8503().method_3760().method_14571(); each player's field_7512
        // handler is tried before field_7498, and the first match in list order wins.
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            // field_7512 may be null, so it is checked before its slots are scanned.
            if (player.field_7512 != null && isInventoryInScreenHandler(player.field_7512, inventory)) {
                return player;
            }
            if (isInventoryInScreenHandler(player.field_7498, inventory)) {
                return player;
            }
        }
        return null;
    }

    private <C extends class_1263> boolean isInventoryInScreenHandler(class_1703 handler, C inventory) {
        // Slot owners (field_7871) are compared by reference, so only this exact inventory object
        // matches.
        for (int i = 0; i < handler.field_7761.size(); i++) {
            if (handler.field_7761.get(i).field_7871 == inventory) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item is restricted when its lower-cased string form contains any keyword anywhere, not
     * only as a whole word, except "stone" within redstone or grindstone and "bow" within bowl.
     */
    private boolean isRestrictedItem(class_1799 stack) {
        String itemName = stack.method_7909().toString().toLowerCase();
        // For example, "iron_pickaxe" matches "iron", while "bowl" fails the bow test and contains
        // no other keyword, so it stays unrestricted.
        return (itemName.contains("stone") && !itemName.contains("redstone") && !itemName.contains("grindstone")) ||
                itemName.contains("iron") ||
                itemName.contains("diamond") ||
                itemName.contains("netherite") ||
                (itemName.contains("bow") && !itemName.contains("bowl")) ||
                itemName.contains("crossbow") ||
                itemName.contains("shield") ||
                itemName.contains("fishing_rod") ||
                itemName.contains("flint_and_steel") ||
                itemName.contains("enchanting_table") ||
                itemName.contains("anvil") ||
                itemName.contains("brewing_stand") ||
                itemName.contains("furnace") ||
                itemName.contains("blast_furnace") ||
                itemName.contains("smoker") ||
                itemName.contains("repeater") ||
                itemName.contains("comparator") ||
                itemName.contains("redstone_lamp") ||
                itemName.contains("dispenser") ||
                itemName.contains("observer") ||
                itemName.contains("piston") ||
                itemName.contains("hopper") ||
                itemName.contains("calibrated_sculk_sensor") ||
                itemName.contains("daylight_detector") ||
                itemName.contains("minecart") ||
                itemName.contains("smithing_template") ||
                itemName.contains("golden_apple") ||
                itemName.contains("golden_carrot") ||
                itemName.contains("end_crystal") ||
                itemName.contains("anchor") ||
                itemName.contains("cobweb") ||
                itemName.contains("bucket") ||
                itemName.contains("ender_eye") ||
                itemName.contains("firework_rocket");
    }

    /**
     * Tests run in order and the first match returns, so the group checks come before the material
     * checks; for example, "hopper" returns 15 from the second group and "diamond_sword" returns
     * 30 at the diamond test.
     */
    private int getRequiredLevel(class_1799 stack) {
        String itemName = stack.method_7909().toString().toLowerCase();

        // Check grouped special items first
        if (itemName.contains("repeater") || itemName.contains("comparator") ||
                itemName.contains("redstone_lamp") || itemName.contains("dispenser") ||
                itemName.contains("observer")) {
            return 10;  // Basic redstone components - low requirement
        }
        if (itemName.contains("piston") || itemName.contains("hopper") ||
                itemName.contains("golden_apple")) {
            return 15;  // Mid-tier items - moderate requirement
        }
        if (itemName.contains("daylight_detector") || itemName.contains("minecart")) {
            return 20;  // Complex components - higher requirement
        }
        if (itemName.contains("calibrated_sculk_sensor") || itemName.contains("smithing_template")) {
            return 25;  // Advanced items - highest requirement in this group
        }

        // Check base materials - these apply to both tools and armor
        if (itemName.contains("stone")) return 10;
        if (itemName.contains("iron")) return 20;
        if (itemName.contains("diamond")) return 30;
        if (itemName.contains("netherite")) return 45;

        // Check specialized items - these apply regardless of material
        if (itemName.contains("bow") && !itemName.contains("crossbow")) return 5;
        // Reached because the bow test above excludes "crossbow", which also contains "bow"; the
        // furnace test below does the same for "blast_furnace".
        if (itemName.contains("crossbow")) return 10;
        if (itemName.contains("shield")) return 5;
        if (itemName.contains("fishing_rod")) return 5;
        if (itemName.contains("flint_and_steel")) return 10;
        if (itemName.contains("enchanting_table")) return 30;
        if (itemName.contains("anvil")) return 25;
        if (itemName.contains("golden_carrot")) return 10;    // Special food item
        if (itemName.contains("end_crystal")) return 45;      // Rare item
        if (itemName.contains("anchor")) return 35;           // Nether item
        if (itemName.contains("cobweb")) return 5;            // Utility item
        if (itemName.contains("bucket")) return 3;            // Basic utility
        if (itemName.contains("ender_eye")) return 30;        // End portal activator
        if (itemName.contains("firework_rocket")) return 35;  // Advanced crafting
        if (itemName.contains("brewing_stand")) return 20;
        if (itemName.contains("furnace") && !itemName.contains("blast_furnace")) return 5;
        if (itemName.contains("blast_furnace") || itemName.contains("smoker")) return 10;

        // Names matching no test get 0, which any player with a non-negative field_7520 meets.
        return 0;
    }
}
