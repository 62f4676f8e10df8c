/*
 * Target goal that makes a neutral tamable animal attack the mob that last hurt its owner. canUse
 * reads the owner's last attacker and that hit's timestamp. It accepts only a timestamp that
 * differs from the one stored by start, so one hit on the owner starts the goal once. The animal's
 * continueOwnerHurtByTargetGoal check can block both starting and continuing.
 */
package renmevia.libs.entity.tamable.goals;

import renmevia.libs.entity.tamable.NeutralTamableAnimal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class DefaultTAOwnerHurtByTargetGoal extends TargetGoal {
    private final NeutralTamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    /**
     * Starts at 0 and then holds the owner's last-hurt-by timestamp seen when the goal last
     * started.
     */
    private int timestamp;

    public DefaultTAOwnerHurtByTargetGoal(NeutralTamableAnimal animal) {
        super(animal, false);
        this.tameAnimal = animal;
    }

    public boolean canUse() {
        if (!tameAnimal.continueOwnerHurtByTargetGoal()) return false;
        LivingEntity owner = this.tameAnimal.getOwner();
        if (owner == null) {
            return false;
        } else {
            // Cached here because start sets this attacker as the target without asking the owner
            // again.
            this.ownerLastHurtBy = owner.getLastHurtByMob();
            return owner.getLastHurtByMobTimestamp() != this.timestamp && this.canAttack(this.ownerLastHurtBy, TargetingConditions.DEFAULT) && this.tameAnimal.wantsToAttack(this.ownerLastHurtBy, owner);
        }
    }
    
    @Override
    public boolean canContinueToUse() {
        if (!tameAnimal.continueOwnerHurtByTargetGoal()) return false;
        return super.canContinueToUse();
    }

    public void start() {
        this.mob.setTarget(this.ownerLastHurtBy);
        LivingEntity owner = this.tameAnimal.getOwner();
        if (owner != null) {
            // Recording the timestamp here stops canUse from firing again for the same hit.
            this.timestamp = owner.getLastHurtByMobTimestamp();
        }
        super.start();
    }
}
