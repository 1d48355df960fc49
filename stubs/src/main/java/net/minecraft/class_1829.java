// Stand-in for Minecraft 1.20.1's SwordItem (class_1829): suits cobweb.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(String id) { super(id, 15.0F); }

    @Override
    public boolean isSuitableFor(class_2680 state) { return state.method_27852(class_2246.field_10343); }
}
