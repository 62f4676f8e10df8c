/*
 * Tests ModMobCategory.addSpawn in its name and tag forms. BiomeModifications.spawnsFor shows
 * which biomes received each spawn, together with its category, weight and group size. Every check
 * uses a freshly made entity type.
 */
package renmevia.libs.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.TestMob;
import renmevia.libs.helper.RegisterFunctions;

class ModMobCategoryTest {

    /**
     * Filters to one entity type, so spawns that other tests added to the same biome are not
     * counted.
     */
    private static List<BiomeModifications.Spawn> spawns(String biome, Set<TagKey<Biome>> tags, EntityType<?> type) {
        return BiomeModifications.spawnsFor(new BiomeSelectionContext(RegisterFunctions.getBiome(biome), tags)).stream().filter(spawn -> spawn.type() == type).toList();
    }

    private static EntityType<TestMob> newType() {
        return TestWorld.type(TestMob::new, 1F, 1F);
    }

    @Test
    void commaListGivesEachNamedBiomeTheSpawn() {
        EntityType<TestMob> type = newType();
        // Names may carry the minecraft namespace or leave it out. Each biome gets exactly one
        // spawn, and unnamed biomes get none.
        ModMobCategory.addSpawn("minecraft:beach,swamp", ModMobCategory.CREATURE, type, 7, 2, 4);
        for (String biome : List.of("beach", "swamp")) {
            BiomeModifications.Spawn spawn = spawns(biome, Set.of(), type).get(0);
            assertEquals(List.of(MobCategory.CREATURE, 7, 2, 4), List.of(spawn.category(), spawn.weight(), spawn.minCount(), spawn.maxCount()));
            assertEquals(1, spawns(biome, Set.of(), type).size());
        }
        assertTrue(spawns("desert", Set.of(), type).isEmpty());
    }

    @Test
    void singleNameGivesOneBiomeAndNullNone() {
        EntityType<TestMob> type = newType();
        ModMobCategory.addSpawn("river", ModMobCategory.CREATURE, type, 5, 1, 1);
        assertEquals(1, spawns("river", Set.of(), type).size());
        assertTrue(spawns("swamp", Set.of(), type).isEmpty());

        EntityType<TestMob> none = newType();
        // The cast selects the String overload. A null list adds the spawn to no biome.
        ModMobCategory.addSpawn((String) null, ModMobCategory.CREATURE, none, 5, 1, 1);
        assertTrue(spawns("river", Set.of(), none).isEmpty());
    }

    @Test
    void tagFormGivesEveryTaggedBiomeAndNoOther() {
        // A biome matches when its context carries the tag. Desert has both tags and matches,
        // while jungle has only the warm tag and gets nothing.
        TagKey<Biome> sandy = RegisterFunctions.createBiomeTag("spawntest", "is_sandy");
        TagKey<Biome> warm = RegisterFunctions.createBiomeTag("spawntest", "is_warm");
        EntityType<TestMob> type = newType();
        ModMobCategory.addSpawn(sandy, ModMobCategory.MONSTER, type, 3, 1, 2);
        assertEquals(1, spawns("beach", Set.of(sandy), type).size());
        assertEquals(1, spawns("desert", Set.of(warm, sandy), type).size());
        assertTrue(spawns("jungle", Set.of(warm), type).isEmpty());
    }

    @Test
    void bothFormsMapEachCategoryByNameAndNullToCreature() {
        TagKey<Biome> tag = RegisterFunctions.createBiomeTag("spawntest", "mapped");
        List<ModMobCategory> categories = new ArrayList<>(Arrays.asList(ModMobCategory.values()));
        categories.add(null);
        for (ModMobCategory category : categories) {
            String expected = category == null ? "CREATURE" : category.name();
            EntityType<TestMob> named = newType();
            EntityType<TestMob> tagged = newType();
            ModMobCategory.addSpawn("plains", category, named, 1, 1, 1);
            ModMobCategory.addSpawn(tag, category, tagged, 1, 1, 1);
            assertEquals(expected, spawns("plains", Set.of(), named).get(0).category().name());
            assertEquals(expected, spawns("plains", Set.of(tag), tagged).get(0).category().name());
        }
    }
}
