// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): the mixin targets tick, getBlockBreakingSpeed and attack.
package net.minecraft;

public class class_1657 extends class_1309 {
    public int field_7520;
    public final class_1703 field_7498 = new class_1703(new class_1263(4));
    public class_1703 field_7512 = field_7498;
    private final String name;

    public class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public void method_5773() { super.method_5773(); }

    /**
     * Only the held stack's speed counts; Minecraft also applies Efficiency, Haste and the water
     * and airborne penalties.
     */
    public float method_7351(class_2680 state) { return method_6047().getMiningSpeed(state); }

    public void method_7324(class_1297 target) { target.method_5643(new class_1282(), 1.0F); }

    public void method_7353(class_2561 message, boolean overlay) { }

    public class_2561 method_5477() { return class_2561.method_43470(name); }
}
