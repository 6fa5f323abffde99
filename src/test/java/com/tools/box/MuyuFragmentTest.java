/*
 * Tests the wooden-fish fragment, hosted either in a bare AppCompatActivity or in the real home
 * activity. Before each test, the media player shadow gets a 100 ms length for any source. It also
 * gets a create listener that stores the latest player's shadow, so assertions can read which
 * sound resource was last loaded and its state. Other tests reopen the fragment to check that the
 * chosen text and sound are kept, and build a second home to check that the count starts over. One
 * test chooses a sound on the settings screen through chooseInTheSoundDialog and checks it is in
 * use when the home resumes.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tools.box.setting.SettingToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The wooden fish: taps count, sound and floating text; the chosen sound and text are kept, and one chosen on the settings screen is in use. */
@RunWith(RobolectricTestRunner.class)
public class MuyuFragmentTest {
    /**
     * Always the shadow of the most recently created player, so each new sound replaces it.
     */
    private ShadowMediaPlayer player;
    private AppCompatActivity host;

    @Before
    public void media() {
        // MediaInfo(100, 0): a 100 ms duration and no preparation delay, so playback can start at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private View show(Fragment fragment) {
        // Each call builds a fresh host. commitNow attaches the fragment synchronously, so
        // requireView has a view to return.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tapsCountPlayAndFloatTheText() {
        View screen = show(MuyuFragment.Instance.getInstance());
        screen.findViewById(R.id.ivMuyu).performClick();
        screen.findViewById(R.id.ivMuyu).performClick();
        // Two taps give a count of 2. The floating text is made visible and the first sound
        // resource plays.
        assertEquals("功德数  2", text(screen, R.id.tvAccount));
        assertEquals("咚", text(screen, R.id.tvShow));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvShow).getVisibility());
        assertEquals(R.raw.muyu1, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // Clear resets the count to 0.
        screen.findViewById(R.id.tvClear).performClick();
        assertEquals("功德数  0", text(screen, R.id.tvAccount));

        screen.findViewById(R.id.tvSetting).performClick();
        // The settings link starts SettingToolActivity from the host.
        assertEquals(com.tools.box.setting.SettingToolActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenSoundAndTextAreKept() {
        // A new instance rather than the singleton, so the choice made here must be stored outside
        // the fragment to show up in the second one.
        View screen = show(new MuyuFragment());
        screen.findViewById(R.id.tvMore).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The main looper is idled before the dialog's views are used.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.audio_select_text)).setText("善");
        shadowOf((ListView) dialog.findViewById(R.id.audio_select_list)).performItemClick(2);
        // Picking position 2 loads and starts muyu3 at once, before the choice is confirmed.
        assertEquals(R.raw.muyu3, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        dialog.findViewById(R.id.protocol_agree).performClick();

        // The choice survives a new fragment in a new host.
        View again = show(new MuyuFragment());
        assertEquals("善", text(again, R.id.tvShow));
        assertEquals(R.raw.muyu3, player.getSourceResId());
    }

    @Test
    public void aNewHomeGetsANewFish() {
        // Clears the tab singletons so that this home creates its own fish fragment.
        MuYuActivityTest.clearTabs();
        ActivityController<MuYuActivity> first = Robolectric.buildActivity(MuYuActivity.class).setup();
        MuyuFragment.Instance.getInstance().requireView().findViewById(R.id.ivMuyu).performClick();
        first.pause().stop().destroy();

        Robolectric.buildActivity(MuYuActivity.class).setup();
        View fish = MuyuFragment.Instance.getInstance().requireView();
        fish.findViewById(R.id.ivMuyu).performClick();
        // The count is 1, not 2, even though the singletons were not cleared between the two
        // homes: the new home's fish starts over.
        assertEquals("功德数  1", text(fish, R.id.tvAccount));
        // Cleared afterwards so that later tests do not find this home's fragment.
        MuYuActivityTest.clearTabs();
    }

    /** In the sound dialog just opened: types the text, picks the sound at the position, confirms. */
    public static void chooseInTheSoundDialog(String text, int position) {
        // The sound dialog must be the one shown last; protocol_agree confirms both the text and
        // the sound.
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.audio_select_text)).setText(text);
        shadowOf((ListView) dialog.findViewById(R.id.audio_select_list)).performItemClick(position);
        dialog.findViewById(R.id.protocol_agree).performClick();
    }

    @Test
    public void aChoiceOnTheSettingsScreenIsInUseBackOnTheFish() {
        MuYuActivityTest.clearTabs();
        ActivityController<MuYuActivity> home = Robolectric.buildActivity(MuYuActivity.class).setup();
        View fish = MuyuFragment.Instance.getInstance().requireView();
        fish.findViewById(R.id.tvSetting).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        // The home is only paused and stopped, as when another screen covers it, so its fragment
        // and view survive.
        home.pause().stop();
        SettingToolActivity settings = Robolectric.buildActivity(SettingToolActivity.class, started).setup().get();
        settings.findViewById(R.id.setting_muyu).performClick();
        // Position 4 selects muyu5, as the check below shows.
        chooseInTheSoundDialog("善哉", 4);
        settings.findViewById(R.id.backIv).performClick();
        assertTrue(settings.isFinishing());

        home.restart().start().resume(); // back on the fish: same fragment, same view
        // The tap goes to the same view object that was captured before the settings screen
        // opened.
        fish.findViewById(R.id.ivMuyu).performClick();
        assertEquals("善哉", text(fish, R.id.tvShow));
        assertEquals(R.raw.muyu5, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Cleared so that later tests start without this home's tab fragments.
        MuYuActivityTest.clearTabs();
    }
}
