// Stand-in for Minecraft's BlockParticleOption: a particle showing a block.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(Identifier type, BlockState state) {}
