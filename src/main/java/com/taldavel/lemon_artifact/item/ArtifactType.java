package com.taldavel.lemon_artifact.item;

/**
 * Tags each artifact item; ModItems pairs each constant with one registered item of the same
 * lowercased name, and ArtifactItem checks ENDER_TOOTH.
 */
public enum ArtifactType {
    FROG_FOOT,
    HAMMER,
    SCORPION_FLASK,
    RAVEN_FEATHER,
    FLAMINGO_FEATHER,
    OIL,
    RUBY,
    WIND_PENDANT,
    GOLDEN_SEED,
    GOD_BRACELET,
    FEEDING_AMULET,
    ENDER_TOOTH,
    WIDOW_SILK,
    HELL_HUNTER_MARK,
    THIEF_MARK,
    EATER_MARK,
    KNIGHT_BROOCH,
    SHIELDBEARER_GOBLET,
    MUSSEL,
    WEATHER_IDOL,
    MINER_STONE,
    TURTLE_SHELL,
    PHANTOM_RING,
    EVIL_EYE_DOLL,
    SATURATION_DOLL,
    LOYAL_BONE,
    WITHER_CURSE,
    GUNPOWDER_BAG,
    SNAKE_DUST_BAG,
    MEMORY_BOOK
}
