/*
 * Checks that set replaces the value but keeps the default, so set(defaultValue()) brings 5 back
 * to 3.
 */
package renmevia.libs.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DataTagTest {

    @Test
    void setKeepsTheDefaultSoItCanBeRestored() {
        DataTag tag = new DataTag("speed", 3);
        tag.set(5);
        assertEquals(5, tag.get());
        assertEquals(3, tag.defaultValue());
        tag.set(tag.defaultValue());
        assertEquals(3, tag.get());
    }
}
