// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703): one slot for each place of the given inventories.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    public class_1703(class_1263... inventories) {
        for (class_1263 inventory : inventories) {
            for (int i = 0; i < inventory.size(); i++) field_7761.add(new class_1735(inventory));
        }
    }
}
