/*
 * Declares the thirty artifact items under the lemon_artifact namespace and keeps them in one
 * fixed list that the loot modifier and creative tab read through allArtifacts(). Every field goes
 * through artifact(), which defers building an ArtifactItem with its type and Item.Properties
 * passed through m_41487_(1) until Forge's registry event. Until then the fields are only
 * RegistryObject handles whose get() cannot resolve. register(modBus) must be called once during
 * mod setup for any entry to exist.
 */
package com.taldavel.lemon_artifact.registry;

import com.taldavel.lemon_artifact.item.ArtifactItem;
import com.taldavel.lemon_artifact.item.ArtifactType;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * Every entry shares this namespace, giving ids such as lemon_artifact:frog_foot.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lemon_artifact");

    /**
     * Each name is its ArtifactType constant in lowercase; names must be unique within this
     * register, and a repeated name is rejected when registered.
     */
    public static final RegistryObject<Item> FROG_FOOT = artifact("frog_foot", ArtifactType.FROG_FOOT);
    public static final RegistryObject<Item> HAMMER = artifact("hammer", ArtifactType.HAMMER);
    public static final RegistryObject<Item> SCORPION_FLASK = artifact("scorpion_flask", ArtifactType.SCORPION_FLASK);
    public static final RegistryObject<Item> RAVEN_FEATHER = artifact("raven_feather", ArtifactType.RAVEN_FEATHER);
    public static final RegistryObject<Item> FLAMINGO_FEATHER = artifact("flamingo_feather", ArtifactType.FLAMINGO_FEATHER);
    public static final RegistryObject<Item> OIL = artifact("oil", ArtifactType.OIL);
    public static final RegistryObject<Item> RUBY = artifact("ruby", ArtifactType.RUBY);
    public static final RegistryObject<Item> WIND_PENDANT = artifact("wind_pendant", ArtifactType.WIND_PENDANT);
    public static final RegistryObject<Item> GOLDEN_SEED = artifact("golden_seed", ArtifactType.GOLDEN_SEED);
    public static final RegistryObject<Item> GOD_BRACELET = artifact("god_bracelet", ArtifactType.GOD_BRACELET);
    public static final RegistryObject<Item> FEEDING_AMULET = artifact("feeding_amulet", ArtifactType.FEEDING_AMULET);
    public static final RegistryObject<Item> ENDER_TOOTH = artifact("ender_tooth", ArtifactType.ENDER_TOOTH);
    public static final RegistryObject<Item> WIDOW_SILK = artifact("widow_silk", ArtifactType.WIDOW_SILK);
    public static final RegistryObject<Item> HELL_HUNTER_MARK = artifact("hell_hunter_mark", ArtifactType.HELL_HUNTER_MARK);
    public static final RegistryObject<Item> THIEF_MARK = artifact("thief_mark", ArtifactType.THIEF_MARK);
    public static final RegistryObject<Item> EATER_MARK = artifact("eater_mark", ArtifactType.EATER_MARK);
    public static final RegistryObject<Item> KNIGHT_BROOCH = artifact("knight_brooch", ArtifactType.KNIGHT_BROOCH);
    public static final RegistryObject<Item> SHIELDBEARER_GOBLET = artifact("shieldbearer_goblet", ArtifactType.SHIELDBEARER_GOBLET);
    public static final RegistryObject<Item> MUSSEL = artifact("mussel", ArtifactType.MUSSEL);
    public static final RegistryObject<Item> WEATHER_IDOL = artifact("weather_idol", ArtifactType.WEATHER_IDOL);
    public static final RegistryObject<Item> MINER_STONE = artifact("miner_stone", ArtifactType.MINER_STONE);
    public static final RegistryObject<Item> TURTLE_SHELL = artifact("turtle_shell", ArtifactType.TURTLE_SHELL);
    public static final RegistryObject<Item> PHANTOM_RING = artifact("phantom_ring", ArtifactType.PHANTOM_RING);
    public static final RegistryObject<Item> EVIL_EYE_DOLL = artifact("evil_eye_doll", ArtifactType.EVIL_EYE_DOLL);
    public static final RegistryObject<Item> SATURATION_DOLL = artifact("saturation_doll", ArtifactType.SATURATION_DOLL);
    public static final RegistryObject<Item> LOYAL_BONE = artifact("loyal_bone", ArtifactType.LOYAL_BONE);
    public static final RegistryObject<Item> WITHER_CURSE = artifact("wither_curse", ArtifactType.WITHER_CURSE);
    public static final RegistryObject<Item> GUNPOWDER_BAG = artifact("gunpowder_bag", ArtifactType.GUNPOWDER_BAG);
    public static final RegistryObject<Item> SNAKE_DUST_BAG = artifact("snake_dust_bag", ArtifactType.SNAKE_DUST_BAG);
    public static final RegistryObject<Item> MEMORY_BOOK = artifact("memory_book", ArtifactType.MEMORY_BOOK);

    /**
     * Declared after the fields it lists because static fields initialise in source order. A new
     * artifact must be added both as a field and here, or it will be missing from the creative tab
     * and chest loot. This order also sets the creative tab order.
     */
    private static final List<RegistryObject<Item>> ARTIFACTS = List.of(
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
    );

    private ModItems() {
    }

    public static List<RegistryObject<Item>> allArtifacts() {
        // Returns the List.of instance itself, which is immutable, so callers cannot add or remove
        // entries.
        return ARTIFACTS;
    }

    public static boolean isArtifactItem(Item item) {
        // Tests the class instead of list membership, so any ArtifactItem instance counts even if
        // ARTIFACTS does not contain it.
        return item instanceof ArtifactItem;
    }

    public static void register(IEventBus modBus) {
        // Must run once during mod construction; before the registry event fires, no field's get()
        // resolves.
        ITEMS.register(modBus);
    }

    private static RegistryObject<Item> artifact(String name, ArtifactType type) {
        // The supplier runs at registry time, not here, creating one Item.Properties and one
        // ArtifactItem for this entry only.
        return ITEMS.register(name, () -> new ArtifactItem(type, new Item.Properties().m_41487_(1)));
    }
}
