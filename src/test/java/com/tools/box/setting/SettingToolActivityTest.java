/*
 * Opens the settings screen and checks that it first shows the default sound and text. After the
 * wooden-fish entry is tapped and MuyuFragmentTest answers its dialog, the screen must show the
 * new choice.
 */
package com.tools.box.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.MuyuFragmentTest;
import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings (the tools tab's settingIv, the wooden fish's tvSetting): the wooden fish's sound and text (MuyuFragmentTest: the fish then uses them). */
@RunWith(RobolectricTestRunner.class)
public class SettingToolActivityTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenSoundAndTextAreShown() {
        AppCompatActivity settings = Robolectric.buildActivity(SettingToolActivity.class).setup().get();
        View screen = settings.findViewById(android.R.id.content);
        assertEquals("木鱼音效1", text(screen, R.id.setting_sound));
        assertEquals("咚", text(screen, R.id.setting_text));

        // The tap opens the dialog that chooseInTheSoundDialog fills in. Index 4 appears as sound
        // 5 on the label, so the list is counted from zero while the label counts from one.
        screen.findViewById(R.id.setting_muyu).performClick();
        MuyuFragmentTest.chooseInTheSoundDialog("善哉", 4);
        assertEquals("木鱼音效5", text(screen, R.id.setting_sound));
        assertEquals("善哉", text(screen, R.id.setting_text));
    }
}
