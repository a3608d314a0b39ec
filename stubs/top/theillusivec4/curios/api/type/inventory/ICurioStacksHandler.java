// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.type.inventory;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

/** The stacks of one slot type: the type's size plus the slot modifiers (all of them additions). */
public class ICurioStacksHandler {
    private final int baseSize;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    public final List<ItemStack> stacks = new ArrayList<>();

    public ICurioStacksHandler(int baseSize) {
        this.baseSize = baseSize;
        update();
    }

    public int getSlots() {
        return stacks.size();
    }

    /** Resizes to the modified size; returns the stacks that no longer fit. */
    public List<ItemStack> update() {
        double size = baseSize;
        for (AttributeModifier modifier : modifiers.values()) size += modifier.amount();
        int slots = Math.max(0, (int) size);
        List<ItemStack> removed = new ArrayList<>();
        while (stacks.size() > slots) removed.add(stacks.remove(stacks.size() - 1));
        while (stacks.size() < slots) stacks.add(ItemStack.f_41583_);
        return removed;
    }
}
