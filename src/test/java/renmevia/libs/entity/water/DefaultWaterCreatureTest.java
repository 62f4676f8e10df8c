/*
 * Checks that a water creature given a custom name, or flagged as needing persistence, reports
 * true from both isPersistenceRequired and requiresCustomPersistence, while a plain one reports
 * false from both.
 */
package renmevia.libs.entity.water;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import renmevia.libs.TestWorld;
import renmevia.libs.TestWorld.TestWaterCreature;

class DefaultWaterCreatureTest {

    @Test
    void namedOrPersistentCreaturesAreKeptByBothChecks() {
        ServerLevel level = new ServerLevel();
        EntityType<TestWaterCreature> type = TestWorld.type(TestWaterCreature::new, 0.5F, 0.3F);
        TestWaterCreature plain = TestWorld.spawn(level, type, 0, 60, 0);
        TestWaterCreature named = TestWorld.spawn(level, type, 0, 60, 0);
        named.setCustomName("Bubbles");
        TestWaterCreature flagged = TestWorld.spawn(level, type, 0, 60, 0);
        flagged.setPersistenceRequired();
        for (TestWaterCreature creature : List.of(plain, named, flagged)) {
            // creature != plain is true for the named and the flagged creature only.
            assertEquals(creature != plain, creature.isPersistenceRequired());
            assertEquals(creature != plain, creature.requiresCustomPersistence());
        }
    }
}
