/*
 * Render state that carries the mob itself plus its age, walk animation values and baby flag for
 * models to read.
 */
package renmevia.libs.helper;

import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.world.entity.Mob;

public class ModMobRenderState extends ArmedEntityRenderState {
    public Mob entity;
    public float ageInTicks;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public boolean isBaby;
}
