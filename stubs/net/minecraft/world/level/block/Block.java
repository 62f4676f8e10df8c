// Stand-in for Minecraft's Block: one state per block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(boolean solid, RenderShape renderShape) {
        this.defaultState = new BlockState(this, solid, renderShape);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
