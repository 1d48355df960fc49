/*
 * Checks the break speeds that method_7351 gives the player for what it holds: speed puts a stack
 * of the item into the player's field_6173 slot and asks for the speed against the block's default
 * state. The player is static and shared, so each call replaces the stack set by the call before.
 * An empty hand (AIR) must give 0 on stone, dirt and oak logs but 1 on glass, torches and beds.
 * The other items must give set speeds such as 8 or 15 on some blocks and 0 on others, and the
 * class_1820 item built as shears gives 1 on leaves, wool and carpet but 0 on stone.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1820;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class BlockBreakTest {
    static final class_3222 player = new MinecraftServer().joinPlayer("Steve", 0);

    static float speed(class_1792 held, class_2248 block) {
        player.method_5673(class_1304.field_6173, new class_1799(held));
        return player.method_7351(block.getDefaultState());
    }

    @Test
    void blocksThatAToolIsMadeForNeedThatTool() {
        class_1792 hand = class_1802.AIR;
        assertEquals(0, speed(hand, class_2246.STONE));
        assertEquals(0, speed(hand, class_2246.DIRT));
        assertEquals(0, speed(hand, class_2246.OAK_LOG));
        assertEquals(1, speed(hand, class_2246.GLASS));
        assertEquals(1, speed(hand, class_2246.TORCH));
        assertEquals(1, speed(hand, class_2246.RED_BED));

        assertEquals(8, speed(class_1802.field_8377, class_2246.STONE));
        assertEquals(0, speed(class_1802.field_8377, class_2246.OAK_LOG));
        assertEquals(15, speed(class_1802.field_8371, class_2246.field_10343));
        assertEquals(0, speed(class_1802.field_8371, class_2246.STONE));
        assertEquals(8, speed(class_1802.field_8527, class_2246.OAK_LEAVES));

        class_1792 shears = new class_1820("shears");
        assertEquals(1, speed(shears, class_2246.OAK_LEAVES));
        assertEquals(1, speed(shears, class_2246.WHITE_WOOL));
        assertEquals(1, speed(shears, class_2246.WHITE_CARPET));
        assertEquals(0, speed(shears, class_2246.STONE));
    }
}
