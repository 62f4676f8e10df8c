/*
 * Tests MobSpawnPlacementType: both registerPlacement forms, the water and ground shortcuts, and
 * spawnRule itself. spawnRule checks, in order, light, a weighted roll, crowding by the same type,
 * and either the water band or a solid floor. FixedRoll supplies fixed rolls and records the
 * bounds asked for. Each rule is checked against blocks and mobs placed in a fresh ServerLevel.
 */
package renmevia.libs.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.FixedRoll;
import renmevia.libs.TestWorld.TestMob;

class MobSpawnPlacementTypeTest {
    private final ServerLevel level = new ServerLevel();
    /**
     * Every roll returns 0, which passes the weighted roll in all the cases below, so only the
     * other checks decide.
     */
    private final RandomSource pass = new FixedRoll(0);

    private static EntityType<TestMob> newType() {
        return TestWorld.type(TestMob::new, 0.6F, 1.8F);
    }

    /**
     * Puts water above and below the position and leaves the position itself unchanged.
     */
    private void water(BlockPos pos) {
        level.setBlockAndUpdate(pos.below(), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(pos.above(), Blocks.WATER.defaultBlockState());
    }

    /**
     * Fixes the level and the NATURAL spawn reason. The remaining arguments are the in-water flag,
     * the weight, the search area and the maximum.
     */
    private boolean rule(EntityType<TestMob> type, BlockPos pos, RandomSource random, boolean inWater, int weight, int area, int max) {
        return MobSpawnPlacementType.spawnRule(type, level, EntitySpawnReason.NATURAL, pos, random, inWater, weight, area, max);
    }

    @Test
    void bothRegisterPlacementFormsMapTypeAndHeightmapByName() {
        // A null entry is added so the defaults are tested too: a null type maps to
        // NO_RESTRICTIONS and a null heightmap to MOTION_BLOCKING. Values are compared by name, so
        // the library's constants must share vanilla's names.
        List<MobSpawnPlacementType> types = new ArrayList<>(Arrays.asList(MobSpawnPlacementType.values()));
        types.add(null);
        List<HeightmapType> heightmaps = new ArrayList<>(Arrays.asList(HeightmapType.values()));
        heightmaps.add(null);
        for (MobSpawnPlacementType type : types) {
            for (HeightmapType heightmap : heightmaps) {
                EntityType<TestMob> byPredicate = newType();
                EntityType<TestMob> byRule = newType();
                MobSpawnPlacementType.registerPlacement(byPredicate, type, heightmap, (t, l, r, p, random) -> true);
                MobSpawnPlacementType.registerPlacement(byRule, type, heightmap, false, 99, 0, 1);
                for (EntityType<TestMob> registered : List.of(byPredicate, byRule)) {
                    assertEquals(type == null ? "NO_RESTRICTIONS" : type.name(), SpawnPlacements.get(registered).placementType().name());
                    assertEquals(heightmap == null ? "MOTION_BLOCKING" : heightmap.name(), SpawnPlacements.get(registered).heightmap().name());
                }
            }
        }
    }

    @Test
    void registeredRulesAreCheckedAtAPosition() {
        EntityType<TestMob> byPredicate = newType();
        EntityType<TestMob> inWater = newType();
        EntityType<TestMob> onGround = newType();
        EntityType<TestMob> byRule = newType();
        // The predicate passes only above y 70: (0,71,0) passes and land at y 60 fails.
        MobSpawnPlacementType.registerPlacement(byPredicate, MobSpawnPlacementType.ON_GROUND, null, (t, l, r, p, random) -> p.getY() > 70);
        MobSpawnPlacementType.registerWaterMobPlacement(inWater, 99, 0, 1);
        MobSpawnPlacementType.registerGroundMobPlacement(onGround, 99, 0, 1);
        // Even with NO_RESTRICTIONS, the in-water flag makes this rule pass at sea and fail on
        // land, just like the water shortcut.
        MobSpawnPlacementType.registerPlacement(byRule, MobSpawnPlacementType.NO_RESTRICTIONS, null, true, 99, 0, 1);
        assertEquals(SpawnPlacementType.IN_WATER, SpawnPlacements.get(inWater).placementType());
        assertEquals(SpawnPlacementType.ON_GROUND, SpawnPlacements.get(onGround).placementType());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(inWater).heightmap());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(onGround).heightmap());

        BlockPos sea = new BlockPos(0, 60, 0);
        BlockPos land = new BlockPos(5, 60, 0);
        water(sea);
        level.setBlockAndUpdate(land.below(), Blocks.STONE.defaultBlockState());
        for (EntityType<TestMob> type : List.of(inWater, byRule)) {
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, sea, pass));
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, land, pass));
        }
        assertTrue(SpawnPlacements.checkSpawnRules(onGround, level, EntitySpawnReason.NATURAL, land, pass));
        assertFalse(SpawnPlacements.checkSpawnRules(onGround, level, EntitySpawnReason.NATURAL, sea, pass));
        assertTrue(SpawnPlacements.checkSpawnRules(byPredicate, level, EntitySpawnReason.NATURAL, new BlockPos(0, 71, 0), pass));
        assertFalse(SpawnPlacements.checkSpawnRules(byPredicate, level, EntitySpawnReason.NATURAL, land, pass));
    }

    @Test
    void spawnRuleChecksLightThenTheRollThenTheCrowd() {
        EntityType<TestMob> type = newType();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        FixedRoll recording = new FixedRoll(0);

        // At brightness 8 the rule fails before any roll, so no bound is recorded. Brightness 9 is
        // the first level that passes.
        level.setBrightness(pos, 8);
        assertFalse(rule(type, pos, recording, false, 99, 0, 1));
        assertTrue(recording.bounds.isEmpty());
        level.setBrightness(pos, 9);
        assertTrue(rule(type, pos, recording, false, 9, 0, 1));
        assertTrue(rule(type, pos, recording, false, 0, 0, 1));
        assertTrue(rule(type, pos, recording, false, 150, 0, 1));
        // Traced bounds: weight 9 rolls with bound 10, weight 0 with 100, and weight 150 with 1.
        assertEquals(List.of(10, 100, 1), recording.bounds);
        // A roll of 1 fails weight 9, so only a roll of 0 passes there.
        assertFalse(rule(type, pos, new FixedRoll(1), false, 9, 0, 1));

        // A live same-type neighbour sits 4 blocks away. A mob of another type, made with its own
        // new type, sits 1 block away.
        TestMob neighbour = TestWorld.spawn(level, type, 4, 64, 0);
        TestWorld.mob(level, 1, 64, 0);
        // Area 8 with max 1 fails on the one neighbour, and max 2 passes. Area 2 passes because
        // the neighbour is outside it and the other-type mob is not counted. Area 0 with max 0
        // also passes.
        assertFalse(rule(type, pos, pass, false, 99, 8, 1));
        assertTrue(rule(type, pos, pass, false, 99, 8, 2));
        assertTrue(rule(type, pos, pass, false, 99, 2, 1));
        assertTrue(rule(type, pos, pass, false, 99, 0, 0));
        neighbour.setHealth(0F);
        // A neighbour with zero health is no longer counted.
        assertTrue(rule(type, pos, pass, false, 99, 8, 1));
    }

    @Test
    void spawnRuleNeedsTheWaterBandOrASolidFloor() {
        EntityType<TestMob> type = newType();
        // With the in-water flag set, only heights 50 to 63 inclusive pass, so 49 and 64 fail.
        for (int y : new int[] {49, 50, 63, 64}) {
            BlockPos pos = new BlockPos(0, y, 0);
            water(pos);
            assertEquals(y >= 50 && y <= 63, rule(type, pos, pass, true, 99, 0, 1));
        }
        BlockPos dryAbove = new BlockPos(3, 55, 0);
        level.setBlockAndUpdate(dryAbove.below(), Blocks.WATER.defaultBlockState());
        // Water below only, or water above with stone below, both fail: the in-water rule needs
        // water on both sides.
        assertFalse(rule(type, dryAbove, pass, true, 99, 0, 1));
        BlockPos dryBelow = new BlockPos(6, 55, 0);
        level.setBlockAndUpdate(dryBelow.above(), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(dryBelow.below(), Blocks.STONE.defaultBlockState());
        assertFalse(rule(type, dryBelow, pass, true, 99, 0, 1));

        // Without the flag, a solid block below passes, while water below or plain air fails.
        assertTrue(rule(type, dryBelow, pass, false, 99, 0, 1));
        assertFalse(rule(type, dryAbove, pass, false, 99, 0, 1));
        BlockPos air = new BlockPos(9, 70, 0);
        assertFalse(rule(type, air, pass, false, 99, 0, 1));
        // SPAWNER and TRIAL_SPAWNER reasons pass even in air with no floor.
        for (EntitySpawnReason spawner : List.of(EntitySpawnReason.SPAWNER, EntitySpawnReason.TRIAL_SPAWNER)) {
            assertTrue(MobSpawnPlacementType.spawnRule(type, level, spawner, air, pass, false, 99, 0, 1));
        }
    }
}
