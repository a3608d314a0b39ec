// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.stream.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

/** 36 main slots (saved as 0-35) and 4 armor slots (saved as 100-103). */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));

    public boolean m_36054_(ItemStack stack) {
        // Only an empty main slot takes the whole stack, while Minecraft first tops up matching
        // stacks.
        int free = IntStream.range(0, 36).filter(i -> items.get(i).m_41619_()).findFirst().orElse(-1);
        if (stack.m_41619_() || free < 0) return false;
        items.set(free, stack.m_41777_());
        stack.count = 0;
        return true;
    }

    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < 40; i++) {
            ItemStack stack = i < 36 ? items.get(i) : f_35975_.get(i - 36);
            if (stack.m_41619_()) continue;
            CompoundTag tag = stack.save();
            tag.m_128405_("Slot", i < 36 ? i : i + 64);
            list.add(tag);
        }
        return list;
    }

    public void m_36035_(ListTag list) {
        Collections.fill(items, ItemStack.f_41583_);
        Collections.fill(f_35975_, ItemStack.f_41583_);
        for (var tag : list) {
            int slot = ((CompoundTag) tag).m_128451_("Slot");
            (slot < 100 ? items : f_35975_).set(slot % 100, ItemStack.of((CompoundTag) tag));
        }
    }
}
