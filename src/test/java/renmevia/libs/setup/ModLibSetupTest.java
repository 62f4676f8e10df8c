/*
 * Captures System.out while ExampleMod.startMods runs, restoring the original stream in finally
 * even if startup throws, then checks that ModLibSetup printed its MODID-prefixed register
 * message.
 */
package renmevia.libs.setup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import example.ExampleMod;

class ModLibSetupTest {

    @Test
    void fabricModJsonStartsModLibSetup() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ExampleMod.startMods();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(ModLibSetup.MODID + ": register everything..."));
    }
}
