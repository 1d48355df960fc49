/*
 * Tracks per-player proficiency for four tool kinds, held as class_1829, class_1743, class_1810 or
 * class_1821 and keyed "sword", "axe", "pickaxe" and "shovel", and turns it into a modifier on the
 * class_5134.field_23723 attribute. Scoreboard objectives on the world scoreboard store
 * proficiency in hundredths of a percent, plus a once-only hint flag per kind. Each server tick
 * shows any unseen hint, refreshes the modifier for the held kind and removes it from kinds just
 * put away. Credited hits on class_1309 targets raise the score and announce milestones. hadTool
 * and lastHitTimes are per-instance memory only.
 */
package dralaren.modid.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class ToolProficiencyMixin {
    /**
     * Keys match getToolType's four results, so lookups with a non-null tool type always find an
     * objective name.
     */
    @Unique
    private static final Map<String, String> PROFICIENCY_OBJECTIVES = new HashMap<String, String>() {{
        put("sword", "sword_prof");
        put("axe", "axe_prof");
        put("pickaxe", "pickaxe_prof");
        put("shovel", "shovel_prof");
    }};

    /**
     * A hint objective's score becomes 1 once that kind's hint has been shown.
     */
    @Unique
    private static final Map<String, String> HINT_OBJECTIVES = new HashMap<String, String>() {{
        put("sword", "sword_hint_shown");
        put("axe", "axe_hint_shown");
        put("pickaxe", "pickaxe_hint_shown");
        put("shovel", "shovel_hint_shown");
    }};

    /**
     * One fixed UUID per kind, so each kind's modifier can be removed by id without touching the
     * others.
     */
    @Unique
    private static final Map<String, UUID> MODIFIER_IDS = new HashMap<String, UUID>() {{
        put("sword", UUID.fromString("1E1E1E1E-2E2E-3E3E-4E4E-5E5E5E5E5E5E"));
        put("axe", UUID.fromString("2E2E2E2E-3E3E-4E4E-5E5E-6E6E6E6E6E6E"));
        put("pickaxe", UUID.fromString("3E3E3E3E-4E4E-5E5E-6E6E-7E7E7E7E7E7E"));
        put("shovel", UUID.fromString("4E4E4E4E-5E5E-6E6E-7E7E-8E8E8E8E8E8E"));
    }};

    /**
     * Records whether each kind was held on the previous tick; all four keys start present, so get
     * never returns null.
     */
    @Unique
    private Map<String, Boolean> hadTool = new HashMap<String, Boolean>() {{
        put("sword", false);
        put("axe", false);
        put("pickaxe", false);
        put("shovel", false);
    }};

    /**
     * Last credited world time per kind; a missing entry reads as 0.
     */
    @Unique
    private Map<String, Long> lastHitTimes = new HashMap<>();

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Hint and modifier updates run on every server tick, not throttled.
        if (!player.method_37908().field_9236) {
            class_1799 heldItem = player.method_6047();
            String toolType = getToolType(heldItem.method_7909());

            // The hint check creates the hint objective on first use, and the mark then sets the
            // score to 1, so each kind's hint appears once per player name.
            if (toolType != null && !hasSeenToolHint(player, toolType)) {
                showToolHint(player, toolType);
                markToolHintAsShown(player, toolType);
            }

            // Runs even when no tool is held, so the modifier of a kind just put away is removed.
            updateToolState(player, heldItem);
        }
    }

    /**
     * Fires right after target.method_5643 returns inside method_7324; the boolean it returns is
     * not read here.
     */
    @Inject(method = "method_7324", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z",
            shift = At.Shift.AFTER))
    private void onSuccessfulAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.method_37908().field_9236 && target instanceof class_1309) {
            class_1799 heldItem = player.method_6047();
            String toolType = getToolType(heldItem.method_7909());

            if (toolType != null) {
                long currentTime = player.method_37908().method_8510();
                // With no prior hit, the default 0 passes the gap test whenever the world time is
                // at least 10.
                long lastHitTime = lastHitTimes.getOrDefault(toolType, 0L);

                // Only hits whose world times are at least 10 ticks apart are credited for the
                // same tool type.
                if (currentTime - lastHitTime >= 10) {
                    processToolHit(player, toolType);
                    lastHitTimes.put(toolType, currentTime);
                }
            }
        }
    }

    @Unique
    private void processToolHit(class_1657 player, String toolType) {
        // The objective is created first because setProficiency skips the write when it is
        // missing.
        ensureObjectiveExists(player, toolType);
        float currentProficiency = getProficiency(player, toolType);

        if (currentProficiency < 100) {
            // Swords gain 0.1 per credited hit and the other kinds 0.2, so reaching the cap of 100
            // takes about 1000 or 500 hits.
            float increase = toolType.equals("sword") ? 0.1f : 0.2f;
            float newProficiency = Math.min(100, currentProficiency + increase);
            setProficiency(player, toolType, newProficiency);

            float milestone = toolType.equals("sword") ? 12.5f : 25f;
            // A message is sent only when floor(proficiency / milestone) rises, for example from 0
            // to 1 when a pickaxe passes 25 or a sword passes 12.5.
            if (Math.floor(currentProficiency / milestone) < Math.floor(newProficiency / milestone)) {
                // The shown speed is the base plus the modifier; a sword at 50 shows 1.6 + (-0.8 *
                // 0.5) = 1.2.
                float currentSpeed = getBaseSpeed(toolType) + calculateSpeedModifier(toolType, newProficiency);
                player.method_7353(
                        class_2561.method_43470(String.format(
                                "§6%s Training Progress: %.1f%% (Attack Speed: %.1f)",
                                capitalizeFirstLetter(toolType),
                                newProficiency,
                                currentSpeed
                        )),
                        true
                );
            }
        }
    }

    @Unique
    private void updateToolState(class_1657 player, class_1799 heldItem) {
        class_1792 item = heldItem.method_7909();

        // All four kinds are updated every tick, not just the held one, so hadTool stays current
        // for each.
        updateToolModifierIfPresent(player, "sword", item instanceof class_1829);
        updateToolModifierIfPresent(player, "axe", item instanceof class_1743);
        updateToolModifierIfPresent(player, "pickaxe", item instanceof class_1810);
        updateToolModifierIfPresent(player, "shovel", item instanceof class_1821);
    }

    @Unique
    private void updateToolModifierIfPresent(class_1657 player, String toolType, boolean hasTool) {
        if (hasTool) {
            ensureObjectiveExists(player, toolType);
            float proficiency = getProficiency(player, toolType);
            float speedModifier = calculateSpeedModifier(toolType, proficiency);
            // Rebuilt on every tick while the tool is held, so a gain from a hit takes effect by
            // the next tick.
            updateAttackSpeedModifier(player, toolType, speedModifier);
        } else if (hadTool.get(toolType)) {
            removeAttackSpeedModifier(player, toolType);
        }
        hadTool.put(toolType, hasTool);
    }

    @Unique
    private String getToolType(class_1792 item) {
        if (item instanceof class_1829) return "sword";
        if (item instanceof class_1743) return "axe";
        if (item instanceof class_1810) return "pickaxe";
        if (item instanceof class_1821) return "shovel";
        return null;
    }

    @Unique
    private float getBaseSpeed(String toolType) {
        // Used only for the speed shown in milestone messages, not for the modifier itself.
        return switch (toolType) {
            case "sword" -> 1.6f;
            case "pickaxe" -> 1.2f;
            case "axe", "shovel" -> 1.0f;
            default -> 1.0f;
        };
    }

    @Unique
    private float calculateSpeedModifier(String toolType, float proficiency) {
        // The penalty shrinks linearly to 0 at 100: swords start at -0.8, so 25 gives -0.8 * 0.75
        // = -0.6; other kinds start at -0.4, so 50 gives -0.2.
        if (toolType.equals("sword")) {
            return -0.8f * (1 - proficiency / 100.0f);
        }
        return -0.4f * (1 - proficiency / 100.0f);
    }

    @Unique
    private void ensureObjectiveExists(class_1657 player, String toolType) {
        if (player instanceof class_3222) {
            // Uses the world's method_8428 scoreboard, the same one getProficiency and
            // setProficiency read and write.
            class_269 scoreboard = player.method_37908().method_8428();
            String objectiveId = PROFICIENCY_OBJECTIVES.get(toolType);
            if (scoreboard.method_1165(objectiveId) == null) {
                scoreboard.method_1168(
                        objectiveId,
                        class_274.field_1468,
                        class_2561.method_43470(capitalizeFirstLetter(toolType) + " Proficiency"),
                        class_274.class_275.field_1472
                );
            }
        }
    }

    @Unique
    private void updateAttackSpeedModifier(class_1657 player, String toolType, float modifier) {
        // The old modifier is removed first, so each kind's UUID holds one modifier while its
        // value is replaced every tick.
        removeAttackSpeedModifier(player, toolType);
        class_1322 speedModifier = new class_1322(
                MODIFIER_IDS.get(toolType),
                toolType + " proficiency modifier",
                modifier,
                class_1322.class_1323.field_6328
        );
        player.method_6127()
                .method_26842(class_5134.field_23723)
                .method_26835(speedModifier);
    }

    @Unique
    private void removeAttackSpeedModifier(class_1657 player, String toolType) {
        player.method_6127()
                .method_26842(class_5134.field_23723)
                .method_6200(MODIFIER_IDS.get(toolType));
    }

    @Unique
    private float getProficiency(class_1657 player, String toolType) {
        // Players that are not server players always read 0.
        if (player instanceof class_3222) {
            class_269 scoreboard = player.method_37908().method_8428();
            class_266 objective = scoreboard.method_1165(PROFICIENCY_OBJECTIVES.get(toolType));
            if (objective != null) {
                return scoreboard.method_1180(
                        player.method_5477().getString(),
                        objective
                ).method_1126() / 100.0f;
            }
        }
        return 0.0f;
    }

    @Unique
    private void setProficiency(class_1657 player, String toolType, float value) {
        if (player instanceof class_3222) {
            class_269 scoreboard = player.method_37908().method_8428();
            class_266 objective = scoreboard.method_1165(PROFICIENCY_OBJECTIVES.get(toolType));
            // A missing objective makes this a silent no-op, which is why processToolHit calls
            // ensureObjectiveExists first.
            if (objective != null) {
                // Rounded to hundredths: 50.2 is stored as 5020.
                scoreboard.method_1180(
                        player.method_5477().getString(),
                        objective
                ).method_1128(Math.round(value * 100));
            }
        }
    }

    @Unique
    private boolean hasSeenToolHint(class_1657 player, String toolType) {
        if (player instanceof class_3222) {
            class_269 scoreboard = player.method_37908().method_8428();
            String objectiveId = HINT_OBJECTIVES.get(toolType);
            class_266 objective = scoreboard.method_1165(objectiveId);
            // The first query creates the objective and reports the hint as unseen; the caller
            // then marks it, so the hint shows on that same tick.
            if (objective == null) {
                scoreboard.method_1168(
                        objectiveId,
                        class_274.field_1468,
                        class_2561.method_43470(toolType + " Hint"),
                        class_274.class_275.field_1472
                );
                return false;
            }
            // Only a score above 0 counts as seen.
            return scoreboard.method_1180(
                    player.method_5477().getString(),
                    objective
            ).method_1126() > 0;
        }
        return false;
    }

    @Unique
    private void markToolHintAsShown(class_1657 player, String toolType) {
        if (player instanceof class_3222) {
            class_269 scoreboard = player.method_37908().method_8428();
            class_266 objective = scoreboard.method_1165(HINT_OBJECTIVES.get(toolType));
            // Relies on hasSeenToolHint having created the objective earlier in the same tick.
            if (objective != null) {
                scoreboard.method_1180(player.method_5477().getString(), objective).method_1128(1);
            }
        }
    }

    @Unique
    private void showToolHint(class_1657 player, String toolType) {
        String message = String.format(
                "§6Tool Proficiency: %s is at 0%%. Hit enemies to increase proficiency.",
                capitalizeFirstLetter(toolType)
        );
        player.method_7353(class_2561.method_43470(message), true);
    }

    @Unique
    private String capitalizeFirstLetter(String text) {
        // Needs a non-empty string, because substring(0, 1) throws on an empty one; callers pass
        // only the four fixed keys.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
