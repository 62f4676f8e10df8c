// Stand-in for Minecraft's TargetingConditions: a living, visible target other than the attacker.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions DEFAULT = new TargetingConditions();

    public boolean test(LivingEntity attacker, LivingEntity target) {
        return attacker != target && target.isAlive() && !target.isSpectator();
    }
}
