/*
 * Starts three screens through Robolectric's activity controller, which runs the create, start and
 * resume steps the platform would. Each screen is then driven by a click or an intent extra, and
 * the test checks the views that result. The screen test reads the window's background colour, and
 * the feedback test reads the visibility of two layouts. The text loop test measures the laid-out
 * text, then moves the main looper's clock forward to see the text move.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tools.box.tools.ScreenTestActivity;
import com.tools.box.utils.MarqueeViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

/** Screen test, feedback and text loop, each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void screenTestTapFillsTheScreenWithATestColour() {
        // setup() has already run the full lifecycle, so the views are inflated and their click
        // listeners attached before the tap.
        ScreenTestActivity activity = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.text);
        text.performClick();
        assertEquals("", text.getText().toString());
        // The cast expects the tap to leave a ColorDrawable on the decor view; any other
        // background drawable would throw here before the colour is compared.
        int colour = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        assertTrue(Arrays.asList(0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00).contains(colour));
    }

    @Test
    public void feedbackCommitShowsTheThanks() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feed_back_layout_2).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured by its glyphs
    public void textLoopScrollsTheWholeGivenText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextLoopActivity.class)
                .putExtra("inputText", "欢迎光临本店 BARS 42");
        // The extra is read while the activity is created, so it has to be in the intent handed to
        // buildActivity and cannot be set afterwards.
        TextLoopActivity activity = Robolectric.buildActivity(TextLoopActivity.class, intent).setup().get();
        MarqueeViewLayout marquee = activity.findViewById(R.id.marqueeView);
        TextView text = (TextView) marquee.getChildAt(0);
        assertEquals("欢迎光临本店 BARS 42", text.getText().toString());
        assertTrue(text.getLayout().getLineWidth(0) > marquee.getWidth()); // wider than the screen
        assertTrue(text.getWidth() >= text.getLayout().getLineWidth(0)); // and none of it cut
        // Robolectric's paused main looper runs posted animation frames only when its clock is
        // advanced, so without this the translation would still be 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(0f, text.getTranslationX(), 0f); // it has moved from its place
    }
}
