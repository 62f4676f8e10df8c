package renmevia.libs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.AgeableWaterCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import renmevia.libs.entity.tamable.NeutralTamableAnimal;
import renmevia.libs.entity.water.DefaultWaterCreature;

/**
 * Test helpers: the mobs a caller's mod would subclass, and ways to place them in a level.
 */
public class TestWorld {

    public static class TestMob extends Mob {
        public TestMob(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    public static class TestTamable extends NeutralTamableAnimal {
        public TestTamable(EntityType<? extends TamableAnimal> type, Level level) {
            super(type, level);
        }
    }

    public static class TestWaterCreature extends DefaultWaterCreature {
        public TestWaterCreature(EntityType<? extends AgeableWaterCreature> type, Level level) {
            super(type, level);
        }
    }

    /** A random source whose every roll gives the same value, and keeps the bounds it was asked for. */
    public static class FixedRoll extends RandomSource {
        private final int value;
        public final List<Integer> bounds = new ArrayList<>();

        public FixedRoll(int value) {
            super(0L);
            this.value = value;
        }

        @Override
        public int nextInt(int bound) {
            bounds.add(bound);
            return value;
        }
    }

    /** A new, unregistered entity type. */
    public static <T extends Entity> EntityType<T> type(EntityType.EntityFactory<T> factory, float width, float height) {
        return EntityType.Builder.of(factory, MobCategory.CREATURE).sized(width, height).build(null);
    }

    /** A new entity of the type, added to the level at a position. */
    public static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** A mob of a new 0.6 x 1.8 type, added to the level at a position. */
    public static TestMob mob(Level level, double x, double y, double z) {
        return spawn(level, type(TestMob::new, 0.6F, 1.8F), x, y, z);
    }

    /** A player added to the level at a position. */
    public static Player player(ServerLevel level, double x, double y, double z) {
        return spawn(level, EntityType.PLAYER, x, y, z);
    }
}
