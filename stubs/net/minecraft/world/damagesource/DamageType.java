// Stand-in for Minecraft's DamageType: only its type is used here.
package net.minecraft.world.damagesource;

public class DamageType {}
