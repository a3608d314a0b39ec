/*
 * Connects the mod to Curios in three ways. It keeps a permanent slot-count modifier on each
 * server player's artifact slot, denies equipping into other slot types when configured, and
 * supplies the validator that decides what may go into the artifact slot. The validator first
 * applies the item blacklist and whitelist. It then either requires an explicit artifact tag, or,
 * with forcing on, accepts known curios, curios-tagged items, or stacks that another slot type's
 * validators accept. The player events reapply the modifier on login, respawn, clone and dimension
 * change.
 */
package com.taldavel.lemon_artifact.curios;

import com.taldavel.lemon_artifact.TaldaVel;
import com.taldavel.lemon_artifact.config.TaldaVelConfig;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioEquipEvent;
import top.theillusivec4.curios.api.type.ISlotType;

public final class CuriosIntegration {
    public static final String ARTIFACT_SLOT = "artifact";

    /**
     * Validator id that canEquipInArtifact is registered under; matchesAnyOtherCuriosSlot skips
     * slot types carrying it, so the artifact check is never tested against itself.
     */
    private static final ResourceLocation ARTIFACT_VALIDATOR = new ResourceLocation(TaldaVel.MODID, ARTIFACT_SLOT);
    /**
     * Fixed id, so removeSlotModifier in ensureArtifactSlots finds and replaces the same modifier
     * each time instead of stacking new ones.
     */
    private static final UUID ARTIFACT_SLOT_MODIFIER_ID = UUID.fromString("7af99ca5-f581-455a-b34b-455e398a870b");
    // Guards against re-entering the artifact check while other slot validators are tested.
    private static final ThreadLocal<Boolean> TESTING_ARTIFACT = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private CuriosIntegration() {}

    /**
     * Binds canEquipInArtifact to ARTIFACT_VALIDATOR; slot types that list this id as a validator
     * are checked through it.
     */
    public static void registerCuriosPredicates() {
        CuriosApi.registerCurioPredicate(ARTIFACT_VALIDATOR, CuriosIntegration::canEquipInArtifact);
    }

    /**
     * Tests a stack as if placed at index 0 of the artifact slot for the given entity, through the
     * same path the registered validator uses.
     */
    public static boolean isArtifactCompatible(ItemStack stack, LivingEntity entity) {
        return canEquipInArtifact(new SlotResult(new SlotContext(ARTIFACT_SLOT, entity, 0, false, true), stack));
    }

    /**
     * All four player events funnel into ensureArtifactSlots for ServerPlayer instances only;
     * client-side players fail the instanceof check and are ignored.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ensureArtifactSlots(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ensureArtifactSlots(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ensureArtifactSlots(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ensureArtifactSlots(player);
        }
    }

    @SubscribeEvent
    public static void onCurioEquip(CurioEquipEvent event) {
        // When onecell is loaded, this handler never denies, so other slot types stay usable.
        if (isOnecellLoaded()) {
            return;
        }

        SlotContext slotContext = event.getSlotContext();
        // DENY blocks equipping into any slot whose identifier is not artifact; otherwise the
        // result is left untouched and the normal Curios decision applies.
        if (TaldaVelConfig.HIDE_OTHER_CURIOS_SLOTS.get() && !ARTIFACT_SLOT.equals(slotContext.identifier())) {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Removes and then re-adds the modifier, so the count always follows the current config.
     * Example: changing baseArtifactSlots from 5 to 3 leaves this modifier at 3, not 8. A target
     * of 0 only removes it.
     */
    public static void ensureArtifactSlots(ServerPlayer player) {
        int targetSlots = TaldaVelConfig.effectiveBaseArtifactSlots(isOnecellLoaded());
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            handler.removeSlotModifier(ARTIFACT_SLOT, ARTIFACT_SLOT_MODIFIER_ID);
            if (targetSlots > 0) {
                handler.addPermanentSlotModifier(
                    ARTIFACT_SLOT,
                    ARTIFACT_SLOT_MODIFIER_ID,
                    "Lemon artifact slots",
                    targetSlots,
                    AttributeModifier.Operation.ADDITION
                );
            }

            handler.getStacksHandler(ARTIFACT_SLOT).ifPresent(stacks -> stacks.getSlots());
        });
    }

    /**
     * An empty stack, or one excluded by the item lists, is always rejected. With forcing off,
     * only the two explicit tags count. With forcing on, known curios and curios-tagged items pass
     * at once, and asking the other slot types is the last resort.
     */
    private static boolean canEquipInArtifact(SlotResult slotResult) {
        ItemStack stack = slotResult.stack();
        if (stack.m_41619_() || !isAllowedByItemLists(stack)) {
            return false;
        }

        if (!TaldaVelConfig.FORCE_ALL_CURIOS_INTO_ARTIFACT.get()) {
            return hasExplicitArtifactTag(stack);
        }

        if (CuriosApi.getCurio(stack).isPresent()) {
            return true;
        }

        if (hasAnyCuriosItemTag(stack)) {
            return true;
        }

        // A nested call made while the scan below is running returns false, so the outer scan
        // decides the result.
        if (TESTING_ARTIFACT.get()) {
            return false;
        }

        TESTING_ARTIFACT.set(true);
        try {
            return matchesAnyOtherCuriosSlot(slotResult);
        } finally {
            TESTING_ARTIFACT.set(false);
        }
    }

    /**
     * Builds a context at index 0 for each other slot type and returns true on the first one whose
     * validators accept the stack. The slot map is the client one only when the entity's level
     * reports client-side; a null entity uses the server map.
     */
    private static boolean matchesAnyOtherCuriosSlot(SlotResult artifactSlotResult) {
        SlotContext artifactContext = artifactSlotResult.slotContext();
        LivingEntity entity = artifactContext.entity();
        boolean isClient = entity != null && entity.m_9236_().m_5776_();
        Map<String, ISlotType> slots = CuriosApi.getSlots(isClient);
        for (ISlotType slotType : slots.values()) {
            String identifier = slotType.getIdentifier();
            if (ARTIFACT_SLOT.equals(identifier) || slotType.getValidators().contains(ARTIFACT_VALIDATOR)) {
                continue;
            }

            SlotContext context = new SlotContext(identifier, entity, 0, false, true);
            SlotResult result = new SlotResult(context, artifactSlotResult.stack());
            if (CuriosApi.testCurioPredicates(slotType.getValidators(), result)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rejects items with no registry key. The blacklist wins over the whitelist, and an empty
     * whitelist allows everything not blacklisted. Both sides are lowercased, so an entry
     * "MyMod:Ring" matches the id "mymod:ring".
     */
    private static boolean isAllowedByItemLists(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId == null) {
            return false;
        }

        String id = itemId.toString().toLowerCase(Locale.ROOT);
        if (TaldaVelConfig.BLACKLIST_ITEMS.get().stream()
            .map(value -> value.toLowerCase(Locale.ROOT))
            .anyMatch(id::equals)) {
            return false;
        }

        if (TaldaVelConfig.WHITELIST_ITEMS.get().isEmpty()) {
            return true;
        }

        return TaldaVelConfig.WHITELIST_ITEMS.get().stream()
            .map(value -> value.toLowerCase(Locale.ROOT))
            .anyMatch(id::equals);
    }

    /**
     * Accepts either the curios:artifact or the lemon_artifact:artifact item tag; this is the only
     * check used when forcing is off.
     */
    private static boolean hasExplicitArtifactTag(ItemStack stack) {
        return stack.m_204117_(ItemTags.create(new ResourceLocation("curios", ARTIFACT_SLOT)))
            || stack.m_204117_(ItemTags.create(new ResourceLocation(TaldaVel.MODID, ARTIFACT_SLOT)));
    }

    /**
     * anyMatch stops at the first mapped location part equal to "curios", and returns false when
     * the stack's tag stream is empty.
     */
    private static boolean hasAnyCuriosItemTag(ItemStack stack) {
        return stack.m_204131_()
            .map(TagKey::f_203868_)
            .anyMatch(location -> location.m_135827_().equals("curios"));
    }

    /**
     * Queried on every call, so the equip handler and the slot count both use the current
     * loaded-mod list.
     */
    private static boolean isOnecellLoaded() {
        return ModList.get().isLoaded("onecell");
    }
}
