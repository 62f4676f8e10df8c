// Stand-in for Minecraft's PathNavigation: holds where it goes; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 destination;

    /** Host: sets off towards a position. */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        return true;
    }

    public boolean isDone() {
        return destination == null;
    }
}
