package com.service.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the program: the manifest's launcher as Android starts it, a first start as a user goes through it (同意, Agree),
 * then the home and each of its tabs that runs, with the data services' replacement running. Saves a PNG of each
 * screen to target/screens/ (-Dscreens.dir).
 * Not part of `mvn test` (the name matches no surefire pattern): `mvn -B -q test -Pscreens`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        dataservice.DataServer.start(); // the data services' replacement, and the address setting that points at it
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        AlertDialog consent = WelcomeActivityTest.consentDialog();
        save("1_first_start_consent", withDialog(capture(welcome.getWindow()), consent));
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        save("2_splash", capture(welcome.getWindow())); // the splash page, until the launch config's route

        Intent next = WelcomeActivityTest.awaitStarted(welcome);
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        save("3_home_wooden_fish", capture(home.getWindow())); // the home opens on its first tab
        // the info tab (second) stops where the README says; the tools tab:
        home.findViewById(com.tools.box.R.id.mainSelectTab3).performClick();
        save("4_home_tools", capture(home.getWindow()));
    }

    /** The window as the user sees it (PixelCopy: Robolectric's hardware-rendering path). */
    static Bitmap capture(Window window) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(window, bitmap, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PixelCopy result", PixelCopy.SUCCESS, result.get());
        return bitmap;
    }

    /** A dialog is a window of its own over the activity's: the screen dimmed, the dialog centred on it. */
    static Bitmap withDialog(Bitmap screen, Dialog dialog) {
        Bitmap top = capture(dialog.getWindow());
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.argb(Math.round(255 * dialog.getWindow().getAttributes().dimAmount), 0, 0, 0));
        canvas.drawBitmap(top, (screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f, null);
        return screen;
    }

    static void save(String name, Bitmap bitmap) throws IOException {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue("Bitmap.compress", bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png.getAbsolutePath());
    }
}
