/*
 * Goal that brings a tamable animal back to its home position by teleporting it there. It runs
 * while the animal's continueGoBackHomeGoal check passes, a home is set, and the squared distance
 * to the centre of the home block is above both the stop and the start distances squared.
 * canContinueToUse adds one more rule: the goal also ends once navigation reports it is done. Each
 * tick the goal tries to teleport home and falls back to a teleport toward the owner.
 */
package renmevia.libs.entity.tamable.goals;

import renmevia.libs.entity.tamable.DefaultTamableAnimal;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

public class DefaultTAGoBackHomeGoal extends Goal {
    private final DefaultTamableAnimal tamable;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;

    /**
     * start and stop are plain distances. They are squared at each check, so the comparisons need
     * no square root.
     */
    public DefaultTAGoBackHomeGoal(DefaultTamableAnimal mob, double speed, float start, float stop) {
        this.tamable = mob;
        this.speedModifier = speed;
        this.navigation = mob.getNavigation();
        this.startDistance = start;
        this.stopDistance = stop;
    }

    public boolean canUse() {
        if (!tamable.continueGoBackHomeGoal()) return false;
        if (tamable.home == null) return false;
        // Squares are compared here. With stop 2 and start 10, a squared distance of 4 or less
        // rejects at this line, and the animal must be past 100, ten blocks, for the goal to run.
        if (tamable.distanceToSqr(Vec3.atCenterOf(tamable.home)) <= this.stopDistance * this.stopDistance) return false;
        return tamable.distanceToSqr(Vec3.atCenterOf(tamable.home)) > this.startDistance * this.startDistance;
    }

    public boolean canContinueToUse() {
        if (!tamable.continueGoBackHomeGoal()) return false;
        // Unlike canUse, the goal also ends when the navigation reports it is done.
        if (this.navigation.isDone()) return false;
        if (tamable.home == null) return false;
        
        if (tamable.distanceToSqr(Vec3.atCenterOf(tamable.home)) <= this.stopDistance * this.stopDistance) {
            return false;
        } else {
            return tamable.distanceToSqr(Vec3.atCenterOf(tamable.home)) > this.startDistance * this.startDistance;
        }
    }
    
    public void start() {

    }

    public void stop() {

    }
    
    /**
     * Runs every tick while the goal is active, so teleports are tried again each tick until a
     * check in canContinueToUse ends the goal.
     */
    public void tick() {
        // An owner teleport is tried only when the teleport home fails.
        boolean teleported = tamable.teleportHome();
        if (!teleported) {
            tamable.tryToTeleportToOwner();
        }
    }
}
