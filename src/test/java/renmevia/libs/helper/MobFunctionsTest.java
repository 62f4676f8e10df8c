/*
 * Tests MobFunctions' helpers and BlockFunctions.getBlockStates against entities and blocks placed
 * in a fresh ServerLevel. The helpers cover attribute building, item drops, entity events, player
 * and entity lookups, food, sprint particles, hit and attack boxes, inheriting tame data and
 * surface water spawn rules. Expected attack boxes are built from
 * MobVariables.DEFAULT_ATTACK_REACH, so they follow that constant.
 */
package renmevia.libs.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.FixedRoll;
import renmevia.libs.TestWorld.TestMob;
import renmevia.libs.TestWorld.TestTamable;

class MobFunctionsTest {
    private static final double REACH = MobVariables.DEFAULT_ATTACK_REACH;
    private final ServerLevel level = new ServerLevel();

    private static void assertBox(double[] expected, AABB box) {
        assertArrayEquals(expected, new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, 1e-6);
    }

    private static ItemStack stack() {
        // Each call makes a new unregistered item with no food component.
        return new ItemStack(new Item(new Item.Properties().setId(RegisterFunctions.itemid("mobtest", "pearl"))), 1);
    }

    @Test
    void createAttributesGivesThePassedValues() {
        // Attribute order: max health, movement speed, attack damage, armor, armor toughness,
        // follow range, tempt range. The five-argument form leaves armor and toughness at 0.
        AttributeSupplier full = MobFunctions.createAttributes(30, 0.3, 4, 2, 1, 24, 10).build();
        AttributeSupplier plain = MobFunctions.createAttributes(12, 0.25, 3, 16, 8).build();
        assertArrayEquals(new double[] {30, 0.3, 4, 2, 1, 24, 10}, values(full));
        assertArrayEquals(new double[] {12, 0.25, 3, 0, 0, 16, 8}, values(plain));
    }

    private static double[] values(AttributeSupplier attributes) {
        return new double[] {attributes.getValue(Attributes.MAX_HEALTH), attributes.getValue(Attributes.MOVEMENT_SPEED), attributes.getValue(Attributes.ATTACK_DAMAGE),
            attributes.getValue(Attributes.ARMOR), attributes.getValue(Attributes.ARMOR_TOUGHNESS), attributes.getValue(Attributes.FOLLOW_RANGE), attributes.getValue(Attributes.TEMPT_RANGE)};
    }

    @Test
    void itemDropsAtTheOffsetWithADelayAndAnEmptyStackDropsNothing() {
        TestMob mob = TestWorld.mob(level, 1, 64, 2);
        ItemStack stack = stack();
        ItemEntity item = MobFunctions.spawnItemEntityAtLocation(level, stack, new Vec3(0, 0.5, -1), mob);
        // The offset (0, 0.5, -1) is added to the mob at (1, 64, 2), giving (1, 64.5, 1).
        assertArrayEquals(new double[] {1, 64.5, 1}, new double[] {item.getX(), item.getY(), item.getZ()});
        assertSame(stack, item.getItem());
        assertTrue(item.hasPickUpDelay());
        assertEquals(List.of(mob, item), level.entities());
        // An empty stack gives null and adds no entity, so the count stays at 2.
        assertNull(MobFunctions.spawnItemEntityAtLocation(level, ItemStack.EMPTY, Vec3.ZERO, mob));
        assertEquals(2, level.entities().size());
    }

    @Test
    void entityEventArrivesAsAByte() {
        List<Byte> received = new ArrayList<>();
        TestMob mob = new TestMob(TestWorld.type(TestMob::new, 1F, 1F), level) {
            @Override
            public void handleEntityEvent(byte id) {
                received.add(id);
            }
        };
        MobFunctions.broadcastEntityEvent(mob, 7);
        MobFunctions.broadcastEntityEvent(mob, 300);
        // 300 narrowed to a byte is 300 − 256 = 44.
        assertEquals(List.of((byte) 7, (byte) 44), received);
    }

    @Test
    void lookupsLeaveOutSpectatorsAndFindPlayers() {
        TestMob mob = TestWorld.mob(level, 0, 64, 0);
        Player near = TestWorld.player(level, 3, 64, 0);
        Player spectator = TestWorld.player(level, 1, 64, 0);
        spectator.setSpectator(true);
        Player far = TestWorld.player(level, 40, 64, 0);
        AABB area = new AABB(-5, 60, -5, 5, 70, 5);
        // Spectators are left out of both lookup forms, and the player at x 40 is outside the
        // area.
        assertEquals(List.of(near), MobFunctions.getEntitiesOfClass(level, Player.class, area));
        assertEquals(List.of(near), MobFunctions.getEntitiesOfClass(mob, Player.class, area));
        // The spectator 1 block away is skipped, so the nearest player is the one at 3 blocks. A
        // radius of 2 finds nobody, and −1 searches without a limit.
        assertSame(near, MobFunctions.getNearestPlayer(mob, 10));
        assertNull(MobFunctions.getNearestPlayer(mob, 2));
        assertSame(near, MobFunctions.getNearestPlayer(mob, -1));
        // A UUID lookup finds the far player regardless of distance.
        assertSame(far, MobFunctions.getPlayerByUUID(mob, far.getUUID()));
        assertNull(MobFunctions.getPlayerByUUID(mob, UUID.randomUUID()));
    }

    @Test
    void foodIsAnItemWithAFoodComponent() {
        TestMob mob = TestWorld.mob(level, 0, 64, 0);
        ItemStack food = stack();
        food.set(DataComponents.FOOD, new FoodProperties(4, 0.3F));
        assertTrue(MobFunctions.isFood(food, mob));
        assertFalse(MobFunctions.isFood(stack(), mob));
    }

    @Test
    void sprintParticleShowsAVisibleBlockUnderfootOnly() {
        BlockState stone = Blocks.STONE.defaultBlockState();
        // Stone at y 63 is under the mob's feet at y 64.
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), stone);
        TestMob onStone = TestWorld.mob(level, 0.5, 64, 0.5);
        MobFunctions.spawnSprintParticle(onStone);
        assertEquals(1, level.particles().size());
        Level.Particle particle = level.particles().get(0);
        assertEquals(new BlockParticleOption(ParticleTypes.BLOCK, stone), particle.options());
        // The particle appears 0.1 above the feet. Its x stays within half the 0.6 width, 0.3, of
        // the mob's centre.
        assertEquals(64.1, particle.y(), 1e-9);
        assertTrue(Math.abs(particle.x() - 0.5) <= 0.3);

        MobFunctions.spawnSprintParticle(TestWorld.mob(level, 5.5, 64, 0.5));
        // Over air nothing is added, so the count stays at 1.
        assertEquals(1, level.particles().size());
    }

    @Test
    void blockStatesCoverTheBoxWithBothEndsIncluded() {
        BlockState stone = Blocks.STONE.defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();
        level.setBlockAndUpdate(new BlockPos(2, 64, 0), stone);
        // maxX 2.0 still includes block x 2, so x 0 to 2 gives three states in ascending order.
        assertEquals(List.of(air, air, stone), BlockFunctions.getBlockStates(new AABB(0, 64, 0, 2.0, 64.5, 0.5), level).toList());
    }

    @Test
    void hitboxAndAttackBoxesFollowTheVehicle() {
        TestMob mob = TestWorld.mob(level, 0, 64, 0);
        // For a 0.6 by 1.8 mob at (0, 64, 0), the attack box widens x and z by REACH and leaves y
        // unchanged. The form with an argument grows all six faces by 1.0.
        assertBox(new double[] {-0.3, 64, -0.3, 0.3, 65.8, 0.3}, MobFunctions.getHitbox(mob));
        assertBox(new double[] {-0.3 - REACH, 64, -0.3 - REACH, 0.3 + REACH, 65.8, 0.3 + REACH}, MobFunctions.getAttackBoundingBox(mob));
        assertBox(new double[] {-1.3, 63, -1.3, 1.3, 66.8, 1.3}, MobFunctions.getAttackBoundingBox(mob, 1.0));

        TestMob horse = TestWorld.spawn(level, TestWorld.type(TestMob::new, 1.4F, 1.6F), 10, 64, 0);
        TestMob rider = TestWorld.mob(level, 0, 0, 0);
        rider.startRiding(horse);
        rider.setPos(10, 65, 0);
        // A rider at y 65 on a 1.6-tall vehicle at y 64 has its hitbox start at the vehicle's top,
        // 65.6, up to 66.8.
        assertBox(new double[] {9.7, 65.6, -0.3, 10.3, 66.8, 0.3}, MobFunctions.getHitbox(rider));
        // Horizontally the rider's attack box uses the vehicle's half-width of 0.7 around x 10.
        // Vertically it keeps the rider's span, 65 to 66.8.
        assertBox(new double[] {9.3 - REACH, 65, -0.7 - REACH, 10.7 + REACH, 66.8, 0.7 + REACH}, MobFunctions.getAttackBoundingBox(rider));
        assertBox(new double[] {8.8, 64.5, -1.2, 11.2, 67.3, 1.2}, MobFunctions.getAttackBoundingBox(rider, 0.5));

        MobFunctions functions = new MobFunctions();
        // Against targets on the same axis, 1.4 blocks is in melee range, while 1.5 blocks, or 2
        // blocks straight up, is out of range.
        assertTrue(functions.isWithinMeleeAttackRange(mob, TestWorld.mob(level, 1.4, 64, 0)));
        assertFalse(functions.isWithinMeleeAttackRange(mob, TestWorld.mob(level, 1.5, 64, 0)));
        assertFalse(functions.isWithinMeleeAttackRange(mob, TestWorld.mob(level, 0, 66, 0)));
    }

    @Test
    void childTakesTheFirstParentsOwnerOnlyWhenItIsTame() {
        EntityType<TestTamable> type = TestWorld.type(TestTamable::new, 1F, 1F);
        Player owner = TestWorld.player(level, 0, 64, 0);
        TestTamable tame = TestWorld.spawn(level, type, 0, 64, 0);
        tame.setOwnerReference(owner.getUUID());
        tame.setTame(true, true);
        TestTamable wild = TestWorld.spawn(level, type, 0, 64, 0);

        TestTamable child = TestWorld.spawn(level, type, 0, 64, 0);
        // Only the first parent counts. A tame first parent passes on tameness and its owner,
        // while a wild first parent leaves the child untamed even when the second parent is tame.
        MobFunctions.setTameData(child, tame, wild);
        assertTrue(child.isTame());
        assertSame(owner, child.getOwner());

        TestTamable other = TestWorld.spawn(level, type, 0, 64, 0);
        MobFunctions.setTameData(other, wild, tame);
        assertFalse(other.isTame());
        assertNull(other.getOwner());
    }

    @Test
    void surfaceWaterCreaturesRollOneInTenCountTheirTypeAndNeedTheWaterBand() {
        EntityType<TestMob> type = TestWorld.type(TestMob::new, 0.6F, 0.6F);
        BlockPos pos = new BlockPos(0, 60, 0);
        level.setBlockAndUpdate(pos.below(), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(pos.above(), Blocks.WATER.defaultBlockState());
        FixedRoll pass = new FixedRoll(0);
        // The roll uses bound 10: a roll of 0 passes and a roll of 1 fails.
        assertFalse(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, pos, new FixedRoll(1)));
        assertTrue(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, pos, pass));
        assertEquals(List.of(10), pass.bounds);

        TestMob same = TestWorld.spawn(level, type, 3, 60, 0);
        TestWorld.mob(level, 2, 60, 0);
        // Arguments 8 and 1 allow one same-type mob within range, and the one 3 blocks away blocks
        // the spawn. Max 2 allows it. The other-type mob at 2 blocks is not counted, and neither
        // is a dead one.
        assertFalse(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, pos, pass));
        assertTrue(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 2, type, level, pos, pass));
        same.setHealth(0F);
        assertTrue(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, pos, pass));

        BlockPos deep = new BlockPos(0, 49, 20);
        level.setBlockAndUpdate(deep.below(), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(deep.above(), Blocks.WATER.defaultBlockState());
        // Depth 49 is below the water band, and (0, 60, 40) has no water, so both fail.
        assertFalse(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, deep, pass));
        assertFalse(MobFunctions.checkSurfaceWaterCreatureSpawnRules(8, 1, type, level, new BlockPos(0, 60, 40), pass));
    }
}
