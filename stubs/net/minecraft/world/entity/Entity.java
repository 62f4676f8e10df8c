// Stand-in for Minecraft's Entity: a position in a level, a box from its type's size, a vehicle and a name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Entity vehicle;
    private String customName;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so a seeded level repeats its entities' rolls; the
        // game's Entity uses an unseeded source.
        this.random = RandomSource.create(level.random.nextLong());
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Nothing moves here: no entity is ticked. */
    public Vec3 getDeltaMovement() {
        return Vec3.ZERO;
    }

    public Pose getPose() {
        // Always STANDING, whereas the game's entity tracks a changing pose.
        return Pose.STANDING;
    }

    public EntityDimensions getDimensions(Pose pose) {
        return new EntityDimensions(type.getWidth(), type.getHeight());
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    /** The block under the feet, 0.2 below them. */
    public BlockPos getOnPosLegacy() {
        return BlockPos.containing(x, y - 0.2, z);
    }

    public double distanceToSqr(Vec3 pos) {
        return pos.distanceToSqr(new Vec3(x, y, z));
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Ignores every id, unlike the game's, which reacts to some ids.
     */
    public void handleEntityEvent(byte id) {
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /** Rides the vehicle and moves to its riding position. */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        Vec3 pos = vehicle.getPassengerRidingPosition(this);
        setPos(pos.x, pos.y, pos.z);
        // Always succeeds, with no checks and no passenger list on the vehicle, unlike the game's.
        return true;
    }

    /** A passenger sits on top of this entity. */
    public Vec3 getPassengerRidingPosition(Entity passenger) {
        return new Vec3(x, y + type.getHeight(), z);
    }
}
