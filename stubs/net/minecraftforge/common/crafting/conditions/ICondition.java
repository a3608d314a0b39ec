// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.*;

public interface ICondition {
    ResourceLocation getID();

    boolean test(IContext context);

    /** What a condition may ask of the loading game; the mod asks nothing. */
    interface IContext {
        IContext EMPTY = new IContext() {
        };
    }
}
