// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item {
    public final int maxStackSize, maxDamage;
    private final FoodProperties food;
    /** Filled from the data files data/{namespace}/tags/items/. */
    public final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(Properties properties) {
        maxStackSize = properties.stacksTo;
        maxDamage = properties.durability;
        food = properties.food;
    }

    public boolean m_41472_() { return food != null; }
    public FoodProperties m_41473_() { return food; }

    public String m_5671_(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        private int stacksTo = 64, durability;
        private FoodProperties food;

        /**
         * No check here; Minecraft throws when stacksTo is set on an item that already has
         * durability.
         */
        public Properties m_41487_(int count) {
            stacksTo = count;
            return this;
        }

        public Properties durability(int damage) {
            durability = damage;
            return m_41487_(1);
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
