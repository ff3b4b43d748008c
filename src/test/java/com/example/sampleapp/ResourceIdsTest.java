/*
 * Uses reflection to walk the nested type classes of two generated R classes and checks each
 * constant against the one runtime Resources table. A second test checks that styleable index
 * constants point at their attr ids. A third inflates two layouts and a menu that mix ids from
 * both R classes.
 */
package com.example.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: every id in both R classes names the packaged resource of its own type and name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Ids from both classes are looked up in the same application Resources, so each must hold the
     * value that table gives its resource.
     */
    private static final Class<?>[] R_CLASSES = {com.quavoro.androidnative.R.class, com.zenbevio.purchasing.R.class};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getClasses()) {
                String typeName = type.getSimpleName();
                // styleable holds int arrays and attribute indices rather than resource ids, so
                // the next test checks it instead.
                if (typeName.equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // getInt(null) reads the static constant, so every field outside styleable
                    // must be an int.
                    int id = field.getInt(null);
                    // R stores dotted style names with underscores, so a field Theme_Foo is
                    // compared as the entry name Theme.Foo.
                    String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                    // Field.toString() is the failure message, so it names the failing constant.
                    assertEquals(field.toString(), typeName, resources.getResourceTypeName(id));
                    assertEquals(field.toString(), name, resources.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void styleableIndicesPointAtTheirAttrs() throws Exception {
        for (Class<?> r : R_CLASSES) {
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            Class<?> attr = Class.forName(r.getName() + "$attr");
            for (Field field : styleable.getFields()) {
                // Only int fields are indices such as Foo_bar; the int[] fields are the arrays
                // themselves and are skipped.
                if (field.getType() != int.class) {
                    continue;
                }
                // The limit of 2 splits only at the first underscore, so Foo_layout_gravity gives
                // array Foo and attr layout_gravity.
                String[] parts = field.getName().split("_", 2);
                int[] array = (int[]) styleable.getField(parts[0]).get(null);
                // The array entry at the index must equal that attr's id, so index constants and
                // array order agree.
                assertEquals(field.toString(), attr.getField(parts[1]).getInt(null), array[field.getInt(null)]);
            }
        }
    }

    @Test
    public void layoutsAndMenuInflate() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, inflate returns the layout's top view, which the cast requires to be a
        // TextView.
        TextView main = (TextView) inflater.inflate(com.quavoro.androidnative.R.layout.activity_main, null);
        assertEquals(context.getString(com.zenbevio.purchasing.R.string.hello_world), main.getText().toString());
        View popup = inflater.inflate(com.zenbevio.purchasing.R.layout.an_google_play_layouts, null);
        // This layout comes from one R class, but it must contain a view whose id comes from the
        // other.
        assertNotNull(popup.findViewById(com.quavoro.androidnative.R.id.gps_popup));

        // The PopupMenu is never shown; it only supplies an empty Menu for MenuInflater to fill.
        Menu menu = new PopupMenu(context, popup).getMenu();
        new MenuInflater(context).inflate(com.quavoro.androidnative.R.menu.main, menu);
        // The menu resource must hold exactly one item, which is then found by an id from the
        // other R class.
        assertEquals(1, menu.size());
        assertEquals(context.getString(com.quavoro.androidnative.R.string.action_settings),
                menu.findItem(com.zenbevio.purchasing.R.id.action_settings).getTitle().toString());
    }
}
