// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;

public final class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Unlike Forge, the channel name is dropped.
        return new SimpleChannel(version, clientAcceptedVersions, serverAcceptedVersions);
    }
}
