/*
 * Shared constants: a filter that rejects spectators and the default horizontal melee reach.
 */
package renmevia.libs.helper;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public class MobVariables {
	
	public static final Predicate<Entity> NO_SPECTATORS = (entity) -> {
		return !entity.isSpectator();
	};
	
	/**
	 * sqrt(2.04) ≈ 1.428, minus 0.6 ≈ 0.828 blocks, used on X and Z by getAttackBoundingBox.
	 */
	public static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
	

}
