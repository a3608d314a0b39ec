/*
 * Registers one creative tab with the translatable key itemGroup.lemon_artifact.artifacts. Its
 * builder gets a RUBY stack supplier and a callback that outputs every entry of
 * ModItems.allArtifacts() in list order.
 */
package com.taldavel.lemon_artifact.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "lemon_artifact");
    public static final RegistryObject<CreativeModeTab> ARTIFACTS = TABS.register("artifacts", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.lemon_artifact.artifacts"))
            .m_257737_(() -> new ItemStack(ModItems.RUBY.get()))
            .m_257501_((parameters, output) -> ModItems.allArtifacts().forEach(item -> output.m_246326_(item.get())))
            .m_257652_());

    private ModCreativeTabs() {
    }

    public static void register(IEventBus modBus) {
        // Attaches the deferred register to the mod bus; without this call the tab entry is never
        // created.
        TABS.register(modBus);
    }
}
