package renmevia.libs.helper;

import renmevia.libs.enums.ModMobCategory;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * Useful helper to simplify code
 */
public class RegisterFunctions {

    /**
     * Helper function to register a new mob, allowed categories: AMBIENT, CREATURE, MONSTER, WATER_CREATURE etc.
     * 
     * @param modid Mod ID
     * @param name mob entity id
     * @param entitytype mob
     * @param mobcategory mob category
     * @param sizeWidth Width of the mob
     * @param sizeHeight Height of the mob
     * @return EntityType
     */
    public static <T extends Mob> EntityType<T> registerMob(String modid, String name, EntityType.EntityFactory<T> entitytype, MobCategory mobcategory, float sizeWidth, float sizeHeight) {
        // The same modid:name location is used for both the registry entry and the builder's key,
        // so the registered name and the type's own id always agree.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, new ModResourceLocation(modid, name).get(), EntityType.Builder.of(entitytype, mobcategory).sized(sizeWidth, sizeHeight).build(RegisterFunctions.mobid(modid, name)));
    }

    /**
     * Helper function to register a new mob, allowed categories: AMBIENT, CREATURE, MONSTER, WATER_CREATURE etc.
     * 
     * @param modid Mod ID
     * @param name mob entity id
     * @param entitytype mob
     * @param mobcategory mob category
     * @param sizeWidth Width of the mob
     * @param sizeHeight Height of the mob
     * @return EntityType
     */
    public static <T extends Mob> EntityType<T> registerMob(String modid, String name, EntityType.EntityFactory<T> entitytype, ModMobCategory mobcategory, float sizeWidth, float sizeHeight) {
        // CREATURE is the fallback, so a ModMobCategory with no branch below, or a null one,
        // registers as CREATURE. The == checks never throw on null.
        MobCategory cat = MobCategory.CREATURE;
        if(mobcategory == ModMobCategory.AMBIENT) {
            cat = MobCategory.AMBIENT;
        } else if(mobcategory == ModMobCategory.AXOLOTLS) {
            cat = MobCategory.AXOLOTLS;
        } else if(mobcategory == ModMobCategory.MISC) {
            cat = MobCategory.MISC;
        } else if(mobcategory == ModMobCategory.MONSTER) {
            cat = MobCategory.MONSTER;
        } else if(mobcategory == ModMobCategory.UNDERGROUND_WATER_CREATURE) {
            cat = MobCategory.UNDERGROUND_WATER_CREATURE;
        } else if(mobcategory == ModMobCategory.WATER_AMBIENT) {
            cat = MobCategory.WATER_AMBIENT;
        } else if(mobcategory == ModMobCategory.WATER_CREATURE) {
            cat = MobCategory.WATER_CREATURE;
        } else if(mobcategory == ModMobCategory.CREATURE) {
            // This gives the same result as the fallback set above.
            cat = MobCategory.CREATURE;
        }

        // Registering happens at call time, and game registries reject a key that is already
        // present. Each modid and name pair must therefore go through here only once.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, new ModResourceLocation(modid, name).get(), EntityType.Builder.of(entitytype, cat).sized(sizeWidth, sizeHeight).build(RegisterFunctions.mobid(modid, name)));
    }

    /**
     * Helper function to register a spawn egg for the given mobid
     * 
     * @param modid Mod ID
     * @param name spawnegg mob name
     * @param mob given mob to spawn
     * @param color1 first color of the spawn egg
     * @param color2 second color of the spawn egg
     * @return Item
     */
    public static <T extends Mob> Item registerSpawnEgg(String modid, String name, EntityType<T> mob, int color1, int color2) {
        // The id given to setId is built from the same modid and name as the registry location, so
        // the item's id and its registry entry match.
        return Registry.register(BuiltInRegistries.ITEM, new ModResourceLocation(modid, name).get(), new SpawnEggItem(new Item.Properties()
            .spawnEgg(mob)
            .setId(itemid(modid, name)))
        );
    }

    /**
     * Helper function to simplify layer creation
     * 
     * @param modid Mod ID
     * @param name name of the layer
     * @return ModelLayerLocation (main)
     */
    public static ModelLayerLocation createLayer(String modid, String name) {
        // Uses the layer name "main", so createLayer(modid, name) equals createLayer(modid, name,
        // "main").
        return createLayer(modid, name, "main");
    }

    /**
     * Helper function to simplify layer creation
     * 
     * @param modid Mod ID
     * @param name name of the layer
     * @param layer layer name ex: main

     * @return ModelLayerLocation
     */
    public static ModelLayerLocation createLayer(String modid, String name, String layer) {
        // The name picks the model location and the layer tells apart several layers of that one
        // location. The same pair gives an equal ModelLayerLocation.
        return new ModelLayerLocation(new ModResourceLocation(modid, name).get(), layer);
    }

    /**
     * Simplify creation of sound events with variable ranges
     * 
     * @param name Name of the sound
     * @return SoundEvent
     */
    public static SoundEvent createVariableRangeEvent(String name) {
        // The event is registered under the location ModResourceLocation builds from the name
        // alone, and the registered instance is returned.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ModResourceLocation(name).get(), SoundEvent.createVariableRangeEvent(new ModResourceLocation(name).get()));
    }

    /**
     * Simplify creation of sound events with variable ranges
     * 
     * @param modid Mod ID
     * @param name Name of the sound
     * @return SoundEvent
     */
    public static SoundEvent createVariableRangeEvent(String modid, String name) {
        // Same as the one-argument form, but the namespace comes from modid. Each pair can be
        // registered only once.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ModResourceLocation(modid, name).get(), SoundEvent.createVariableRangeEvent(new ModResourceLocation(modid, name).get()));
    }

    /**
     * Helper function to get a biome 
     * 
     * @param name name of the biome ex: minecraft:swamp
     * @return Biome ResourceKey
     */
    public static ResourceKey<Biome> getBiome(String name) {
        // This only builds a key. It does not check that the biome exists, which shows only when
        // the key is looked up in a loaded biome registry.
        return ResourceKey.create(Registries.BIOME, new ModResourceLocation(name).get());
    }

    /**
     * Helper to bind a mob
     * 
     * @param name mob name
     * @return EntityType Resource Key <?>
     */
    public static ResourceKey<EntityType<?>> mobid(String name) {
        // This key uses the single-argument location, while registerMob always builds its key with
        // the modid form.
        return ResourceKey.create(Registries.ENTITY_TYPE, new ModResourceLocation(name).get());
    }

    /**
     * Helper to bind item
     * 
     * @param name item name
     * @return Item Resource Key
     */
    public static ResourceKey<Item> itemid(String name) {
        return ResourceKey.create(Registries.ITEM, new ModResourceLocation(name).get());
    }

    /**
     * Function to binding the new item within main setup class
     * 
     * @param name item name
     * 
     * @return tagkey for item
     */
    public static TagKey<Item> bind(String name) {
        // For the same name this returns a key equal to createItemTag(name).
        return TagKey.create(Registries.ITEM, new ModResourceLocation(name).get());
    }

    /**
     * Function to binding the new item within main setup class
     * 
     * @param modid Mod ID
     * @param name item name
     * 
     * @return tagkey for item
     */
    public static TagKey<Item> bind(String modid, String name) {
        return TagKey.create(Registries.ITEM, new ModResourceLocation(modid, name).get());
    }

    /**
     * Create a new ItemTag (Default Namespace)
     * 
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Item> createItemTag(String name) { //Items
        return TagKey.create(Registries.ITEM, new ModResourceLocation(name).get());
    }

    /**
     * Create a new ItemTag
     * 
     * @param modid Mod ID
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Item> createItemTag(String modid, String name) { //Items
        return TagKey.create(Registries.ITEM, new ModResourceLocation(modid, name).get());
    } 

    /**
     * Create a new BlockTag (Default Namespace)
     * 
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Block> createBlockTag(String name) { //Block
        return TagKey.create(Registries.BLOCK, new ModResourceLocation(name).get());
    }

    /**
     * Create a new BlockTag
     * 
     * @param modid Mod ID
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Block> createBlockTag(String modid, String name) { //Block
        return TagKey.create(Registries.BLOCK, new ModResourceLocation(modid, name).get());
    }

    /**
     * Create a new BiomeTag (Default Namespace)
     * 
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Biome> createBiomeTag(String name) { //Biome
        return TagKey.create(Registries.BIOME, new ModResourceLocation(name).get());
    }

    /**
     * Create a new BiomeTag
     * 
     * @param modid Mod ID
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<Biome> createBiomeTag(String modid, String name) { //Biome
        return TagKey.create(Registries.BIOME, new ModResourceLocation(modid, name).get());
    }

    /**
     * Create a new DamageTypeTag (Default Namespace)
     * 
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<DamageType> createDamageTypeTag(String name) { //DamageType
        return TagKey.create(Registries.DAMAGE_TYPE, new ModResourceLocation(name).get());
    }

    /**
     * Create a new DamageTypeTag 
     * 
     * @param modid Mod ID
     * @param name Name of the tag
     * @return TagKey
     */
    public static TagKey<DamageType> createDamageTypeTag(String modid, String name) { //DamageType
        return TagKey.create(Registries.DAMAGE_TYPE, new ModResourceLocation(modid, name).get());
    }

    /**
     * Helper to bind a mob
     * 
     * @param modid Mod ID
     * @param name mob name
     * @return EntityType Resource Key <?>
     */
    public static ResourceKey<EntityType<?>> mobid(String modid, String name) {
        // registerMob passes this key to the builder, so it must be built from the same modid and
        // name as the registry location.
        return ResourceKey.create(Registries.ENTITY_TYPE, new ModResourceLocation(modid, name).get());
    }

    /**
     * Helper to bind item
     * 
     * @param modid Mod ID
     * @param name item name
     * @return Item Resource Key
     */
    public static ResourceKey<Item> itemid(String modid, String name) {
        // registerSpawnEgg uses this for setId with the same modid and name as the registry
        // location.
        return ResourceKey.create(Registries.ITEM, new ModResourceLocation(modid, name).get());
    }

    /**
     * Create a Tag for custom registries
     * 
     * <p>
     * You must add already created registry (ResourceKey<Registry<T>> registry)
     * <p>
     * Example: ResourceKey<Registry<Object>> registry = ResourceKey.createRegistryKey(new ModResourceLocation("my_custom_registry").get());
     * 
     * @param registry registry
     * @param name tagname
     * @return tagkey corresponding to your registry
     */
    public static <T> TagKey<?> createCustomTag(ResourceKey<Registry<T>> registry, String name) {
        // The element type is dropped from the returned TagKey, so callers who need TagKey<T> must
        // cast.
        return TagKey.create(registry, new ModResourceLocation(name).get());
    }

    /**
     * Create a Tag for custom registries
     * 
     * <p>
     * You must add already created registry (ResourceKey<Registry<T>> registry)
     * <p>
     * Example: ResourceKey<Registry<Object>> registry = ResourceKey.createRegistryKey(new ModResourceLocation("my_custom_registry").get());
     * 
     * @param modid Mod ID
     * @param registry registry
     * @param name tagname
     * @return tagkey corresponding to your registry
     */
    public static <T> TagKey<?> createCustomTag(ResourceKey<Registry<T>> registry, String modid, String name) {
        return TagKey.create(registry, new ModResourceLocation(modid, name).get());
    }

    /**
     * Function to add custom items to the creative mode tab ( change spawn eggs (must be in public static final registry vars) to your custom one )
     * 
     * @param spawnEggs creative modetab
     * @param mobSpawnEggItem mob id spawn egg item
     */
    public static void modifyCreativeModeTab(ResourceKey<CreativeModeTab> spawnEggs, Item mobSpawnEggItem) {
        // This only adds a listener, and the item shows up when the tab's contents are built. Each
        // call adds one more listener that puts the item in the tab, so the item should already be
        // registered by then.
        CreativeModeTabEvents.modifyOutputEvent(spawnEggs).register((x) -> {
            x.accept(mobSpawnEggItem);
        });
    }

}
