// Stand-in for Minecraft's Level: entities, blocks (air where none is set), light (15, full daylight,
// where none is set), sea level 63 and the particles added. No world generation, no ticking.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    /**
     * Fixed seed, so runs repeat, unlike Minecraft's level random.
     */
    public final RandomSource random = RandomSource.create(0L);
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** Host: a particle that was added. */
    public record Particle(Object options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    public boolean addFreshEntity(Entity entity) {
        // Always adds and returns true, even for an entity already listed; Minecraft refuses
        // removed entities and duplicate UUIDs.
        return entities.add(entity);
    }

    /** Host: every entity in the level. */
    public List<Entity> entities() {
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB area) {
        return getEntitiesOfClass(cls, area, entity -> true);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (cls.isInstance(entity) && entity.getBoundingBox().intersects(area) && predicate.test(cls.cast(entity))) {
                found.add(cls.cast(entity));
            }
        }
        return found;
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** Spectators are left out; a negative distance has no limit. There are no game modes here. */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double nearestSqr = Double.MAX_VALUE;
        for (Player player : players()) {
            double sqr = player.distanceToSqr(new Vec3(x, y, z));
            if (EntitySelector.NO_SPECTATORS.test(player) && (distance < 0.0 || sqr < distance * distance) && sqr < nearestSqr) {
                nearest = player;
                nearestSqr = sqr;
            }
        }
        return nearest;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Host: places a block. */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return new FluidState(getBlockState(pos).is(Blocks.WATER));
    }

    @Override
    public int getSeaLevel() {
        return 63;
    }

    @Override
    public int getRawBrightness(BlockPos pos, int amount) {
        return Math.max(0, light.getOrDefault(pos, 15) - amount);
    }

    /** Host: sets the light at a position. */
    public void setBrightness(BlockPos pos, int brightness) {
        light.put(pos, brightness);
    }

    public void broadcastEntityEvent(Entity entity, byte id) {
        // Handles the event on this entity at once; Minecraft's server sends it to clients, which
        // handle it.
        entity.handleEntityEvent(id);
    }

    public void addParticle(Object options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(options, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    /** Host: the particles added so far. */
    public List<Particle> particles() {
        return particles;
    }
}
