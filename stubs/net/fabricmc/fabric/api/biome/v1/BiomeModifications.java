// Stand-in for Fabric API's BiomeModifications: records each spawn with the selector that picks its biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    public record Spawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minCount, int maxCount) {}

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minCount, int maxCount) {
        SPAWNS.add(new Spawn(selector, category, type, weight, minCount, maxCount));
    }

    /** Host: the spawns that the given biome gets. */
    public static List<Spawn> spawnsFor(BiomeSelectionContext biome) {
        return SPAWNS.stream().filter(spawn -> spawn.selector().test(biome)).toList();
    }
}
