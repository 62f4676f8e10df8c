// Stand-in for Minecraft's SpawnPlacementType.
package net.minecraft.world.entity;

public enum SpawnPlacementType {
    NO_RESTRICTIONS, ON_GROUND, IN_WATER, IN_LAVA
}
