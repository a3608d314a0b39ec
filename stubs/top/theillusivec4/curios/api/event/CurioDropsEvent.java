// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.event;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraftforge.event.entity.living.*;

public class CurioDropsEvent extends LivingEvent {
    private final Collection<ItemEntity> drops;

    /**
     * Curios keeps source for getSource; this stub discards it.
     */
    public CurioDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {
        super(entity);
        this.drops = drops;
    }

    public Collection<ItemEntity> getDrops() { return drops; }
}
