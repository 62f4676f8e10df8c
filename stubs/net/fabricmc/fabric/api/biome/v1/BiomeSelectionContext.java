// Stand-in for Fabric API's BiomeSelectionContext: a biome's key and the tags it carries.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeSelectionContext(ResourceKey<Biome> biomeKey, Set<TagKey<Biome>> tags) {
    public boolean hasTag(TagKey<Biome> tag) {
        return tags.contains(tag);
    }
}
