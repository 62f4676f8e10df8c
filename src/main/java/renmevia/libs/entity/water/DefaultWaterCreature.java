/*
 * Abstract base for ageable water creatures implementing IAnimal that keeps a mob from despawning
 * when it has a custom name or is marked persistent.
 */
package renmevia.libs.entity.water;

import renmevia.libs.entity.interfaces.IAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AgeableWaterCreature;
import net.minecraft.world.level.Level;

public abstract class DefaultWaterCreature extends AgeableWaterCreature implements IAnimal {

    public DefaultWaterCreature(EntityType<? extends AgeableWaterCreature> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Both checks return the same rule: true for a named mob or for one whose persistent flag is
     * set.
     */
    public boolean isPersistenceRequired() {
        return this.hasCustomName() || this.isPersistent();
    }
    public boolean requiresCustomPersistence() {
        return this.hasCustomName() || this.isPersistent();
    }
}
