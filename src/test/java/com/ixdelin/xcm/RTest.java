/*
 * Reads public.xml as text and collects each pinned type/name with its hex id. It then checks
 * every int field of the two R classes whose nested class and field name match a pin. The value
 * must equal the pin and resolve in the app's resources to the same type and entry name. The final
 * set comparison fails if any pin matched no R field.
 */
package com.ixdelin.xcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource pinned in public.xml has, in the app's APK, the id that the hand-written R classes give it. */
@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void pinnedConstantsMatchTheApk() throws Exception {
        String xml = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), "UTF-8");
        // Only this attribute order matches, so a public tag whose attributes come in another
        // order is not collected.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w$]+)\" id=\"0x(\\w+)\"").matcher(xml);
        Map<String, Integer> pins = new HashMap<>();
        while (m.find()) {
            // Parsed as a long and narrowed, so a hex id above 0x7fffffff still gives the same int
            // bits as the R constant instead of throwing.
            pins.put(m.group(1) + "/" + m.group(2), (int) Long.parseLong(m.group(3), 16));
        }
        // Requiring more than one pin catches a pattern that matches nothing in the file.
        assertTrue(pins.size() > 1);

        Resources res = RuntimeEnvironment.getApplication().getResources();
        Set<String> seen = new HashSet<>();
        for (Class<?> r : new Class<?>[] {com.solrevia.guc.R.class, com.ixdelin.xcm.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field f : type.getFields()) {
                    // The key uses the nested class's simple name, for example drawable/dialog_cm,
                    // to line up with the type attribute in the XML.
                    String key = type.getSimpleName() + "/" + f.getName();
                    if (f.getType() != int.class || !pins.containsKey(key)) {
                        continue;
                    }
                    int id = f.getInt(null);
                    assertEquals(r.getName() + " " + key, (int) pins.get(key), id);
                    // Type and entry names show that the id points at that very resource in the
                    // loaded package, not just that the numbers agree.
                    assertEquals(key, type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(key, f.getName(), res.getResourceEntryName(id));
                    seen.add(key);
                }
            }
        }
        assertEquals("pins that no R names", pins.keySet(), seen);
    }
}
