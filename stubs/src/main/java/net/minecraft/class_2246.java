// Stand-in for Minecraft 1.20.1's Blocks (class_2246): cobweb and a few blocks to try the tools on.
package net.minecraft;

/**
 * Hardness follows Minecraft, but each block keeps only the tags listed here, not its full tag
 * set.
 */
public class class_2246 {
    public static final class_2248 field_10343 = new class_2248(4.0F);
    public static final class_2248 STONE = new class_2248(1.5F, class_3481.PICKAXE_MINEABLE);
    public static final class_2248 DIRT = new class_2248(0.5F, class_3481.SHOVEL_MINEABLE);
    public static final class_2248 OAK_LOG = new class_2248(2.0F, class_3481.AXE_MINEABLE);
    public static final class_2248 GLASS = new class_2248(0.3F);
    public static final class_2248 TORCH = new class_2248(0.0F);
    public static final class_2248 RED_BED = new class_2244(0.2F);
    public static final class_2248 OAK_LEAVES = new class_2397(0.2F, class_3481.HOE_MINEABLE);
    public static final class_2248 WHITE_WOOL = new class_2248(0.8F, class_3481.field_15481);
    public static final class_2248 WHITE_CARPET = new class_2577(0.1F);
}
