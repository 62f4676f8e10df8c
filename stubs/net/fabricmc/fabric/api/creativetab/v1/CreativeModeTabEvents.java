// Stand-in for Fabric API's CreativeModeTabEvents: one event per tab, run when the tab is built.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>());
    }

    /** Host: builds the tab's contents, as the game does when the tab is opened. */
    public static List<Item> buildContents(ResourceKey<CreativeModeTab> tab) {
        List<Item> output = new ArrayList<>();
        for (ModifyOutput listener : modifyOutputEvent(tab).listeners()) {
            listener.modifyOutput(output::add);
        }
        return output;
    }

    @FunctionalInterface
    public interface ModifyOutput {
        void modifyOutput(Consumer<Item> output);
    }
}
