// Stand-in for Minecraft's Item: an item with its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
    private final ResourceKey<Item> id;

    public Item(Properties properties) {
        this.id = properties.id;
    }

    /** Host: the id set on its properties. */
    public ResourceKey<Item> getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.location().toString();
    }

    public static class Properties {
        ResourceKey<Item> id;
        EntityType<?> spawnEgg;

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEgg = type;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
