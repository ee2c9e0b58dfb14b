/*
 * Walks each public constant of the three id classes by reflection and checks that its value
 * resolves to a resource with the same entry name and the expected type.
 */
package com.galbetor.addonsamod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.res.DrawableIds;
import app.resources.DrawableResources;
import app.resources.StringResources;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> ids : new Class<?>[]{DrawableIds.class, DrawableResources.class, StringResources.class}) {
            // StringResources must point at strings, and the other two classes at drawables.
            String type = ids == StringResources.class ? "string" : "drawable";
            for (Field field : ids.getFields()) {
                // getInt(null) requires a static int field; any other kind of field throws and
                // fails the test.
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(type, resources.getResourceTypeName(id));
                if (type.equals("string")) {
                    // The field name serves as the failure message, so an empty string names its
                    // constant.
                    assertFalse(field.getName(), resources.getString(id).isEmpty());
                }
            }
        }
    }
}
