// Stand-in for Minecraft's SpawnEggItem: an item that names the type it spawns.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEgg;
    }

    /** Host: the type the egg spawns. */
    public EntityType<?> getType() {
        return type;
    }
}
