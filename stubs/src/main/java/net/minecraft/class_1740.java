// Stand-in for Minecraft 1.20.1's ArmorMaterials (class_1740).
package net.minecraft;

public enum class_1740 {
    field_7897("leather"), field_7895("gold"), field_7887("chainmail"), field_7892("iron"), field_7889("diamond");

    public final String id;

    class_1740(String id) { this.id = id; }
}
