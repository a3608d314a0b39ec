/*
 * Recipe condition that passes when a named boolean config entry equals an expected value. The
 * enum serializer writes and reads the key and expected JSON fields, and it returns the same ID as
 * the condition, so the two match when recipes are parsed.
 */
package com.taldavel.lemon_artifact.config;

import com.google.gson.JsonObject;
import com.taldavel.lemon_artifact.TaldaVel;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public record ConfigEnabledCondition(String key, boolean expected) implements ICondition {
    public static final ResourceLocation ID = new ResourceLocation(TaldaVel.MODID, "config_enabled");

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // booleanValue returns false for keys it does not know, so a condition with an unknown key
        // and expected false passes.
        return TaldaVelConfig.booleanValue(key) == expected;
    }

    public enum Serializer implements IConditionSerializer<ConfigEnabledCondition> {
        INSTANCE;

        @Override
        public void write(JsonObject json, ConfigEnabledCondition value) {
            json.addProperty("key", value.key());
            json.addProperty("expected", value.expected());
        }

        @Override
        public ConfigEnabledCondition read(JsonObject json) {
            return new ConfigEnabledCondition(
                json.get("key").getAsString(),
                json.get("expected").getAsBoolean()
            );
        }

        @Override
        public ResourceLocation getID() {
            return ID;
        }
    }
}
