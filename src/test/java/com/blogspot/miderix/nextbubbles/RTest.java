/*
 * Reflects over each nested class of R and checks that every static int packs 0x7f in its top
 * byte, a type byte unique to its class, and a distinct low entry.
 */
package com.blogspot.miderix.nextbubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachClassHoldsItsOwnTypeWithEntriesZeroToNMinusOne() throws Exception {
        Set<Integer> typesSeen = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // Empty classes are skipped because the type is read from the first field.
            if (fields.length == 0) {
                continue;
            }
            // Bits 16 to 23 hold the type, so 0x7f040003 gives type 4 and entry 3.
            int type = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue(kind.getSimpleName() + " shares type " + type, typesSeen.add(type));
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", type, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                // A distinct entry below the field count forces n fields to use exactly 0 to n-1.
                assertTrue(name + " entry " + entry, entry < fields.length && entries.add(entry));
            }
        }
    }
}
