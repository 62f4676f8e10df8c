package renmevia.libs.entity.tamable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/**
 * A tamable animal that fights for its owner through the DefaultTAOwnerHurt goals.
 */
public abstract class NeutralTamableAnimal extends DefaultTamableAnimal {

    protected NeutralTamableAnimal(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Defends the owner only while tame and not ordered to sit.
     */
    public boolean continueOwnerHurtByTargetGoal() {
        return this.isTame() && !this.isOrderedToSit();
    }

    /**
     * Joins the owner's attack only while tame and not ordered to sit.
     */
    public boolean continueOwnerHurtTargetGoal() {
        return this.isTame() && !this.isOrderedToSit();
    }
}
