// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.type.inventory;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

/**
 * The stacks of one slot type: the type's size plus the slot modifiers (all of them additions).
 * A modifier change only takes effect when the slots are next read.
 */
public class ICurioStacksHandler {
    private final int baseSize;
    private final Consumer<ItemStack> drop;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    public final List<ItemStack> stacks = new ArrayList<>();

    public ICurioStacksHandler(int baseSize, Consumer<ItemStack> drop) {
        this.baseSize = baseSize;
        this.drop = drop;
    }

    /** Resizes to the modified size first; the stacks that no longer fit are dropped. */
    public int getSlots() {
        double size = baseSize;
        for (AttributeModifier modifier : modifiers.values()) size += modifier.amount();
        int slots = Math.max(0, (int) size);
        while (stacks.size() > slots) drop.accept(stacks.remove(stacks.size() - 1));
        while (stacks.size() < slots) stacks.add(ItemStack.f_41583_);
        return stacks.size();
    }
}
