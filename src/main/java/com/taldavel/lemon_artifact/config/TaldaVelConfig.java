/*
 * Defines the common config as one artifact_slots section and exposes each entry as a static
 * handle. The spec is built once in the static initializer, so every handle exists before SPEC is
 * registered. The helpers reduce the two slot counts to one effective count, and map string keys
 * onto the two boolean toggles for recipe conditions.
 */
package com.taldavel.lemon_artifact.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TaldaVelConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue BASE_ARTIFACT_SLOTS;
    public static final ForgeConfigSpec.IntValue BASE_ARTIFACT_SLOTS_WITH_ONECELL;
    public static final ForgeConfigSpec.BooleanValue HIDE_OTHER_CURIOS_SLOTS;
    public static final ForgeConfigSpec.BooleanValue FORCE_ALL_CURIOS_INTO_ARTIFACT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST_ITEMS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST_ITEMS;

    /**
     * Upper bound shared by both slot range definitions and by the clamp in
     * effectiveBaseArtifactSlots.
     */
    private static final int HARD_SLOT_CAP = 64;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("artifact_slots");
        BASE_ARTIFACT_SLOTS = builder
            .comment("Artifact slot count when Onecell is not installed.")
            .defineInRange("baseArtifactSlots", 5, 0, HARD_SLOT_CAP);
        BASE_ARTIFACT_SLOTS_WITH_ONECELL = builder
            .comment("Artifact slot count added by this mod when Onecell is installed.")
            .defineInRange("baseArtifactSlotsWithOnecell", 0, 0, HARD_SLOT_CAP);
        HIDE_OTHER_CURIOS_SLOTS = builder
            .define("hideOtherCuriosSlots", true);
        FORCE_ALL_CURIOS_INTO_ARTIFACT = builder
            .define("forceAllCuriosIntoArtifact", true);
        // Both lists may be empty and accept only string entries. CuriosIntegration compares the
        // entries with item ids case-insensitively.
        BLACKLIST_ITEMS = builder
            .defineListAllowEmpty("blacklistItems", List.of(), TaldaVelConfig::isString);
        WHITELIST_ITEMS = builder
            .defineListAllowEmpty("whitelistItems", List.of(), TaldaVelConfig::isString);
        builder.pop();

        SPEC = builder.build();
    }

    private TaldaVelConfig() {}

    /**
     * Picks the onecell count or the plain count, then clamps it to 0..64 again, on top of the
     * range the spec already enforces. With default values this gives 0 when onecell is loaded and
     * 5 otherwise.
     */
    public static int effectiveBaseArtifactSlots(boolean onecellLoaded) {
        int value = onecellLoaded ? BASE_ARTIFACT_SLOTS_WITH_ONECELL.get() : BASE_ARTIFACT_SLOTS.get();
        return clamp(value, 0, HARD_SLOT_CAP);
    }

    /**
     * Only these two keys are recognised, and any other key yields false instead of an error.
     */
    public static boolean booleanValue(String key) {
        return switch (key) {
            case "hideOtherCuriosSlots" -> HIDE_OTHER_CURIOS_SLOTS.get();
            case "forceAllCuriosIntoArtifact" -> FORCE_ALL_CURIOS_INTO_ARTIFACT.get();
            default -> false;
        };
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static boolean isString(Object value) {
        return value instanceof String;
    }
}
