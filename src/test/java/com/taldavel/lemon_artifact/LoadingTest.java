/*
 * Checks what loading the mod registers and how its data reads. This covers the loot codec, the
 * Curios predicate, the 30 items and their tab, the tooltips and language keys, the config file,
 * the recipe condition and the chest loot modifier. Loot runs through LootModifierManager with a
 * LootContext whose random source is fixed by ModHost.draws.
 */
package com.taldavel.lemon_artifact;

import com.google.gson.*;
import com.taldavel.lemon_artifact.config.*;
import com.taldavel.lemon_artifact.item.*;
import com.taldavel.lemon_artifact.loot.*;
import com.taldavel.lemon_artifact.registry.*;

import it.unimi.dsi.fastutil.objects.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.common.crafting.conditions.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.*;

import static org.junit.jupiter.api.Assertions.*;

class LoadingTest extends ModHost {
    @Test
    void startRegistersTheLootCodecAndTheCuriosPredicate() {
        ResourceLocation id = new ResourceLocation("lemon_artifact:artifact_chest_loot");
        // The codec must be the same instance under the artifact_chest_loot id, and the artifact
        // predicate accepts a Ruby in an artifact slot context.
        assertSame(ArtifactChestLootModifier.CODEC, ForgeRegistries.registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(id));
        SlotResult ruby = new SlotResult(new SlotContext("artifact", player, 0, false, true), new ItemStack(ModItems.RUBY.get()));
        assertTrue(CuriosApi.testCurioPredicates(Set.of(new ResourceLocation("lemon_artifact:artifact")), ruby));
    }

    @Test
    void thirtyArtifactItems() {
        assertEquals(30, ModItems.allArtifacts().size());
        for (RegistryObject<?> artifact : ModItems.allArtifacts()) {
            ArtifactItem item = (ArtifactItem) artifact.get();
            assertEquals(artifact.getId(), ForgeRegistries.ITEMS.getKey(item));
            // The registry id path, in upper case, must equal the item's type name, so ids and
            // type constants line up one-to-one.
            assertEquals(artifact.getId().m_135815_().toUpperCase(), item.getType().name());
            assertEquals(1, item.maxStackSize);
        }
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = ModCreativeTabs.ARTIFACTS.get();
        assertEquals("Lemon Artifact", tab.title.getString());
        assertSame(ModItems.RUBY.get(), tab.icon.get().m_41720_());
        // The tab lists every artifact in the exact order of allArtifacts.
        assertEquals(ModItems.allArtifacts().stream().map(RegistryObject::get).toList(), tab.displayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void tooltipAndEveryLangKey() {
        List<Component> lines = new ItemStack(ModItems.MUSSEL.get()).getTooltipLines(player, TooltipFlag.NORMAL);
        // The Mussel shows three lines: its name, the slot line and its gray description.
        assertEquals(List.of("Mussel", "Slot: Artifact", "In water, shift and jump to dash where you look."), lines.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GRAY, ((MutableComponent) lines.get(2)).style);
        for (RegistryObject<?> artifact : ModItems.allArtifacts()) {
            String key = "item." + artifact.getId().toString().replace(':', '.');
            // An untranslated key would come back unchanged, so each artifact must have both a
            // name and a .desc translation.
            assertNotEquals(key, Component.m_237115_(key).getString());
            assertNotEquals(key + ".desc", Component.m_237115_(key + ".desc").getString());
        }
    }

    @Test
    void configFileAsAUserWritesIt() throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("lemon-artifact-common.toml");
        Files.writeString(file, "[artifact_slots]\nbaseArtifactSlots = 7\nbaseArtifactSlotsWithOnecell = 2\nhideOtherCuriosSlots = false\n"
                + "forceAllCuriosIntoArtifact = false\nblacklistItems = [\"minecraft:stick\"]\nwhitelistItems = [\"minecraft:bow\"]\n");
        // Registering the config reads the file written above; it is deleted right after, yet the
        // values stay loaded.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TaldaVelConfig.SPEC, "lemon-artifact-common.toml");
        Files.delete(file);
        assertEquals(7, TaldaVelConfig.effectiveBaseArtifactSlots(false));
        assertEquals(2, TaldaVelConfig.effectiveBaseArtifactSlots(true));
        assertFalse(TaldaVelConfig.HIDE_OTHER_CURIOS_SLOTS.get() || TaldaVelConfig.FORCE_ALL_CURIOS_INTO_ARTIFACT.get());
        assertEquals(List.of("minecraft:stick", "minecraft:bow"), List.of(TaldaVelConfig.BLACKLIST_ITEMS.get().get(0), TaldaVelConfig.WHITELIST_ITEMS.get().get(0)));
        TaldaVelConfig.BASE_ARTIFACT_SLOTS.set(70);
        TaldaVelConfig.BASE_ARTIFACT_SLOTS_WITH_ONECELL.set(-3);
        // Effective slot counts are clamped, so 70 reads as 64 and -3 as 0.
        assertEquals(List.of(64, 0), List.of(TaldaVelConfig.effectiveBaseArtifactSlots(false), TaldaVelConfig.effectiveBaseArtifactSlots(true)));
    }

    static ICondition condition(String json) {
        // Prepends the condition type to the given fields and parses the result through
        // CraftingHelper.
        return CraftingHelper.getCondition(JsonParser.parseString("{\"type\":\"lemon_artifact:config_enabled\"," + json + "}").getAsJsonObject());
    }

    @Test
    void recipeConditionReadsWritesAndTests() {
        ICondition hidden = condition("\"key\":\"hideOtherCuriosSlots\",\"expected\":true");
        // hideOtherCuriosSlots is true by default, and the condition rereads the value at each
        // test.
        assertTrue(hidden.test(ICondition.IContext.EMPTY));
        TaldaVelConfig.HIDE_OTHER_CURIOS_SLOTS.set(false);
        assertFalse(hidden.test(ICondition.IContext.EMPTY));
        JsonObject written = new JsonObject();
        ConfigEnabledCondition.Serializer.INSTANCE.write(written, (ConfigEnabledCondition) hidden);
        // Writing back gives only key and expected, without the type field.
        assertEquals("{\"key\":\"hideOtherCuriosSlots\",\"expected\":true}", written.toString());
    }

    @Test
    void recipeConditionUnknownKeyReadsFalseAndMissingFieldFails() {
        // An unknown key reads as false, so expecting false passes. A missing key or expected
        // field throws NullPointerException while parsing.
        assertTrue(condition("\"key\":\"typo\",\"expected\":false").test(ICondition.IContext.EMPTY));
        assertThrows(NullPointerException.class, () -> condition("\"key\":\"typo\""));
        assertThrows(NullPointerException.class, () -> condition("\"expected\":true"));
    }

    static ObjectArrayList<ItemStack> loot(String table, double draw) {
        // Runs the loot modifiers on an empty list. A null table name gives a context with no
        // table id.
        return LootModifierManager.modifyLoot(new ObjectArrayList<>(), new LootContext(draws(draw), table == null ? null : new ResourceLocation(table)));
    }

    @Test
    void chestLootGetsOneArtifact() {
        // A draw of 0.0149 passes the chance, and with m_188503_ returning bound - 1 the one
        // artifact picked is the Memory Book.
        assertEquals(List.of(ModItems.MEMORY_BOOK.get()), loot("chests/simple_dungeon", 0.0149).stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void chestLootPathFilterAndChance() {
        // The first three tables each get one artifact; the five after them get none.
        for (String table : List.of("structures/tower", "dungeon_loot", "my_chest")) assertEquals(1, loot(table, 0.0).size(), table);
        for (String table : List.of("entities/chest_mimic", "blocks/chest", "gameplay/fishing/treasure", "archaeology/desert", "equipment/trial"))
            assertTrue(loot(table, 0.0).isEmpty(), table);
        // A draw of 0.015 fails where 0.0149 passed, and a context with no table gets nothing.
        assertTrue(loot("chests/simple_dungeon", 0.015).isEmpty());
        assertTrue(loot(null, 0.0).isEmpty());
    }
}
