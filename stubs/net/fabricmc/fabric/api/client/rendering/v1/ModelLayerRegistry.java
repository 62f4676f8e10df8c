// Stand-in for Fabric API's ModelLayerRegistry: stores a provider per layer; no rendering.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> LAYERS = new HashMap<>();

    public static void registerModelLayer(ModelLayerLocation location, TexturedLayerDefinitionProvider provider) {
        LAYERS.put(location, provider);
    }

    /** Host: the provider registered for a layer, or null. */
    public static TexturedLayerDefinitionProvider get(ModelLayerLocation location) {
        return LAYERS.get(location);
    }

    @FunctionalInterface
    public interface TexturedLayerDefinitionProvider {
        Object createLayerDefinition();
    }
}
