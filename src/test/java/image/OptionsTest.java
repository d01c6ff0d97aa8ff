/*
 * Tests the image Options map. An option gives its default until a value is stored, and a stored
 * null is returned as null. The digest is fed by each option's updater, and two maps are equal
 * when they hold the same keys and values, however the Option keys were built.
 */
package image;

import static org.junit.Assert.*;

import java.security.MessageDigest;

import org.junit.Test;

public class OptionsTest {
    @Test
    public void defaultsStoredValuesAndDigest() throws Exception {
        // Writes the key bytes, then the value's string form, so a null value adds "null", as in
        // "widthnullheight3".
        KeyUpdater recorder = (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(String.valueOf(value).getBytes(CacheKey.CHARSET));
        };
        Option width = new Option("width", 7, recorder);
        Option height = new Option("height", 9, recorder);
        Options options = new Options();
        assertEquals(7, options.getValue(width));
        options.values.put(width, null);
        options.values.put(height, 3);
        assertNull(options.getValue(width));
        assertEquals(3, options.getValue(height));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDigest(digest);
        // The expected input puts width before height, which is the order in which they were
        // stored.
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("widthnullheight3".getBytes(CacheKey.CHARSET));
        assertArrayEquals(expected, digest.digest());

        Options same = new Options();
        same.values.put(Option.of(0, "height"), 3);
        same.values.put(Option.of(0, "width"), null);
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
    }
}
