/*
 * Thin client-side wrappers that pass model layer and entity renderer registration straight on to
 * Fabric's registries. This lets callers register through this one class.
 */
package renmevia.libs.helper;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ClientRegisterFunctions {

    public static void registerModelLayer(ModelLayerLocation layerLocation, ModelLayerRegistry.TexturedLayerDefinitionProvider supplier) {
        ModelLayerRegistry.registerModelLayer(layerLocation, supplier);
    }

    /**
     * The generic bound lets a renderer provider typed for E be paired with an entity type of E or
     * any subtype of it.
     */
    public static <E extends Entity> void registerEntityRenderer(EntityType<? extends E> entityType,
                                                                 EntityRendererProvider<E> entityRendererProvider) {
        EntityRendererRegistryImpl.register(entityType, entityRendererProvider);
    }
}
