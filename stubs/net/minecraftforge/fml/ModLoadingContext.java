// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.fml;

import com.moandjiezana.toml.*;

import java.io.*;

import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Reads config/{fileName} under the working directory when it exists; otherwise the defaults stand. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        File file = new File("config", fileName);
        spec.load(file.exists() ? new Toml().read(file).toMap() : java.util.Map.of());
    }
}
