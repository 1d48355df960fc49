// Stand-in for Minecraft 1.20.1's MiningToolItem (class_1766): suits the blocks of its mineable tag.
package net.minecraft;

public class class_1766 extends class_1792 {
    private final class_6862 mineable;

    public class_1766(String id, float miningSpeed, class_6862 mineable) {
        super(id, miningSpeed);
        this.mineable = mineable;
    }

    @Override
    public boolean isSuitableFor(class_2680 state) { return state.method_26164(mineable); }
}
