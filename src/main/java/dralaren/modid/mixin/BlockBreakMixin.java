/*
 * Injects at the head of class_1657's method_7351, the Float-returning method hooked by
 * onGetBlockBreakingSpeed, and forces its result to 0 whenever isCorrectTool rejects the main-hand
 * stack for the given state. isCorrectTool accepts states whose method_26214 value is 0,
 * class_2244 blocks, and states that none of the four reference items in hasEfficientTool suits.
 * Otherwise the held item must be of the tool class paired with a reference item that suits the
 * state. isCorrectToolForState runs each suitability test by calling method_7951 on a reference
 * item's method_7854 result.
 */
package dralaren.modid.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2397;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixed into the player class; the cast of this in onGetBlockBreakingSpeed relies on this target.
 */
@Mixin(class_1657.class)
public class BlockBreakMixin {
    /**
     * Because the injection is at HEAD and cancellable, setting a return value skips the original
     * body; when the tool is accepted nothing is set, so the original computation runs unchanged.
     */
    @Inject(method = "method_7351", at = @At("HEAD"), cancellable = true)
    private void onGetBlockBreakingSpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 heldItem = player.method_6047();

        if (!isCorrectTool(state, heldItem)) {
            cir.setReturnValue(0.0f);
        }
    }

    private boolean isCorrectTool(class_2680 state, class_1799 tool) {
        class_1792 item = tool.method_7909();

        // Always allow instant breaking blocks
        if (state.method_26214(null, null) == 0.0f) return true;

        // Allow breaking beds and blocks not affected by any tool type
        if (state.method_26204() instanceof class_2244) return true;
        // This check is reached only for non-bed states with a nonzero method_26214 value; if no
        // reference item suits the state, any held item is accepted.
        if (!hasEfficientTool(state)) return true;

        // Check if the correct tool is being used for specific blocks
        if (item instanceof class_1810 && isCorrectToolForState(state, class_1802.field_8377)) return true;
        // Each tool class is tested against its own reference item, not the held stack, so the
        // held tool's own tier plays no part.
        if (item instanceof class_1821 && isCorrectToolForState(state, class_1802.field_8250)) return true;
        if (item instanceof class_1743 && isCorrectToolForState(state, class_1802.field_8556)) return true;
        if (item instanceof class_1794 && isCorrectToolForState(state, class_1802.field_8527)) return true;
        // class_1829 items pass only for the single block field_10343.
        if (item instanceof class_1829 && state.method_27852(class_2246.field_10343)) return true;
        // class_1820 items return here, so they never reach the final line: true for field_10343,
        // class_2397 or class_2577 blocks, or states for which method_26164 holds with
        // class_3481.field_15481.
        if (item instanceof class_1820) {
            return state.method_27852(class_2246.field_10343) ||
                    state.method_26204() instanceof class_2397 ||
                    state.method_26164(class_3481.field_15481) ||
                    state.method_26204() instanceof class_2577;
        }

        // Any other held item fails for blocks that one of the reference items suits, so the
        // result becomes 0.
        return false;
    }

    private boolean hasEfficientTool(class_2680 state) {
        return isCorrectToolForState(state, class_1802.field_8377) ||
                isCorrectToolForState(state, class_1802.field_8250) ||
                isCorrectToolForState(state, class_1802.field_8556) ||
                isCorrectToolForState(state, class_1802.field_8527);
    }

    private boolean isCorrectToolForState(class_2680 state, class_1792 tool) {
        return tool.method_7854().method_7951(state);
    }
}
