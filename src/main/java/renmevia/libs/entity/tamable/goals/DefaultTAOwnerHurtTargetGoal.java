/*
 * Target goal that makes a neutral tamable animal attack the mob its owner last hurt. canUse reads
 * that mob and the hit's timestamp, and accepts only a timestamp different from the one start
 * stored, so each new hit by the owner starts the goal once. The animal's
 * continueOwnerHurtTargetGoal check can block both starting and continuing.
 */
package renmevia.libs.entity.tamable.goals;

import renmevia.libs.entity.tamable.NeutralTamableAnimal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class DefaultTAOwnerHurtTargetGoal extends TargetGoal {
    private final NeutralTamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    /**
     * Starts at 0 and then holds the owner's last-hurt timestamp seen when the goal last started.
     */
    private int timestamp;

    public DefaultTAOwnerHurtTargetGoal(NeutralTamableAnimal animal) {
        super(animal, false);
        this.tameAnimal = animal;
    }

    public boolean canUse() {
        if (!tameAnimal.continueOwnerHurtTargetGoal()) return false;
        LivingEntity owner = this.tameAnimal.getOwner();
        if (owner == null) {
            return false;
        } else {
            // Cached here because start sets this mob as the target without reading the owner's
            // victim again.
            this.ownerLastHurt = owner.getLastHurtMob();
            return owner.getLastHurtMobTimestamp() != this.timestamp && this.canAttack(this.ownerLastHurt, TargetingConditions.DEFAULT) && this.tameAnimal.wantsToAttack(this.ownerLastHurt, owner);
        }
    }
    
    @Override
    public boolean canContinueToUse() {
        if (!tameAnimal.continueOwnerHurtTargetGoal()) return false;
        return super.canContinueToUse();
    }

    public void start() {
        this.mob.setTarget(this.ownerLastHurt);
        LivingEntity owner = this.tameAnimal.getOwner();
        if (owner != null) {
            // Storing the timestamp here stops canUse from firing again for the same hit.
            this.timestamp = owner.getLastHurtMobTimestamp();
        }
        super.start();
    }
}
