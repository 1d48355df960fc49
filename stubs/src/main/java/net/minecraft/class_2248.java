// Stand-in for Minecraft 1.20.1's Block (class_2248): its hardness and tags, and one block state.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    final float hardness;
    final Set<class_6862> tags;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(float hardness, class_6862... tags) {
        this.hardness = hardness;
        this.tags = Set.of(tags);
    }

    public class_2680 getDefaultState() { return defaultState; }
}
