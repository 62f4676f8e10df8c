// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;

public record BlockState(Block block, boolean solid, RenderShape renderShape) {
    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean isSolid() {
        return solid;
    }

    public RenderShape getRenderShape() {
        return renderShape;
    }
}
