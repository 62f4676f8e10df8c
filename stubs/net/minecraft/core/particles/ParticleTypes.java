// Stand-in for Minecraft's ParticleTypes: particle types by name.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier BLOCK = Identifier.parse("block");
}
