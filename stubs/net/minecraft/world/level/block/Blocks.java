// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraftforge.common.*;

public final class Blocks {
    public static final Block AIR = new Block("air"), f_50091_ = new Block("crafting_table");
    public static final Block COBWEB = new WebBlock("cobweb");
    /**
     * Ore tags are fixed here; Minecraft loads block tags from data.
     */
    public static final Block IRON_ORE = new Block("iron_ore", Tags.Blocks.ORES), COAL_ORE = new Block("coal_ore", Tags.Blocks.ORES);
}
