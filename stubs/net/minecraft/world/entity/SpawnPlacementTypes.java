// Stand-in for Minecraft's SpawnPlacementTypes.
package net.minecraft.world.entity;

/**
 * Bare enums; Minecraft's types check spawn positions.
 */
public final class SpawnPlacementTypes {
    public static final SpawnPlacementType NO_RESTRICTIONS = SpawnPlacementType.NO_RESTRICTIONS;
    public static final SpawnPlacementType ON_GROUND = SpawnPlacementType.ON_GROUND;
    public static final SpawnPlacementType IN_WATER = SpawnPlacementType.IN_WATER;
    public static final SpawnPlacementType IN_LAVA = SpawnPlacementType.IN_LAVA;
}
