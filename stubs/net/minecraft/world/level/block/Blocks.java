// Stand-in for Minecraft's Blocks: air, water (drawn as a fluid, so no block shape) and stone.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false, RenderShape.INVISIBLE);
    public static final Block WATER = new Block(false, RenderShape.INVISIBLE);
    public static final Block STONE = new Block(true, RenderShape.MODEL);
}
