/*
 * Every 20th tick, on the server and for class_3222 instances only, applies a negative modifier to
 * the class_5134.field_23719 attribute that grows with height above y=100. The modifier uses one
 * fixed UUID, so each update replaces the previous modifier. lastReduction keeps the value last
 * applied. The modifier is rebuilt only when the new value differs from it by at least 0.005, and
 * removed once when the player is back at 100 or below.
 */
package dralaren.modid.mixin;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class ElevationEffectsMixin {
    @Unique
    private static final UUID ELEVATION_MODIFIER_ID = UUID.fromString("5E5E5E5E-6E6E-7E7E-8E8E-9E9E9E9E9E9E");

    /**
     * Per instance and starting at 0, so nothing is removed until a reduction has been applied.
     */
    @Unique
    private double lastReduction = 0.0;

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.method_37908().field_9236 && player instanceof class_3222) {
            if (player.field_6012 % 20 == 0) {  // Update every second
                updateElevationEffects(player);
            }
        }
    }

    @Unique
    private void updateElevationEffects(class_1657 player) {
        int y = (int) player.method_23318();

        if (y <= 100) {
            if (lastReduction != 0.0) {
                removeSpeedModifier(player);
                lastReduction = 0.0;
            }
            return;
        }

        // Height counts only up to 200 blocks above 100, and each 10 blocks adds -0.02, so y=150
        // gives -(50/10.0)*0.02 = -0.1 and any y of 300 or more gives -0.4.
        int blocksAbove = Math.min(y - 100, 200);
        double reduction = -(blocksAbove / 10.0) * 0.02;

        // One block changes the value by 0.002, so the modifier is replaced only after a change of
        // 3 or more blocks.
        if (Math.abs(reduction - lastReduction) >= 0.005) {
            updateSpeedModifier(player, reduction);
            lastReduction = reduction;
        }
    }

    @Unique
    private void updateSpeedModifier(class_1657 player, double reduction) {
        // The existing modifier with this UUID is removed first, so the new value replaces it
        // rather than joining it.
        removeSpeedModifier(player);

        class_1322 modifier = new class_1322(
                ELEVATION_MODIFIER_ID,
                "Elevation speed reduction",
                reduction,
                class_1322.class_1323.field_6331
        );

        player.method_6127()
                .method_26842(class_5134.field_23719)
                .method_26835(modifier);
    }

    @Unique
    private void removeSpeedModifier(class_1657 player) {
        player.method_6127()
                .method_26842(class_5134.field_23719)
                .method_6200(ELEVATION_MODIFIER_ID);
    }
}
