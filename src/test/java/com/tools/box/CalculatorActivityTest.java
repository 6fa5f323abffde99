/*
 * Exercises the BMI calculator screen against the local DataServer, which is started before each
 * test. Pickers fill gender, height and weight, the calculate button shows LoadingDialog while the
 * request runs, and the answer opens a result dialog. Four private helpers drive the screen: pick
 * confirms a wheel index in a row's picker, awaitAnswer polls until the loading dialog hides,
 * drawn rebuilds the paint a character is drawn with, and answer feeds JSON straight into the
 * activity's private handler. The error test also points the service address at a short-lived HTTP
 * server and restores it afterwards.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tools.box.utils.LoadingDialog;

import dataservice.DataServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The BMI calculator: pickers fill the form, the answer shows its dialog; empty fields and errors toast, and a
 * page that is not JSON ends the wait. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private CalculatorActivity activity;

    @Before
    public void start() throws Exception {
        // The data service is running before the activity is built, so calculate's requests reach
        // it.
        DataServer.start();
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private void pick(int row, int index) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker dialog's content holds one layout: child 0 is the NumberPicker and child 1
        // the confirm control. These indices depend on that layout.
        ViewGroup wheel = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) wheel.getChildAt(0)).setValue(index);
        // Confirming copies the picked value into the row's text view, which text() then reads.
        wheel.getChildAt(1).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void calculate() {
        activity.findViewById(R.id.calculatorBt).performClick();
    }

    /** Waits for the BMI service's answer to reach the screen. */
    private void awaitAnswer() throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. It stops early once the loading dialog
        // is hidden and does not fail on timeout, so the caller's assertions catch a missing
        // answer.
        for (int i = 0; i < 100 && LoadingDialog.INSTANCE.getDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The paint that [view] draws its character at [index] with, after the text's spans. */
    private static TextPaint drawn(TextView view, int index) {
        // The view's paint is copied so that span changes leave the view alone. Colour and
        // linkColor are set first because link-style spans read linkColor in updateDrawState.
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setColor(view.getCurrentTextColor());
        paint.linkColor = view.getLinkTextColors().getDefaultColor();
        // Only spans covering the single character at index apply, each in turn changing colour or
        // underline on the copy.
        for (CharacterStyle style : ((Spanned) view.getText()).getSpans(index, index + 1, CharacterStyle.class)) {
            style.updateDrawState(paint);
        }
        return paint;
    }

    /** An error answer of the BMI service, as NetManager.doGetFor hands it on. */
    private void answer(String json) throws Exception {
        // Found by name and parameter type and called on the test thread, so the error handling
        // runs without a network round trip.
        Method onBmiResponse = CalculatorActivity.class.getDeclaredMethod("onBmiResponse", JSONObject.class);
        onBmiResponse.setAccessible(true);
        onBmiResponse.invoke(activity, new JSONObject(json));
    }

    @Test
    public void thePickedFormGetsItsResultDialog() throws Exception {
        pick(R.id.userGenderLayout, 1);
        // These are picker indexes, not values: index 1 shows 女, index 90 shows 170 and index 35
        // shows 65.
        pick(R.id.userHeightLayout, 90);
        pick(R.id.userWidthLayout, 35);
        assertEquals("女", text(R.id.userGenderText));
        assertEquals("170", text(R.id.userHeightText));
        assertEquals("65", text(R.id.userWidthText));
        calculate();
        // The loading dialog is up right after the click, before the answer arrives.
        assertTrue(LoadingDialog.INSTANCE.getDialog().isShowing());

        awaitAnswer();
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        TextView text = result.findViewById(R.id.dialog_input_text);
        String shown = text.getText().toString();
        // 65 / (1.70 × 1.70) = 22.49, shown as 22.5, which falls in the 18.5 to 24 range.
        assertTrue(shown, shown.contains("等级描述:正常") && shown.contains("相关疾病发病危险:平均水平")
                && shown.contains("BMI指数:22.5") && shown.contains("BMI指数范围:18.5~24"));
        // each piece goes without an underline (SpanBuilder's default), in the link colour unless it sets its own
        assertEquals(text.getLinkTextColors().getDefaultColor(), drawn(text, shown.indexOf("22.5")).getColor());
        // 0xFF222222 is the colour the label piece sets for itself, so it overrides the link
        // colour.
        assertEquals(0xFF222222, drawn(text, shown.indexOf("BMI指数:")).getColor());
    }

    @Test
    public void emptyFieldsAndServiceErrorsToast() throws Exception {
        // With nothing picked, height is checked first; its toast shows and no request starts, so
        // the loading dialog stays hidden.
        calculate();
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());
        pick(R.id.userHeightLayout, 90);
        calculate();
        assertEquals("请选择您的体重", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());

        pick(R.id.userWidthLayout, 35);
        calculate();
        // The pending request's reply is handled first, before the injected error answer is
        // checked.
        awaitAnswer();
        // An error_code with a null result gives a toast with the reason and hides the loading
        // dialog.
        answer("{\"reason\":\"身高超出范围\",\"error_code\":10001,\"result\":null}");
        assertEquals("身高超出范围", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());

        // A server that answers with an HTML error page instead of JSON
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 502 with an HTML body, which cannot be parsed as JSON; port 0 above
        // lets the system pick a free port.
        page.createContext("/", exchange -> {
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        // The address is saved so that it can be put back, because other tests in the same process
        // read this system property.
        String service = System.getProperty(DataServer.ADDRESS_PROPERTY);
        System.setProperty(DataServer.ADDRESS_PROPERTY, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + page.getAddress().getPort() + "/");
        try {
            calculate();
            awaitAnswer();
        } finally {
            // The restore is in finally so that a failing wait still leaves the real service
            // address in place.
            System.setProperty(DataServer.ADDRESS_PROPERTY, service);
            page.stop(0);
        }
        // The unparseable page must still end the wait rather than leave the loading dialog up.
        assertFalse(LoadingDialog.INSTANCE.getDialog().isShowing());
    }
}
