/*
 * Registers one entity load handler. On their first load, class_1642 and class_1613 mobs get a
 * single roll against a chance scaled by the world's difficulty id. On success the mob fills four
 * armor slots from one shared material and receives a main-hand item. Every draw comes from the
 * world's random source in a fixed order: the gate, the material, each slot's enchant rolls, then
 * the weapon's rolls. init only registers the handler; the private methods run from inside it.
 */
package dralaren.modid;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1740;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Gives matching mobs a chance at a random armor set and a weapon when they first load into a
 * server world.
 */
public class MobEquipmentModifier {
    public static void init() {
        // This fires on every load event; the saved tag makes each mob roll only on its first load.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // The tag call comes after the type check, so because of && short-circuiting only
            // these two types ever get the tag. Its result then gates the roll.
            if ((entity instanceof class_1642 || entity instanceof class_1613) && entity.method_5780("dralaren_equipment_rolled")) {
                modifyMobEquipment(entity, world);
            }
        });
    }

    private static void modifyMobEquipment(class_1297 entity, class_3218 world) {
        class_5819 random = world.method_8409();
        float baseChance = 0.10F;
        // 10% per difficulty id step
        float chance = world.method_8407().method_5461() * baseChance;

        // One draw decides both armor and weapon, so a mob gets both or neither.
        if (random.method_43057() < chance) {
            if (entity instanceof class_1642) {
                class_1642 zombie = (class_1642) entity;
                equipArmorSet(zombie, random);
                equipZombieWeapon(zombie, random);
            } else if (entity instanceof class_1613) {
                class_1613 skeleton = (class_1613) entity;
                equipArmorSet(skeleton, random);
                equipBow(skeleton, random);
            }
        }
    }

    private static void equipArmorSet(class_1308 mob, class_5819 random) {
        // The material is drawn once per mob, so all four pieces come from the same material.
        class_1740 material = getRandomArmorMaterial(random);
        equipArmor(mob, class_1304.field_6169, getArmorItem(material, class_1304.field_6169), random);
        equipArmor(mob, class_1304.field_6174, getArmorItem(material, class_1304.field_6174), random);
        equipArmor(mob, class_1304.field_6172, getArmorItem(material, class_1304.field_6172), random);
        equipArmor(mob, class_1304.field_6166, getArmorItem(material, class_1304.field_6166), random);
    }

    private static void equipArmor(class_1308 mob, class_1304 slot, class_1799 armorItem, class_5819 random) {
        mob.method_5673(slot, armorItem);
        // Each slot rolls its own 16% enchant chance. A second draw then picks level 1 below 0.6,
        // level 2 below 0.9 and level 3 otherwise, a 60/30/10 split. For example, 0.75 gives level
        // 2.
        if (random.method_43057() < 0.16F) {
            float levelRoll = random.method_43057();
            int level;
            if (levelRoll < 0.6F) {
                level = 1;
            } else if (levelRoll < 0.9F) {
                level = 2;
            } else {
                level = 3;
            }
            class_1890.method_8233(random, armorItem, level, false);
        }
    }

    private static void equipZombieWeapon(class_1642 zombie, class_5819 random) {
        // The weapon split is 40% iron sword, 40% iron shovel and 20% iron axe.
        float weaponRoll = random.method_43057();
        class_1799 weaponStack;
        if (weaponRoll < 0.4F) {
            weaponStack = new class_1799(class_1802.field_8371);
        } else if (weaponRoll < 0.8F) {
            weaponStack = new class_1799(class_1802.field_8699);
        } else {
            weaponStack = new class_1799(class_1802.field_8475);
        }

        // Same 16% chance and 60/30/10 level split as the armor pieces. The stack is enchanted
        // before it is placed in the slot.
        if (random.method_43057() < 0.16F) {
            float levelRoll = random.method_43057();
            int level;
            if (levelRoll < 0.6F) {
                level = 1;
            } else if (levelRoll < 0.9F) {
                level = 2;
            } else {
                level = 3;
            }
            class_1890.method_8233(random, weaponStack, level, false);
        }
        // The weapon goes into field_6173, not one of the four slots used for armor.
        zombie.method_5673(class_1304.field_6173, weaponStack);
    }

    private static void equipBow(class_1308 mob, class_5819 random) {
        class_1799 bowStack = new class_1799(class_1802.field_8102);
        // Same 16% enchant chance and level split as the other items.
        if (random.method_43057() < 0.16F) {
            float levelRoll = random.method_43057();
            int level;
            if (levelRoll < 0.6F) {
                level = 1;
            } else if (levelRoll < 0.9F) {
                level = 2;
            } else {
                level = 3;
            }
            class_1890.method_8233(random, bowStack, level, false);
        }
        mob.method_5673(class_1304.field_6173, bowStack);
    }

    private static class_1740 getRandomArmorMaterial(class_5819 random) {
        // The thresholds give field_7897 35%, field_7895 25%, field_7887 24.9%, field_7892 15% and
        // field_7889 0.1%. For example, a roll of 0.9 lands in field_7892.
        float roll = random.method_43057();
        
        if (roll < 0.35F) {
            return class_1740.field_7897;
        } else if (roll < 0.60F) {
            return class_1740.field_7895;
        } else if (roll < 0.849F) {
            return class_1740.field_7887;
        } else if (roll < 0.999F) {
            return class_1740.field_7892;
        } else {
            return class_1740.field_7889;
        }
    }

    /**
     * Any material not matched by the four comparisons gets the last item in each chain, and this
     * includes diamond.
     */
    private static class_1799 getArmorItem(class_1740 material, class_1304 slot) {
        // Each armor case builds a new stack, so the four slots never share one object.
        switch (slot) {
            case field_6169:
                return new class_1799(
                    material == class_1740.field_7887 ? class_1802.field_8283 :
                    material == class_1740.field_7897 ? class_1802.field_8267 :
                    material == class_1740.field_7895 ? class_1802.field_8862 :
                    material == class_1740.field_7892 ? class_1802.field_8743 :
                    class_1802.field_8805
                );
            case field_6174:
                return new class_1799(
                    material == class_1740.field_7887 ? class_1802.field_8873 :
                    material == class_1740.field_7897 ? class_1802.field_8577 :
                    material == class_1740.field_7895 ? class_1802.field_8678 :
                    material == class_1740.field_7892 ? class_1802.field_8523 :
                    class_1802.field_8058
                );
            case field_6172:
                return new class_1799(
                    material == class_1740.field_7887 ? class_1802.field_8218 :
                    material == class_1740.field_7897 ? class_1802.field_8570 :
                    material == class_1740.field_7895 ? class_1802.field_8416 :
                    material == class_1740.field_7892 ? class_1802.field_8396 :
                    class_1802.field_8348
                );
            case field_6166:
                return new class_1799(
                    material == class_1740.field_7887 ? class_1802.field_8313 :
                    material == class_1740.field_7897 ? class_1802.field_8370 :
                    material == class_1740.field_7895 ? class_1802.field_8753 :
                    material == class_1740.field_7892 ? class_1802.field_8660 :
                    class_1802.field_8285
                );
            // Slots other than the four armor slots get the empty stack.
            default:
                return class_1799.field_8037;
        }
    }
}
