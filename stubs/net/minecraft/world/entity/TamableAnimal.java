// Stand-in for Minecraft's TamableAnimal: tame flag, owner by UUID, sitting.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends AgeableMob {
    private boolean tame;
    private boolean orderedToSit;
    private UUID ownerReference;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return tame;
    }

    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        // applyTamingSideEffects is ignored; in Minecraft, passing true also applies taming side
        // effects.
        this.tame = tame;
    }

    public UUID getOwnerReference() {
        return ownerReference;
    }

    public void setOwnerReference(UUID ownerReference) {
        this.ownerReference = ownerReference;
    }

    /** The living entity in this level with the owner's UUID, or null. */
    public LivingEntity getOwner() {
        for (Entity entity : level().entities()) {
            if (entity instanceof LivingEntity living && living.getUUID().equals(ownerReference)) {
                return living;
            }
        }
        return null;
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    public void setOrderedToSit(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return true;
    }

    /** Moves to the owner, when there is one. */
    public void tryToTeleportToOwner() {
        LivingEntity owner = getOwner();
        if (owner != null) {
            // Lands exactly on the owner; Minecraft looks nearby for a safe spot instead.
            setPos(owner.getX(), owner.getY(), owner.getZ());
        }
    }
}
