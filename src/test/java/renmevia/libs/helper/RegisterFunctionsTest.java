/*
 * Exercises the helpers in RegisterFunctions and ClientRegisterFunctions by calling them and then
 * reading the results back from the static registries, tab events and renderer maps. Those stores
 * last for the whole test run, and Registry.register throws on a repeated id. Each registering
 * test therefore uses its own names, and reusing one would make whichever test runs second fail.
 * The key and tag helpers register nothing; their results are only compared by value.
 */
package renmevia.libs.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.TestMob;
import renmevia.libs.enums.ModMobCategory;

class RegisterFunctionsTest {

    @Test
    void registerMobPutsASizedTypeUnderModidNameOnce() {
        EntityType<TestMob> type = RegisterFunctions.registerMob("regtest", "crab", TestMob::new, MobCategory.WATER_CREATURE, 0.8F, 0.4F);
        assertSame(type, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("regtest:crab")));
        assertEquals(RegisterFunctions.mobid("regtest", "crab"), type.getKey());
        assertEquals(MobCategory.WATER_CREATURE, type.getCategory());
        assertEquals(0.8F, type.getWidth());
        assertEquals(0.4F, type.getHeight());
        // Registering regtest:crab again, even through the ModMobCategory overload with another
        // category and size, hits the putIfAbsent check in Registry and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> RegisterFunctions.registerMob("regtest", "crab", TestMob::new, ModMobCategory.MONSTER, 1F, 1F));
    }

    @Test
    void modMobCategoryFormMapsEachValueByNameAndNullToCreature() {
        // Names are built from each constant, so MONSTER gives by_monster. They are lowercased so
        // the Identifier check accepts them, and each is unique so no two registrations collide.
        for (ModMobCategory category : ModMobCategory.values()) {
            String name = "by_" + category.name().toLowerCase();
            EntityType<TestMob> type = RegisterFunctions.registerMob("regtest", name, TestMob::new, category, 1.5F, 2F);
            assertSame(type, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("regtest", name)));
            assertEquals(RegisterFunctions.mobid("regtest", name), type.getKey());
            // ModMobCategory and MobCategory are separate enums, so they are matched by constant
            // name. Any ModMobCategory value without a MobCategory of the same name would fail
            // here.
            assertEquals(category.name(), type.getCategory().name());
            assertEquals(1.5F, type.getWidth());
        }
        // The cast picks the ModMobCategory overload, since a bare null would be ambiguous against
        // the MobCategory one; null falls back to CREATURE.
        assertEquals(MobCategory.CREATURE, RegisterFunctions.registerMob("regtest", "by_null", TestMob::new, (ModMobCategory) null, 1F, 1F).getCategory());
    }

    @Test
    void spawnEggIsRegisteredAndShowsInItsTab() {
        EntityType<TestMob> mob = RegisterFunctions.registerMob("regtest", "eel", TestMob::new, ModMobCategory.WATER_CREATURE, 1F, 0.3F);
        // The two int arguments go unchecked here; the egg only has to be a SpawnEggItem tied to
        // the eel type.
        Item egg = RegisterFunctions.registerSpawnEgg("regtest", "eel_spawn_egg", mob, 0x112233, 0x445566);
        assertSame(egg, BuiltInRegistries.ITEM.getValue(Identifier.parse("regtest:eel_spawn_egg")));
        assertEquals(RegisterFunctions.itemid("regtest", "eel_spawn_egg"), egg.getId());
        assertSame(mob, ((SpawnEggItem) egg).getType());

        // No other test uses the regtest:eggs tab, so after the single modifyCreativeModeTab call
        // its build is expected to yield exactly the egg.
        ResourceKey<CreativeModeTab> tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("regtest:eggs"));
        RegisterFunctions.modifyCreativeModeTab(tab, egg);
        assertEquals(List.of(egg), CreativeModeTabEvents.buildContents(tab));
    }

    @Test
    void soundEventsAreRegisteredUnderTheirLocationWithVariableRange() {
        // A single string is parsed like Identifier.parse: regtest_splash has no colon and lands
        // in minecraft, while regtest:bubble keeps its namespace. The two-string form joins modid
        // and name into regtest:splash.
        SoundEvent plain = RegisterFunctions.createVariableRangeEvent("regtest_splash");
        SoundEvent named = RegisterFunctions.createVariableRangeEvent("regtest:bubble");
        SoundEvent modded = RegisterFunctions.createVariableRangeEvent("regtest", "splash");
        // An empty fixed range is what marks a variable-range event.
        assertEquals(new SoundEvent(Identifier.parse("minecraft:regtest_splash"), Optional.empty()), plain);
        assertEquals(new SoundEvent(Identifier.parse("regtest:bubble"), Optional.empty()), named);
        assertEquals(new SoundEvent(Identifier.parse("regtest:splash"), Optional.empty()), modded);
        for (SoundEvent event : List.of(plain, named, modded)) {
            assertSame(event, BuiltInRegistries.SOUND_EVENT.getValue(event.location()));
        }
    }

    @Test
    void keysAndTagsNameTheirRegistryAndLocation() {
        Identifier swamp = Identifier.parse("minecraft:swamp");
        Identifier crab = Identifier.parse("mod:crab");
        ResourceKey<Registry<Object>> custom = ResourceKey.createRegistryKey(Identifier.parse("mod:custom"));
        // One-string helpers default to the minecraft namespace, so swamp becomes minecraft:swamp.
        // Keys and tags are records compared by value, so freshly built ones equal the helpers'
        // results.
        assertEquals(ResourceKey.create(Registries.BIOME, swamp), RegisterFunctions.getBiome("swamp"));
        assertEquals(ResourceKey.create(Registries.ENTITY_TYPE, crab), RegisterFunctions.mobid("mod:crab"));
        assertEquals(ResourceKey.create(Registries.ITEM, crab), RegisterFunctions.itemid("mod:crab"));
        assertEquals(ResourceKey.create(Registries.ITEM, crab), RegisterFunctions.itemid("mod", "crab"));
        // bind and createItemTag both give item tags.
        assertEquals(TagKey.create(Registries.ITEM, crab), RegisterFunctions.bind("mod:crab"));
        assertEquals(TagKey.create(Registries.ITEM, crab), RegisterFunctions.bind("mod", "crab"));
        assertEquals(TagKey.create(Registries.ITEM, crab), RegisterFunctions.createItemTag("mod:crab"));
        assertEquals(TagKey.create(Registries.ITEM, crab), RegisterFunctions.createItemTag("mod", "crab"));
        assertEquals(TagKey.create(Registries.BLOCK, swamp), RegisterFunctions.createBlockTag("swamp"));
        assertEquals(TagKey.create(Registries.BLOCK, crab), RegisterFunctions.createBlockTag("mod", "crab"));
        assertEquals(TagKey.create(Registries.BIOME, swamp), RegisterFunctions.createBiomeTag("swamp"));
        assertEquals(TagKey.create(Registries.BIOME, crab), RegisterFunctions.createBiomeTag("mod", "crab"));
        assertEquals(TagKey.create(Registries.DAMAGE_TYPE, swamp), RegisterFunctions.createDamageTypeTag("swamp"));
        assertEquals(TagKey.create(Registries.DAMAGE_TYPE, crab), RegisterFunctions.createDamageTypeTag("mod", "crab"));
        // createCustomTag takes its registry key from the caller instead of fixing one.
        assertEquals(TagKey.create(custom, swamp), RegisterFunctions.createCustomTag(custom, "swamp"));
        assertEquals(TagKey.create(custom, crab), RegisterFunctions.createCustomTag(custom, "mod", "crab"));
        // get and value both return the wrapped Identifier; the one-string constructor parses like
        // Identifier.parse.
        assertEquals(crab, new ModResourceLocation("mod", "crab").get());
        assertEquals(crab, new ModResourceLocation("mod", "crab").value());
        assertEquals(swamp, new ModResourceLocation("swamp").get());
        assertEquals(crab, new ModResourceLocation("mod:crab").value());
    }

    @Test
    void clientFindsTheLayerAndRendererRegistered() {
        // Without a layer name, createLayer uses main.
        ModelLayerLocation layer = RegisterFunctions.createLayer("regtest", "crab");
        assertEquals(new ModelLayerLocation(Identifier.parse("regtest:crab"), "main"), layer);
        assertEquals(new ModelLayerLocation(Identifier.parse("regtest:crab"), "armor"), RegisterFunctions.createLayer("regtest", "crab", "armor"));
        ModelLayerRegistry.TexturedLayerDefinitionProvider model = () -> "crab model";
        ClientRegisterFunctions.registerModelLayer(layer, model);
        // A freshly built ModelLayerLocation still finds the provider, because the map key is a
        // record compared by value.
        assertSame(model, ModelLayerRegistry.get(RegisterFunctions.createLayer("regtest", "crab", "main")));

        EntityType<TestMob> type = TestWorld.type(TestMob::new, 1F, 1F);
        // The lambdas return strings because these providers only have to return some Object;
        // nothing is rendered.
        EntityRendererProvider<TestMob> renderer = () -> "crab renderer";
        ClientRegisterFunctions.registerEntityRenderer(type, renderer);
        // The renderer is looked up by the type instance itself.
        assertSame(renderer, EntityRendererRegistryImpl.get(type));
    }
}
