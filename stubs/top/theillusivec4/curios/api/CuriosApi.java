// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;

import top.theillusivec4.curios.api.type.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
    private static final Map<ResourceLocation, Predicate<SlotResult>> PREDICATES = new HashMap<>();
    private static final Map<String, ISlotType> SLOTS = new LinkedHashMap<>();
    private static final Set<String> PLAYER_SLOTS = new LinkedHashSet<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    static {
        // Curios' own validators: any item, or an item tagged curios:{slot}.
        registerCurioPredicate(new ResourceLocation("curios", "all"), result -> true);
        registerCurioPredicate(new ResourceLocation("curios", "tag"),
                result -> result.stack().m_204117_(ItemTags.create(new ResourceLocation("curios", result.slotContext().identifier()))));
        MinecraftForge.EVENT_BUS.addListener(CuriosApi::addSlotsTooltip);
        MinecraftForge.EVENT_BUS.addListener(CuriosApi::calmEnderMan);
    }

    public static void registerCurioPredicate(ResourceLocation id, Predicate<SlotResult> predicate) {
        PREDICATES.put(id, predicate);
    }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        ICuriosItemHandler handler = INVENTORIES.get(entity);
        return handler == null ? LazyOptional.empty() : LazyOptional.of(handler);
    }

    public static LazyOptional<ICurioItem> getCurio(ItemStack stack) {
        return stack.m_41720_() instanceof ICurioItem curio ? LazyOptional.of(curio) : LazyOptional.empty();
    }

    /** One process holds both sides, so both see the same slot types. */
    public static Map<String, ISlotType> getSlots(boolean isClient) {
        return SLOTS;
    }

    public static boolean testCurioPredicates(Set<ResourceLocation> validators, SlotResult slotResult) {
        return validators.stream().map(PREDICATES::get).anyMatch(predicate -> predicate != null && predicate.test(slotResult));
    }

    /** data/{namespace}/curios/slots/{identifier}.json gives the slot types, data/{namespace}/curios/entities/*.json gives them to players. */
    public static void loadSlots() {
        SLOTS.clear();
        PLAYER_SLOTS.clear();
        ResourceManager.listJson("data", "curios/slots").forEach((id, json) -> {
            JsonObject slot = json.getAsJsonObject();
            Set<ResourceLocation> validators = new HashSet<>();
            if (slot.has("validators")) slot.getAsJsonArray("validators").forEach(v -> validators.add(new ResourceLocation(v.getAsString())));
            else validators.add(new ResourceLocation("curios", "tag"));
            SLOTS.put(id.m_135815_(), new ISlotType(id.m_135815_(), slot.has("size") ? slot.get("size").getAsInt() : 1, validators));
        });
        ResourceManager.listJson("data", "curios/entities").values().forEach(json -> {
            JsonObject entry = json.getAsJsonObject();
            if (entry.getAsJsonArray("entities").asList().stream().anyMatch(e -> new ResourceLocation(e.getAsString()).m_135815_().equals("player"))) {
                entry.getAsJsonArray("slots").forEach(slot -> PLAYER_SLOTS.add(slot.getAsString()));
            }
        });
    }

    /** Curios gives a player its inventory as it joins a level. */
    public static void attach(LivingEntity entity) {
        // Only players get an inventory here; Curios also gives one to the other entity types its
        // entities files name.
        if (entity instanceof Player && !INVENTORIES.containsKey(entity)) {
            INVENTORIES.put(entity, new ICuriosItemHandler(entity, PLAYER_SLOTS.stream().map(SLOTS::get).toList()));
        }
    }

    /** An enderman is not angered by a player wearing a curio that says it is an ender mask. */
    private static void calmEnderMan(EnderManAngerEvent event) {
        getCuriosInventory(event.getPlayer()).resolve()
                .flatMap(handler -> handler.findFirstCurio((context, stack) -> getCurio(stack).resolve().filter(curio -> curio.isEnderMask(context, event.getEntity(), stack)).isPresent()))
                .ifPresent(mask -> event.setCanceled(true));
    }

    /** A curio's tooltip names the slot types that would take it, as the item lets it. */
    private static void addSlotsTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        getCurio(stack).ifPresent(curio -> {
            MutableComponent slots = Component.m_237115_("curios.tooltip.slot");
            SLOTS.values().stream()
                    .filter(type -> testCurioPredicates(type.getValidators(), new SlotResult(new SlotContext(type.getIdentifier(), event.getEntity(), 0, false, true), stack)))
                    .forEach(type -> slots.m_7220_(Component.m_237115_("curios.identifier." + type.getIdentifier())));
            if (!slots.siblings.isEmpty()) event.getToolTip().addAll(Math.min(1, event.getToolTip().size()), curio.getSlotsTooltip(new ArrayList<>(List.of(slots)), stack));
        });
    }
}
