/*
 * Checks the manifest's cn.hx.plugin.ui screens under Robolectric. It lists the declared
 * activities through the package manager, keeps those in that package and expects nine. It then
 * builds each through create, start and resume, and checks that its content view holds exactly one
 * child, a FrameLayout.
 */
package cn.hx.plugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The nine cn.hx screens are declared in the manifest, start, and show their layouts. */
@RunWith(RobolectricTestRunner.class)
public class JunkScreensTest {

    @Test
    public void eachDeclaredScreenStartsAndShowsItsLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> screens = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (info.name.startsWith("cn.hx.plugin.ui.")) screens.add(info.name);
        }
        // Declaring a screen in that package, or removing one, changes this count and fails the
        // test.
        assertEquals(9, screens.size());
        for (String name : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(name, 1, content.getChildCount());
            assertTrue(name, content.getChildAt(0) instanceof FrameLayout);
        }
    }
}
