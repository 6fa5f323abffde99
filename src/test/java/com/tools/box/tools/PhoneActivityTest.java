/*
 * Builds a fresh phone lookup screen before each test, types a number into the field, presses the
 * button, and then reads the two result labels or the latest toast.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.tools.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone lookup: region and carrier of the typed number (spaces, dashes and +86 taken); an empty field asks for one. */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {
    private PhoneActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRegionAndCarrier() {
        // The bare number and the +86 form with spaces and dashes must give the same labels. The
        // number is passed as the assertion message, so a failure names the input that broke.
        for (String number : new String[] {"13800138000", "+86 138-0013-8000"}) {
            ((EditText) activity.findViewById(R.id.edit)).setText(number);
            activity.findViewById(R.id.btn).performClick();
            assertEquals(number, "归属地：北京市", text(R.id.gushu));
            assertEquals(number, "运营商：中国移动", text(R.id.yunyingshang));
        }
    }

    @Test
    public void anEmptyFieldAsksForANumber() {
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The region label still holds only its prefix, which shows that no lookup result was
        // written.
        assertEquals("归属地：", text(R.id.gushu));
    }
}
