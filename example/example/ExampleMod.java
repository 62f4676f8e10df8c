// Example: plays Fabric Loader and the game around the library, and a mod that uses it.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import renmevia.libs.enums.ModMobCategory;
import renmevia.libs.helper.RegisterFunctions;

/**
 * Demo program that starts the mods named in fabric.mod.json, registers one mob through the
 * library's helpers, then prints the creative tab, the registered entity type and each named
 * biome's spawn list.
 */
public class ExampleMod {
    /** The creative inventory's spawn eggs tab. */
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("spawn_eggs"));

    /** The example mod's mob. */
    public static class ExampleMob extends Mob {
        public ExampleMob(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    /** As Fabric Loader does: creates each main entrypoint that fabric.mod.json names and starts it. */
    public static void startMods() throws Exception {
        // If fabric.mod.json is missing from the classpath root, getResourceAsStream returns null
        // and the reader constructor throws, so startMods fails before any entrypoint runs.
        try (Reader reader = new InputStreamReader(ExampleMod.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // entrypoints.main must be an array of class names. Each class needs a no-argument
            // constructor and must implement ModInitializer, or the cast throws. Entrypoints are
            // created and initialized one at a time, in array order.
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    /** Arguments: a mod id, a mob name and a comma list of biomes. */
    public static void main(String[] args) throws Exception {
        // Mods start before this registration, so anything their initializers register is already
        // in place.
        startMods();
        EntityType<ExampleMob> mob = RegisterFunctions.registerMob(args[0], args[1], ExampleMob::new, ModMobCategory.CREATURE, 0.9F, 0.6F);
        // The egg id is derived from the mob name: mod "example" and mob "deer" give
        // "example:deer_spawn_egg".
        Item egg = RegisterFunctions.registerSpawnEgg(args[0], args[1] + "_spawn_egg", mob, 0x3B8ED0, 0xF2C94C);
        RegisterFunctions.modifyCreativeModeTab(SPAWN_EGGS, egg);
        // args[2] is passed through unsplit, so a comma list such as "beach,swamp" adds the spawn
        // to both biomes, with weight 10 and groups of 1 to 3.
        ModMobCategory.addSpawn(args[2], ModMobCategory.CREATURE, mob, 10, 1, 3);

        System.out.println("tab " + SPAWN_EGGS.location() + ": " + CreativeModeTabEvents.buildContents(SPAWN_EGGS));
        // The type is looked up again by args[0]:args[1] to show what the registry holds under
        // that id.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath(args[0], args[1]));
        System.out.println("entity " + type.getKey().location() + ": " + type.getCategory() + ", " + type.getWidth() + " x " + type.getHeight());
        // The list is split on bare commas, so "beach,swamp" gives two lines of output, one per
        // biome.
        for (String name : args[2].split(",")) {
            ResourceKey<Biome> biome = RegisterFunctions.getBiome(name);
            // The context gets an empty tag set, so spawns that were added through a biome tag do
            // not appear here.
            for (BiomeModifications.Spawn spawn : BiomeModifications.spawnsFor(new BiomeSelectionContext(biome, Set.of()))) {
                System.out.println("biome " + biome.location() + ": " + spawn.type().getKey().location() + " as " + spawn.category()
                        + ", weight " + spawn.weight() + ", " + spawn.minCount() + " to " + spawn.maxCount());
            }
        }
    }
}
