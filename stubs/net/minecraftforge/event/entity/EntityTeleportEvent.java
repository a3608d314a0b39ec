// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.*;
import net.minecraftforge.eventbus.api.*;

public class EntityTeleportEvent extends Event {
    public static class EnderPearl extends EntityTeleportEvent {
        private final ServerPlayer player;
        private float attackDamage;

        /**
         * This stub carries no target position or pearl entity, unlike Forge's event.
         */
        public EnderPearl(ServerPlayer player, float attackDamage) {
            this.player = player;
            this.attackDamage = attackDamage;
        }

        public ServerPlayer getPlayer() { return player; }
        public float getAttackDamage() { return attackDamage; }
        public void setAttackDamage(float attackDamage) { this.attackDamage = attackDamage; }
    }
}
