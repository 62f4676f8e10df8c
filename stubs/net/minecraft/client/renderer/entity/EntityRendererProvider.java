// Stand-in for Minecraft's EntityRendererProvider: makes a renderer; nothing is rendered here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    Object create();
}
