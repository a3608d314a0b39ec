/*
 * Injects at the head of WebBlock's entity-inside handler and cancels the rest of it when the
 * entity is a player for whom ArtifactUtils.hasArtifact reports WIDOW_SILK. Other entities, and
 * players without it, fall through to the normal web behaviour.
 */
package com.taldavel.lemon_artifact.mixin;

import com.taldavel.lemon_artifact.curios.ArtifactUtils;
import com.taldavel.lemon_artifact.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WebBlock.class, remap = false)
public abstract class WebBlockMixin {
    /**
     * Both method names are listed with remap off so either environment can match one of them;
     * require = 0 lets a missing target pass instead of failing the load.
     */
    @Inject(method = {"entityInside", "m_7892_"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void taldaVel$ignoreWebForWidowSilk(BlockState state, Level level, BlockPos pos, Entity entity, CallbackInfo ci) {
        if (entity instanceof Player player && ArtifactUtils.hasArtifact(player, ModItems.WIDOW_SILK)) {
            ci.cancel();
        }
    }
}
