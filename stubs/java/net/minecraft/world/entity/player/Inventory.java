// Stand-in for Minecraft's Inventory: 36 slots of stacks up to 64.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            // Caps every stack at 64, where Minecraft uses each item's own maximum stack size.
            if (held.item == stack.item && held.count + stack.count <= 64) {
                held.count += stack.count;
                return true;
            }
        }
        return items.size() < 36 && items.add(stack);
    }
}
