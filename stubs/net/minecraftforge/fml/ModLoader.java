// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.fml;

import com.moandjiezana.toml.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

import top.theillusivec4.curios.api.*;

/** Starts the mod as Forge does; the classes stand for what Forge finds by scanning the mod's jar. */
public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Class<?>... modClasses) throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        Toml modsToml = new Toml().read(ModLoader.class.getResourceAsStream("/META-INF/mods.toml"));
        MixinHost.apply(modsToml.getTables("mixins").stream().map(mixins -> mixins.getString("config")).toList());
        modsToml.getTables("mods").forEach(mod -> ModList.get().loaded.add(mod.getString("modId")));

        for (Class<?> type : modClasses) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && ModList.get().isLoaded(mod.value())) type.getConstructor().newInstance();
        }
        // One process stands for the client and the server, so client-side subscribers register as well.
        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ResourceLocation registry : List.of(ForgeRegistries.Keys.ITEMS, Registries.f_279569_, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            modBus.post(new RegisterEvent(registry));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();

        // The server starts and reads the data: tags, Curios slots, loot modifiers.
        ItemTags.load();
        CuriosApi.loadSlots();
        LootModifierManager.load();
    }
}
