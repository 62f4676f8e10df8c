/*
 * Registers spawn placement rules for entity types with the game's SpawnPlacements registry, and
 * maps this library's placement and heightmap enums onto the game's own types. One overload takes
 * a predicate from the caller. The other registration methods build a predicate from spawnRule.
 * spawnRule checks brightness, then makes a random roll weighted by the spawn chance, then caps
 * the number of living mobs of the same type nearby. Last it requires either a water band just
 * below sea level or solid ground. The water and ground helpers fix the placement type and use
 * MOTION_BLOCKING_NO_LEAVES.
 */
package renmevia.libs.enums;

import renmevia.libs.helper.SpawnRules;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public enum MobSpawnPlacementType {
    NO_RESTRICTIONS,
    ON_GROUND,
    IN_WATER,
    IN_LAVA;

    public static <T extends Mob> void registerPlacement(EntityType<T> entityType, MobSpawnPlacementType type, HeightmapType heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
        // NO_RESTRICTIONS is the fallback, so it covers both NO_RESTRICTIONS and a null type.
        SpawnPlacementType spawnPlacementType = SpawnPlacementTypes.NO_RESTRICTIONS;
        if (type == MobSpawnPlacementType.IN_LAVA) {
            spawnPlacementType = SpawnPlacementTypes.IN_LAVA;
        } else if (type == MobSpawnPlacementType.IN_WATER) {
            spawnPlacementType = SpawnPlacementTypes.IN_WATER;
        } else if (type == MobSpawnPlacementType.ON_GROUND) {
            spawnPlacementType = SpawnPlacementTypes.ON_GROUND;
        }

        // MOTION_BLOCKING is the default, so both MOTION_BLOCKING and a null heightmap map to it.
        Heightmap.Types heightmapType = Heightmap.Types.MOTION_BLOCKING;
        if (heightmap == HeightmapType.MOTION_BLOCKING_NO_LEAVES) {
            heightmapType = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
        } else if (heightmap == HeightmapType.OCEAN_FLOOR) {
            heightmapType = Heightmap.Types.OCEAN_FLOOR;
        } else if (heightmap == HeightmapType.OCEAN_FLOOR_WG) {
            heightmapType = Heightmap.Types.OCEAN_FLOOR_WG;
        } else if (heightmap == HeightmapType.WORLD_SURFACE) {
            heightmapType = Heightmap.Types.WORLD_SURFACE;
        } else if (heightmap == HeightmapType.WORLD_SURFACE_WG) {
            heightmapType = Heightmap.Types.WORLD_SURFACE_WG;
        }

        SpawnPlacements.register(entityType, spawnPlacementType, heightmapType, predicate);
    }

    public static <T extends Mob> void registerWaterMobPlacement(EntityType<T> entityType, int spawnChanceBasedOnWeight, int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning) {
        SpawnPlacementType spawnPlacementType = SpawnPlacementTypes.IN_WATER;
        Heightmap.Types heightmapType = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;

        // spawnsInWater is fixed to true, so spawnRule applies the water band. The lambda captures
        // the three numbers and checks them on every spawn attempt.
        SpawnPlacements.register(entityType, spawnPlacementType, heightmapType, (type, level, spawnReason, pos, random) -> spawnRule(type, level, spawnReason, pos, random, true, spawnChanceBasedOnWeight, checkAreaSizeForMobsOfSameTypeWhenSpawning, maxMobOfSameTypeAroundAreaWhenSpawning));
    }
    public static <T extends Mob> void registerGroundMobPlacement(EntityType<T> entityType, int spawnChanceBasedOnWeight, int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning) {
        SpawnPlacementType spawnPlacementType = SpawnPlacementTypes.ON_GROUND;
        Heightmap.Types heightmapType = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;

        // spawnsInWater is fixed to false, so spawnRule needs solid ground below unless a spawner
        // caused the spawn.
        SpawnPlacements.register(entityType, spawnPlacementType, heightmapType, (type, level, spawnReason, pos, random) -> spawnRule(type, level, spawnReason, pos, random, false, spawnChanceBasedOnWeight, checkAreaSizeForMobsOfSameTypeWhenSpawning, maxMobOfSameTypeAroundAreaWhenSpawning));
    }

    /**
     * Maps the enums the same way as the predicate overload, but its predicate is spawnRule with
     * the caller's settings.
     */
    public static <T extends Mob> void registerPlacement(EntityType<T> entityType, MobSpawnPlacementType type, HeightmapType heightmap, boolean spawnsInWater, int spawnChanceBasedOnWeight, int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning) {
        SpawnPlacementType spawnPlacementType = SpawnPlacementTypes.NO_RESTRICTIONS;
        if (type == MobSpawnPlacementType.IN_LAVA) {
            spawnPlacementType = SpawnPlacementTypes.IN_LAVA;
        } else if (type == MobSpawnPlacementType.IN_WATER) {
            spawnPlacementType = SpawnPlacementTypes.IN_WATER;
        } else if (type == MobSpawnPlacementType.ON_GROUND) {
            spawnPlacementType = SpawnPlacementTypes.ON_GROUND;
        }

        Heightmap.Types heightmapType = Heightmap.Types.MOTION_BLOCKING;
        if (heightmap == HeightmapType.MOTION_BLOCKING_NO_LEAVES) {
            heightmapType = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
        } else if (heightmap == HeightmapType.OCEAN_FLOOR) {
            heightmapType = Heightmap.Types.OCEAN_FLOOR;
        } else if (heightmap == HeightmapType.OCEAN_FLOOR_WG) {
            heightmapType = Heightmap.Types.OCEAN_FLOOR_WG;
        } else if (heightmap == HeightmapType.WORLD_SURFACE) {
            heightmapType = Heightmap.Types.WORLD_SURFACE;
        } else if (heightmap == HeightmapType.WORLD_SURFACE_WG) {
            heightmapType = Heightmap.Types.WORLD_SURFACE_WG;
        }

        // The first lambda parameter is named type1 because the method parameter already uses
        // type.
        SpawnPlacements.register(entityType, spawnPlacementType, heightmapType, (type1, level, spawnReason, pos, random) -> spawnRule(type1, level, spawnReason, pos, random, spawnsInWater, spawnChanceBasedOnWeight, checkAreaSizeForMobsOfSameTypeWhenSpawning, maxMobOfSameTypeAroundAreaWhenSpawning));
    }

    /**
     * The checks run in order, and the first one that fails returns false.
     */
    public static <T extends Mob> boolean spawnRule(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random, boolean spawnsInWater, int spawnChanceBasedOnWeight, int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning) {
        // Dark positions are rejected before any random number is drawn.
        if (!SpawnRules.isBrightOutside(level, pos)) return false;
        // Integer division. Weight 0 gives 100, a 1-in-100 roll. Weight 4 gives 20, a 1-in-20
        // roll. Weight 100 or more gives 0, and Math.max raises the bound to 1, so every roll
        // passes. Weight -1 divides by zero and throws.
        int spawnChance = 100/(spawnChanceBasedOnWeight+1);
        if (random.nextInt(Math.max(1,spawnChance)) != 0) return false;

        // A size of 0 or less skips the crowd check.
        if (checkAreaSizeForMobsOfSameTypeWhenSpawning > 0) {
            // The box is the block at pos grown by the size on every side. A size of 8 gives a
            // 17-block cube.
            List<? extends Mob> list = level.getLevel().getEntitiesOfClass(Mob.class, new AABB(pos).inflate(checkAreaSizeForMobsOfSameTypeWhenSpawning), mob -> mob.getType() == type);

            int mobsFound = 0;
            for (Mob entity : list) {
                if (entity.isAlive()) mobsFound++;
            }
            // Only living mobs count. With a max of 3, a third living mob in the box blocks the
            // spawn, and a max of 0 or less blocks every spawn.
            if (mobsFound >= maxMobOfSameTypeAroundAreaWhenSpawning) return false;
        }

        if (spawnsInWater) {
            int seaLevel = level.getSeaLevel();
            // The band runs from 13 below sea level up to sea level, both ends included. With sea
            // level 63, y can be 50 to 63. The fluid below must be water, and the block above must
            // be a water block.
            int minY = seaLevel - 13;
            return pos.getY() >= minY && pos.getY() <= seaLevel && level.getFluidState(pos.below()).is(FluidTags.WATER) && level.getBlockState(pos.above()).is(Blocks.WATER);
        } else {
            // Spawns caused by a spawner skip the ground check. All others need a solid block
            // directly beneath.
            return EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(pos.below()).isSolid();
        }
    }
}
