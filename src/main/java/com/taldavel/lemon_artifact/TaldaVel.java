/*
 * Bootstraps the mod. The constructor registers the common config spec and the recipe condition
 * serializer, adds the item, creative tab and loot modifier registries to the mod bus, and puts
 * three handler classes on the Forge game bus. Networking and the Curios slot predicate are set up
 * later, in common setup. The predicate registration goes through enqueueWork, so it runs on the
 * main thread instead of in the parallel setup phase.
 */
package com.taldavel.lemon_artifact;

import com.taldavel.lemon_artifact.config.ConfigEnabledCondition;
import com.taldavel.lemon_artifact.config.TaldaVelConfig;
import com.taldavel.lemon_artifact.curios.ArtifactEvents;
import com.taldavel.lemon_artifact.curios.ArtifactTooltipHandler;
import com.taldavel.lemon_artifact.curios.CuriosIntegration;
import com.taldavel.lemon_artifact.network.ModNetworking;
import com.taldavel.lemon_artifact.registry.ModCreativeTabs;
import com.taldavel.lemon_artifact.registry.ModItems;
import com.taldavel.lemon_artifact.registry.ModLootModifiers;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TaldaVel.MODID)
public class TaldaVel {
    public static final String MODID = "lemon_artifact";

    public TaldaVel() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The COMMON spec is written to its own TOML file, and TaldaVelConfig values are read from
        // it once the config is loaded.
        ModLoadingContext.get().registerConfig(
            ModConfig.Type.COMMON,
            TaldaVelConfig.SPEC,
            "lemon-artifact-common.toml"
        );
        // Registered in the constructor so recipes that use the config_enabled condition can be
        // parsed when data loads.
        CraftingHelper.register(ConfigEnabledCondition.Serializer.INSTANCE);

        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);
        ModLootModifiers.register(modBus);

        modBus.addListener(this::commonSetup);
        // Handlers are registered as classes, so only their static @SubscribeEvent methods receive
        // game-bus events.
        MinecraftForge.EVENT_BUS.register(CuriosIntegration.class);
        MinecraftForge.EVENT_BUS.register(ArtifactEvents.class);
        MinecraftForge.EVENT_BUS.register(ArtifactTooltipHandler.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        ModNetworking.register();
        event.enqueueWork(CuriosIntegration::registerCuriosPredicates);
    }
}
