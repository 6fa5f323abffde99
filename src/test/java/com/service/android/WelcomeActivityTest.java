/*
 * Drives the launcher activity through the privacy consent dialog in three cases: a first start
 * where the user agrees, a refusal, and a second start after agreeing. Each case checks which page
 * follows and whether consent is still needed. Before each test the SharedPrefsHelper singleton is
 * cleared, so preferences state does not carry over. StartRun also uses the two static helpers:
 * consentDialog returns the dialog shown last, and awaitStarted polls until the activity has
 * started its next page.
 */
package com.service.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.tools.box.MuYuActivity;
import com.valmelor.android.common.SharedPrefsHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start as Android runs it: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Each test is a fresh install: the helper must not keep the last test's preferences (one process here). */
    @Before
    public void freshInstall() throws Exception {
        // The field name must match the helper's own, because a rename makes getDeclaredField
        // throw NoSuchFieldException and every test here fails in setup.
        Field instance = SharedPrefsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstStartAgreeReachesTheHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The next page arrives asynchronously after Agree, so awaitStarted is needed before the
        // started intent can be read.
        consentDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MuYuActivity.class.getName(), awaitStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertFalse(SharedPrefsHelper.getInstance().needsPrivacyConsent());
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consentDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks as a message on the main looper, so the looper is
        // idled before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        // Refusing starts nothing and leaves consent still needed, so the next start asks again.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(SharedPrefsHelper.getInstance().needsPrivacyConsent());
    }

    @Test
    public void secondStartSkipsTheDialog() throws Exception {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consentDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitStarted(first);
        // Counts the dialogs shown so far; the second start must add none, which shows the consent
        // dialog is skipped.
        int dialogs = ShadowDialog.getShownDialogs().size();

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MuYuActivity.class.getName(), awaitStarted(second).getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    static AlertDialog consentDialog() {
        // Idles first so that a dialog posted during setup is shown; the cast throws
        // ClassCastException if the latest dialog is not an AndroidX AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The launch config's answer comes from OkHttp's thread: idles the main looper until the next page starts. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds. Each round idles the looper so callbacks
        // posted from the network thread run. getNextStartedActivity takes the intent off the
        // queue, so a second call for the same start returns null.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }
}
