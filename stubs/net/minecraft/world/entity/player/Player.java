// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;
    private int menuCounter;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_7500_() { return false; }
    public boolean m_5833_() { return false; }

    /** Sends the abilities to the client; nothing to send here. */
    public void m_6885_() {
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity drop = new ItemEntity(level, stack);
        // Drops at the feet without Minecraft's throw from eye height.
        drop.position = position;
        level.addFreshEntity(drop);
        return drop;
    }

    public void m_5893_(SimpleMenuProvider provider) {
        // Ids count up without Minecraft's wrap after 100.
        containerMenu = provider.menuConstructor().createMenu(++menuCounter, inventory, this);
    }
}
