// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.event.*;
import top.theillusivec4.curios.api.type.*;
import top.theillusivec4.curios.api.type.inventory.*;

/** The curios inventory of one entity: a stacks handler per slot type. */
public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer, Collection<ISlotType> slotTypes) {
        this.wearer = wearer;
        slotTypes.forEach(type -> curios.put(type.getIdentifier(), new ICurioStacksHandler(type.size(), this::drop)));
    }

    public Optional<ICurioStacksHandler> getStacksHandler(String identifier) {
        return Optional.ofNullable(curios.get(identifier));
    }

    public void removeSlotModifier(String identifier, UUID id) {
        getStacksHandler(identifier).ifPresent(handler -> handler.modifiers.remove(id));
    }

    public void addPermanentSlotModifier(String identifier, UUID id, String name, double amount, AttributeModifier.Operation operation) {
        getStacksHandler(identifier).ifPresent(handler -> handler.modifiers.put(id, new AttributeModifier(id, name, amount, operation)));
    }

    /** Stacks that lose their slot are dropped by the wearer. */
    private void drop(ItemStack stack) {
        if (!stack.m_41619_() && wearer instanceof Player player) player.m_36176_(stack, false);
    }

    public boolean isEquipped(Predicate<ItemStack> filter) {
        return findFirstCurio(filter).isPresent();
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return findFirstCurio((context, stack) -> filter.test(stack));
    }

    /** The first worn stack that the filter takes in its slot. */
    public Optional<SlotResult> findFirstCurio(BiPredicate<SlotContext, ItemStack> filter) {
        for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
            // Each getSlots call here also resizes the slot list and drops overflow stacks, while
            // Curios' getSlots only reads the size.
            for (int i = 0; i < entry.getValue().getSlots(); i++) {
                ItemStack stack = entry.getValue().stacks.get(i);
                // Visible is always true and cosmetic always false here; Curios takes visibility
                // from the slot's render setting.
                SlotContext context = new SlotContext(entry.getKey(), wearer, i, false, true);
                if (!stack.m_41619_() && filter.test(context, stack)) return Optional.of(new SlotResult(context, stack));
            }
        }
        return Optional.empty();
    }

    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        getStacksHandler(identifier).filter(handler -> index < handler.getSlots()).ifPresent(handler -> handler.stacks.set(index, stack));
    }

    /** Curios' own equip path: CurioEquipEvent decides, and DEFAULT asks the slot's validators and the item's canEquip. */
    public boolean equip(String identifier, ItemStack stack) {
        ICurioStacksHandler handler = curios.get(identifier);
        int index = handler == null ? -1 : IntStream.range(0, handler.getSlots()).filter(i -> handler.stacks.get(i).m_41619_()).findFirst().orElse(-1);
        if (index < 0) return false;
        SlotContext context = new SlotContext(identifier, wearer, index, false, true);
        CurioEquipEvent event = new CurioEquipEvent(stack, context);
        MinecraftForge.EVENT_BUS.post(event);
        boolean allowed = switch (event.getResult()) {
            case DENY -> false;
            case ALLOW -> true;
            case DEFAULT -> CuriosApi.testCurioPredicates(CuriosApi.getSlots(false).get(identifier).getValidators(), new SlotResult(context, stack))
                    && CuriosApi.getCurio(stack).resolve().map(curio -> curio.canEquip(context, stack)).orElse(true);
        };
        if (allowed) handler.stacks.set(index, stack);
        return allowed;
    }

    /** Curios' right-click equip: the first slot type that takes the item. */
    public boolean rightClickEquip(ItemStack stack) {
        return CuriosApi.getCurio(stack).resolve().filter(curio -> curio.canRightClickEquip(stack)).isPresent()
                && curios.keySet().stream().anyMatch(id -> equip(id, stack));
    }

    public ListTag saveInventory(boolean clear) {
        ListTag list = new ListTag();
        curios.forEach((id, handler) -> {
            ListTag stacks = new ListTag();
            for (int i = 0; i < handler.getSlots(); i++) {
                if (handler.stacks.get(i).m_41619_()) continue;
                CompoundTag saved = handler.stacks.get(i).save();
                saved.m_128405_("Slot", i);
                stacks.add(saved);
                if (clear) handler.stacks.set(i, ItemStack.f_41583_);
            }
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Identifier", id);
            entry.m_128365_("Stacks", stacks);
            list.add(entry);
        });
        return list;
    }

    public void loadInventory(ListTag data) {
        for (Tag tag : data) {
            CompoundTag entry = (CompoundTag) tag;
            getStacksHandler(entry.m_128461_("Identifier")).ifPresent(handler -> {
                for (Tag saved : entry.m_128437_("Stacks", 10)) {
                    int slot = ((CompoundTag) saved).m_128451_("Slot");
                    if (slot < handler.getSlots()) handler.stacks.set(slot, ItemStack.of((CompoundTag) saved));
                }
            });
        }
    }

    /** The worn stacks; slot modifiers are not kept here, as their owners apply them again. */
    public Tag writeTag() {
        CompoundTag tag = new CompoundTag();
        // Curios also saves each slot type's permanent modifiers in this tag, while this stub
        // writes stacks only.
        tag.m_128365_("Curios", saveInventory(false));
        return tag;
    }

    public void readTag(Tag tag) {
        curios.values().forEach(handler -> Collections.fill(handler.stacks, ItemStack.f_41583_));
        loadInventory(((CompoundTag) tag).m_128437_("Curios", 10));
    }
}
