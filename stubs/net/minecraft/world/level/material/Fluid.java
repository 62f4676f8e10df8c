// Stand-in for Minecraft's Fluid: only its type is used here.
package net.minecraft.world.level.material;

public class Fluid {}
