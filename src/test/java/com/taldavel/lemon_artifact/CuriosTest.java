/*
 * Tests how the artifact slot count follows the config, when other Curios slots accept items, and
 * which items the artifact slot's validator takes. Each test runs on ModHost's fresh level and
 * logged-in player, with config and the "onecell" flag reset afterwards. Slot counts are
 * re-applied when a dimension-change, respawn or clone event is posted.
 */
package com.taldavel.lemon_artifact;

import com.taldavel.lemon_artifact.config.*;
import com.taldavel.lemon_artifact.curios.*;
import com.taldavel.lemon_artifact.registry.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.*;

import static org.junit.jupiter.api.Assertions.*;

class CuriosTest extends ModHost {
    /**
     * Reads the player's "artifact" handler and throws if it is missing, so a test fails at once
     * when the slot type was never set up.
     */
    int artifactSlots() {
        return curios(player).getStacksHandler("artifact").orElseThrow().getSlots();
    }

    @Test
    void artifactSlotCountFollowsTheConfigAndIsReplaced() {
        // Exactly one validator guards the slot, and under the default config the player has 5
        // slots after login.
        assertEquals(Set.of(new ResourceLocation("lemon_artifact:artifact")), CuriosApi.getSlots(false).get("artifact").getValidators());
        assertEquals(5, artifactSlots());
        wear(ModItems.RUBY);
        ItemStack oil = wear(ModItems.OIL);
        // With an unchanged config, a dimension change drops nothing, so the level still holds
        // only the player.
        post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        assertEquals(List.of(player), level.entities);
        TaldaVelConfig.BASE_ARTIFACT_SLOTS.set(1);
        // Cutting the base to 1 and posting the event again drops the second worn stack, the Oil,
        // as an ItemEntity holding that same stack instance, while the Ruby in the first slot
        // stays worn.
        post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        assertEquals(2, level.entities.size());
        assertSame(oil, ((ItemEntity) level.entities.get(1)).stack);
        assertEquals(1, artifactSlots());
        assertTrue(ArtifactUtils.hasArtifact(player, ModItems.RUBY));
        // Once "onecell" counts as loaded, the onecell value is used instead, and respawn and
        // clone events also resize the slot, down to 0.
        ModList.get().loaded.add("onecell");
        TaldaVelConfig.BASE_ARTIFACT_SLOTS_WITH_ONECELL.set(2);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(2, artifactSlots());
        TaldaVelConfig.BASE_ARTIFACT_SLOTS_WITH_ONECELL.set(0);
        post(new PlayerEvent.Clone(player, player, false));
        assertEquals(0, artifactSlots());
    }

    @Test
    void otherSlotsAreHiddenUnlessOnecellIsLoaded() {
        // With the default config a stick is refused by the "ring" slot, and it is accepted once
        // "onecell" is loaded.
        assertFalse(curios(player).equip("ring", new ItemStack(Items.STICK)));
        ModList.get().loaded.add("onecell");
        assertTrue(curios(player).equip("ring", new ItemStack(Items.STICK)));
    }

    boolean takes(Item item) {
        // Checks the artifact validator directly for a fresh stack, with the player as context.
        return CuriosIntegration.isArtifactCompatible(new ItemStack(item), player);
    }

    @Test
    void artifactSlotValidatorOrderAndItemLists() {
        // Giving f_42616_ the curios:belt tag makes it count as a curio from another slot, which
        // the default config lets in.
        Items.f_42616_.tags.add(ItemTags.create(new ResourceLocation("curios:belt")));
        assertTrue(takes(ModItems.RUBY.get()) && takes(Items.f_42616_) && takes(Items.STICK));
        assertFalse(takes(Items.f_42436_) || takes(new Item(new Item.Properties())));
        // An empty stack is refused even though the validator takes nearly everything else under
        // the defaults.
        assertFalse(CuriosIntegration.isArtifactCompatible(ItemStack.f_41583_, player));
        TaldaVelConfig.WHITELIST_ITEMS.set(List.of("Minecraft:Stick", "lemon_artifact:ruby"));
        // The blacklist wins over the whitelist and matching ignores case, so the Ruby is refused;
        // with a non-empty whitelist the unlisted Hammer is refused too.
        TaldaVelConfig.BLACKLIST_ITEMS.set(List.of("LEMON_ARTIFACT:RUBY"));
        assertTrue(takes(Items.STICK));
        assertFalse(takes(ModItems.RUBY.get()) || takes(ModItems.HAMMER.get()));
        TaldaVelConfig.FORCE_ALL_CURIOS_INTO_ARTIFACT.set(false);
        TaldaVelConfig.WHITELIST_ITEMS.set(List.of());
        assertTrue(takes(ModItems.HAMMER.get()));
        // With forcing off and an empty whitelist, the mod's own Hammer is still taken, but the
        // stick and the belt-tagged item are refused.
        assertFalse(takes(Items.STICK) || takes(Items.f_42616_));
    }

    @Test
    void artifactsGoOnlyIntoTheArtifactSlotAndEquipOnRightClick() {
        TaldaVelConfig.HIDE_OTHER_CURIOS_SLOTS.set(false);
        ItemStack ruby = new ItemStack(ModItems.RUBY.get());
        // The ring slot is visible here and its test validator would take whatever the artifact
        // slot takes, yet the Ruby is still refused; right-click equip puts it in the artifact
        // slot.
        assertFalse(curios(player).equip("ring", ruby));
        assertTrue(curios(player).rightClickEquip(ruby));
        assertTrue(ArtifactUtils.hasArtifact(player, ModItems.RUBY));
    }
}
