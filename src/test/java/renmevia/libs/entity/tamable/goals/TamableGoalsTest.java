/*
 * Tests DefaultTAGoBackHomeGoal and the two owner-hurt goals on TestTamable animals in a fresh
 * ServerLevel. Each animal is tamed by a player through tamedBy. Sitting, distance from home, an
 * active path, tameness and the owner's identity are each switched on and off to show how they
 * gate canUse and canContinueToUse. JUnit Jupiter creates a new instance for each test method, so
 * every test gets its own level.
 */
package renmevia.libs.entity.tamable.goals;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.TestMob;
import renmevia.libs.TestWorld.TestTamable;
import renmevia.libs.entity.tamable.NeutralTamableAnimal;

class TamableGoalsTest {
    private final ServerLevel level = new ServerLevel();
    private final EntityType<TestTamable> type = TestWorld.type(TestTamable::new, 0.6F, 0.8F);

    /**
     * Spawns the animal, gives it the owner's UUID and then marks it tame, so the owner goals can
     * resolve the owner.
     */
    private TestTamable tamedBy(Player owner, double x, double y, double z) {
        TestTamable animal = TestWorld.spawn(level, type, x, y, z);
        animal.setOwnerReference(owner.getUUID());
        animal.setTame(true, true);
        return animal;
    }

    /**
     * Compares the three coordinates exactly, with no tolerance, so a teleport must land on the
     * precise block-centre values.
     */
    private static void assertAt(double x, double y, double z, LivingEntity entity) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {entity.getX(), entity.getY(), entity.getZ()});
    }

    @Test
    void goBackHomeRunsWhileFarFromHomeAndBringsTheAnimalHome() {
        Player owner = TestWorld.player(level, 30, 70, 30);
        TestTamable animal = tamedBy(owner, 20, 64, 0);
        // Worked case for the two float arguments: 20 blocks from home, (10, 2) can start. At 5
        // blocks, (10, 2) and (3, 8) both refuse and only (3, 2) starts.
        DefaultTAGoBackHomeGoal goal = new DefaultTAGoBackHomeGoal(animal, 1.0, 10F, 2F);
        // Without a home the goal never starts.
        assertFalse(goal.canUse());
        animal.home = new BlockPos(0, 64, 0);
        assertTrue(goal.canUse());
        // Sitting blocks the goal through continueGoBackHomeGoal.
        animal.setOrderedToSit(true);
        assertFalse(goal.canUse());
        animal.setOrderedToSit(false);
        // Continuing needs an active path. The goal stays false while the navigation is idle and
        // becomes true after moveTo.
        assertFalse(goal.canContinueToUse());
        animal.getNavigation().moveTo(0, 64, 0, 1.0);
        assertTrue(goal.canContinueToUse());

        animal.setPos(5, 64, 0);
        assertFalse(goal.canUse());
        assertFalse(goal.canContinueToUse());
        assertFalse(new DefaultTAGoBackHomeGoal(animal, 1.0, 3F, 8F).canUse());
        assertTrue(new DefaultTAGoBackHomeGoal(animal, 1.0, 3F, 2F).canUse());

        // tick still teleports the animal even though it is within range. teleportHome puts it on
        // the block centre, adding 0.5 to x and z.
        goal.tick();
        assertAt(0.5, 64, 0.5, animal);
    }

    @Test
    void goBackHomeFallsBackToTheOwnerWhenHomeIsBlocked() {
        Player owner = TestWorld.player(level, 30, 70, 30);
        TestTamable animal = tamedBy(owner, 20, 64, 0);
        animal.home = new BlockPos(0, 64, 0);
        // Stone fills the home block, so teleportHome refuses.
        level.setBlockAndUpdate(animal.home, Blocks.STONE.defaultBlockState());
        new DefaultTAGoBackHomeGoal(animal, 1.0, 10F, 2F).tick();
        // With home blocked, tick moves the animal onto the owner's exact position instead.
        assertAt(30, 70, 30, animal);
    }

    @Test
    void ownerGoalsTargetTheOwnersFightOncePerHit() {
        // Index 0 pairs the goal that defends the owner with the owner being hurt by the enemy.
        // Index 1 pairs the goal that joins the owner's attack with the owner hurting the enemy.
        List<Function<NeutralTamableAnimal, Goal>> goals = List.of(DefaultTAOwnerHurtByTargetGoal::new, DefaultTAOwnerHurtTargetGoal::new);
        List<BiConsumer<LivingEntity, LivingEntity>> hits = List.of(LivingEntity::setLastHurtByMob, LivingEntity::setLastHurtMob);
        for (int i = 0; i < 2; i++) {
            Player owner = TestWorld.player(level, 0, 64, 0);
            TestTamable animal = tamedBy(owner, 2, 64, 0);
            TestMob enemy = TestWorld.mob(level, 5, 64, 0);
            Goal goal = goals.get(i).apply(animal);
            assertFalse(goal.canUse());

            // The first hit is made at tick 5. After the goal has acted on it, canUse stays false
            // until a second hit at a different tick, 9.
            owner.tickCount = 5;
            hits.get(i).accept(owner, enemy);
            animal.setOrderedToSit(true);
            assertFalse(goal.canUse());
            animal.setOrderedToSit(false);
            assertTrue(goal.canUse());
            goal.start();
            // start makes the enemy the animal's target.
            assertSame(enemy, animal.getTarget());
            assertTrue(goal.canContinueToUse());
            animal.setOrderedToSit(true);
            assertFalse(goal.canContinueToUse());
            animal.setOrderedToSit(false);
            assertFalse(goal.canUse());

            owner.tickCount = 9;
            hits.get(i).accept(owner, enemy);
            // The goal needs the animal to be tame and owned by this same player. Each condition
            // is broken in turn and then restored.
            animal.setTame(false, false);
            assertFalse(goal.canUse());
            animal.setTame(true, false);
            animal.setOwnerReference(UUID.randomUUID());
            assertFalse(goal.canUse());
            animal.setOwnerReference(owner.getUUID());
            assertTrue(goal.canUse());
        }
    }
}
