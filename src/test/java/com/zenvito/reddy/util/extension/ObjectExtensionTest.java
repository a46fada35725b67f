/*
 * Checks that ObjectExtension stores typed values by key, ignores a blank key, gives null on a
 * type mismatch, and removes a key that is set to null.
 */
package com.zenvito.reddy.util.extension;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectExtensionTest {

    @Test
    public void keepsTypedExtData() {
        ObjectExtension extension = new ObjectExtension().addExtData("count", 3).addExtData(" ", "ignored");
        assertEquals(Integer.valueOf(3), extension.getExtData("count", Integer.class));
        assertNull(extension.getExtData("count", String.class));
        // A size of 1 shows that the " " key was never stored.
        assertEquals(1, extension.getExtData().size());
        extension.addExtData("count", null);
        assertNull(extension.getExtData("count", Integer.class));
        assertTrue(extension.getExtData().isEmpty());
    }
}
