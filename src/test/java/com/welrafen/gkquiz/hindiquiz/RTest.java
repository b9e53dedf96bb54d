/*
 * Checks under Robolectric that the raw and drawable id fields match the app's resources. A shared
 * helper compares each field's entry and type names with its id, then checks that nothing follows
 * the highest id. Each test then loads every resource by id.
 */
package com.welrafen.gkquiz.hindiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyRawIdOpensItsResource() throws Exception {
        for (Field field : check(R.raw.class, "raw")) {
            // field.getInt(null) reads the static id, and reading every byte makes an unreadable
            // stream fail the test.
            try (InputStream in = resources.openRawResource(field.getInt(null))) {
                in.readAllBytes();
            }
        }
    }

    @Test
    public void everyDrawableIdLoadsItsDrawable() throws Exception {
        for (Field field : check(R.drawable.class, "drawable")) {
            // The field name is the failure message, so a failure names the drawable.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    /** Each field's id names it, and the type holds no resource past the last field. */
    private Field[] check(Class<?> type, String typeName) throws Exception {
        Field[] fields = type.getFields();
        int last = 0;
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals(typeName, resources.getResourceTypeName(id));
            last = Math.max(last, id);
        }
        try {
            // If the id one past the highest resolves, that resource has no field, so
            // NotFoundException is the passing path.
            resources.getResourceEntryName(last + 1);
            throw new AssertionError(typeName + " holds a resource that R does not name");
        } catch (Resources.NotFoundException expected) {
            return fields;
        }
    }
}
