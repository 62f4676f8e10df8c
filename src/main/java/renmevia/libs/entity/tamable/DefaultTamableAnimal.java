package renmevia.libs.entity.tamable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/**
 * A tamable animal with a home that DefaultTAGoBackHomeGoal brings it back to.
 */
public abstract class DefaultTamableAnimal extends TamableAnimal {

    /**
     * The home block, or null for no home.
     */
    public BlockPos home;

    protected DefaultTamableAnimal(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The go-back-home goal runs unless the animal is ordered to sit.
     */
    public boolean continueGoBackHomeGoal() {
        return !this.isOrderedToSit();
    }

    /**
     * Moves the animal onto its home block. Fails without a home, or when a solid block fills it.
     */
    public boolean teleportHome() {
        if (this.home == null || this.level().getBlockState(this.home).isSolid()) return false;
        this.setPos(this.home.getX() + 0.5, this.home.getY(), this.home.getZ() + 0.5);
        return true;
    }
}
