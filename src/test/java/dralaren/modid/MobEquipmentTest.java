/*
 * Spawns mobs into one server world and checks what stands in each of their slots; gear lists the
 * stack in every class_1304 slot and bare tells whether all of them are empty. At difficulty
 * field_5807, of 200 spawns alternating class_1642 and class_1613, more than 40 and fewer than 80
 * must get gear: a full set of one material plus a weapon that fits the mob's class, with at least
 * one enchanted stack among them all. A plain class_1308, and each class_1642 at field_5801, must
 * stay bare.
 */
package dralaren.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1267;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class MobEquipmentTest {
    static List<class_1799> gear(class_1308 mob) {
        return Stream.of(class_1304.values()).map(mob::getEquippedStack).toList();
    }

    static boolean bare(class_1308 mob) {
        return gear(mob).stream().allMatch(class_1799::isEmpty);
    }

    @Test
    void onHardSomeZombiesAndSkeletonsGetASetAndAWeapon() {
        class_3218 world = new MinecraftServer().world;
        world.difficulty = class_1267.field_5807;
        world.random = new class_5819(7);
        int equipped = 0;
        int enchanted = 0;
        for (int i = 0; i < 200; i++) {
            class_1308 mob = i % 2 == 0 ? new class_1642(world) : new class_1613(world);
            world.spawnEntity(mob);
            List<class_1799> firstGear = gear(mob);
            // A second spawnEntity on the same mob must leave its gear as the first one set it.
            world.spawnEntity(mob);
            assertEquals(firstGear, gear(mob), "reloaded mob");
            if (bare(mob)) continue;
            equipped++;
            // The material is the field_6169 item's name up to its first underscore, so
            // iron_helmet gives iron, and the other three slots must then hold iron_chestplate,
            // iron_leggings and iron_boots.
            String material = mob.getEquippedStack(class_1304.field_6169).method_7909().toString().split("_")[0];
            assertEquals(Stream.of("helmet", "chestplate", "leggings", "boots").map(piece -> material + "_" + piece).toList(),
                    Stream.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)
                            .map(slot -> mob.getEquippedStack(slot).method_7909().toString()).toList());
            String weapon = mob.method_6047().method_7909().toString();
            assertTrue(mob instanceof class_1642 ? List.of("iron_sword", "iron_shovel", "iron_axe").contains(weapon) : weapon.equals("bow"), weapon);
            enchanted += gear(mob).stream().filter(stack -> stack.enchantmentLevel > 0).count();
        }
        assertTrue(equipped > 40 && equipped < 80, "equipped " + equipped);
        assertTrue(enchanted > 0);

        class_1308 otherMob = new class_1308(world);
        for (int i = 0; i < 50; i++) world.spawnEntity(otherMob);
        assertTrue(bare(otherMob));

        world.difficulty = class_1267.field_5801;
        for (int i = 0; i < 50; i++) {
            class_1308 zombie = new class_1642(world);
            world.spawnEntity(zombie);
            assertTrue(bare(zombie));
        }
    }
}
