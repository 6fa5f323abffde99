package com.tools.box;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tools.box.fragment.NewToolsFragment;
import com.valmelor.android.weather.WeatherFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home: it starts on the wooden fish, and its tabs switch between wooden fish, info and tools. */
@RunWith(RobolectricTestRunner.class)
public class MuYuActivityTest {

    /** Forgets the home's tab fragments (singletons), as a fresh start of the app has none; after a test, too. */
    public static void clearTabs() {
        try {
            for (Class<?> tab : new Class<?>[] {MuyuFragment.class, WeatherFragment.class, NewToolsFragment.class}) {
                java.lang.reflect.Field instance = tab.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetTabs() {
        clearTabs();
    }

    /** The home as a fresh start of the app finds it. */
    public static MuYuActivity home() {
        clearTabs();
        return Robolectric.buildActivity(MuYuActivity.class).setup().get();
    }

    /** The home with its tools tab selected. */
    public static View toolsTab() {
        MuYuActivity home = home();
        home.findViewById(R.id.mainSelectTab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return NewToolsFragment.getInstance().requireView();
    }

    private static void assertSelected(MuYuActivity home, int tab) {
        int[] images = {R.id.mainSelectImg1, R.id.mainSelectImg2, R.id.mainSelectImg3};
        for (int i = 0; i < images.length; i++) {
            assertTrue(home.findViewById(images[i]).isSelected() == (i == tab));
        }
    }

    @Test
    public void theHomeStartsOnTheWoodenFishAndSwitchesTabsUpToTheInfoTabsHiddenBindingFactory() {
        MuYuActivity home = home();
        assertSelected(home, 0);
        assertTrue(MuyuFragment.Instance.getInstance().isVisible());

        home.findViewById(R.id.mainSelectTab3).performClick();
        assertSelected(home, 2);
        assertTrue(NewToolsFragment.getInstance().isVisible());
        assertFalse(MuyuFragment.Instance.getInstance().isVisible());

        home.findViewById(R.id.mainSelectTab1).performClick();
        assertSelected(home, 0);
        assertTrue(MuyuFragment.Instance.getInstance().isVisible());
        assertFalse(NewToolsFragment.getInstance().isVisible());

        // the info tab is WeatherFragment, whose view stops at its hidden binding factory (README)
        assertThrows(NullPointerException.class, () -> home.findViewById(R.id.mainSelectTab2).performClick());
        assertSelected(home, 1);
    }
}
