/*
 * Checks under Robolectric that each layout in the module's own res/layout folder inflates under
 * AppTheme, and that the manifest's Application class tracks activities as they start and finish.
 * Layouts are found by reflecting over R.layout's static int fields and keeping only names that
 * have a matching XML file.
 */
package com.example.generalstore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout of the app inflates with the app's theme, each custom view of it included. */
    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                // A FrameLayout root with attachToRoot true gives the layout's root params a
                // parent, and lets layouts whose root is merge inflate at all.
                assertNotNull(field.getName(), inflater.inflate(field.getInt(null), new FrameLayout(context), true));
                count++;
            }
        }
        // The floor makes the test fail when the relative path matches too few files, for example
        // when run from another working directory, instead of passing with nothing checked.
        assertTrue(count > 128);
    }

    /** The manifest's Application keeps the list of live activities, newest last. */
    @Test
    public void appManagerTracksActivities() {
        assertSame(AppManager.class, RuntimeEnvironment.getApplication().getClass());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, AppManager.getCurrentActivity());
        assertSame(first, AppManager.findActivity(Activity.class));
        AppManager.finishActivity(second);
        assertSame(first, AppManager.getCurrentActivity());
    }
}
