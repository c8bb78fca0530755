/*
 * Checks FNV1a.hash64 across its overloads: a string and a char array of the same character must
 * hash alike. The doubles 0.0 and -0.0 must hash apart, and so must a string array and that array
 * nested in another array.
 */
package com.renritor.model.mockdata.generator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FNV1aTest {

    @Test
    public void hashesEachFormByteByByte() {
        assertEquals(0xcbf29ce484222325L, FNV1a.hash64(""));
        assertEquals(0x089be207b544f1e4L, FNV1a.hash64("a"));
        assertEquals(FNV1a.hash64("a"), FNV1a.hash64(new char[] {'a'}));
        assertEquals(0xb345225e3644edb5L, FNV1a.hash64(new int[] {0x01020304}));
        assertNotEquals(FNV1a.hash64(new double[] {0.0}), FNV1a.hash64(new double[] {-0.0}));
        String[] strings = {"a", "b"};
        assertNotEquals(FNV1a.hash64(strings), FNV1a.hash64(new String[][] {strings}));
    }
}
