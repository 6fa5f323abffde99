/*
 * Reads display sizes, converts between pixels and dp, resizes or detaches views, and sets
 * immersive system UI flags on an activity. getScreenHeightDp ties most of it together. It applies
 * immersive mode, reads the real display height, and subtracts the status bar height when
 * needsStatusBarOffset reports true, then converts the result to dp. needsStatusBarOffset ORs
 * several probes: a display cutout check, reflective calls on classes loaded by name, and a
 * package manager feature check. Most of the reflective probes swallow failures and report false
 * or 0, so a missing class simply counts as "no offset".
 */
package com.valmelor.android.wifimaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmelor.android.base_api_keep.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 此类提供一些基本的方法
 */
public class ScreenUtils {
    /**
     * Alias for the low-profile system UI flag, applied by setImmersiveMode on API 12 through 18.
     */
    public static final int FLAG_LOW_PROFILE = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    /**
     * Equals 32. It is passed as the int argument to the reflectively loaded method in
     * isReflectiveFlagSet.
     */
    public static final int DEFAULT_ARG = 1 << 5;

    // gettings
    public static int getDisplayHeight(Context context) {
        // Uses the resources' metrics. This can differ from getRealDisplayHeight, which asks the
        // Display for its real metrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt("", ""));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17. Older devices fall back to getMetrics, so the
        // returned height may then leave out system decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        int displayHeight = getDisplayHeight(context);
        // Adds the resource display height to the status bar height, then truncates: 1920 + 72.0F
        // gives 1992.
        return (int) (displayHeight + getStatusBarHeight(context));
    }

    public static int[] getScreenSize(Context context) {
        // A null context returns {0, 0}. Otherwise index 0 holds the width and index 1 the height,
        // both from real metrics on API 17 and later.
        int[] size = new int[]{0, 0};
        if (context == null) {
            return size;
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt("", ""));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    public static float getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no matching resource exists, and the next line maps that to
        // 0.0F instead of a pixel size.
        int identifier = context.getApplicationContext().getResources()
                .getIdentifier(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "")
                        );
        return identifier > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0F;
    }

    // settings
    public static void setViewSize(View view, int width, int height) {
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled. A view with any
        // other parent, or no parent, is left unchanged. The cast assumes the view's layout params
        // match its parent's type.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
    }

    public static void setImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // API 11 itself matches neither branch, so nothing is set there. KitKat and later also
            // get translucent navigation along with the flag mask.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(FLAG_LOW_PROFILE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies immersive mode before measuring. Example: real height 2340 px, status bar 96 px,
     * density 3 with the offset gives (2244 / 3 + 0.5) → 748. The result is a float but always a
     * whole number, since pxToDp returns int.
     */
    public static float getScreenHeightDp(Activity activity) {
        setImmersiveMode(activity);
        int realHeight = getRealDisplayHeight(activity);
        return needsStatusBarOffset(activity) ? pxToDp(activity, realHeight - getStatusBarHeight(activity)) : pxToDp(activity, realHeight);
    }

    // checks
    public static boolean needsStatusBarOffset(Activity activity) {
        // The probes short-circuit left to right, so later reflective probes run only when earlier
        // ones report false. The static-int probe counts only when it returns exactly 1.
        return hasNotch(activity) || invokeStaticIntMethod(StringDecryptor.decrypt("", ""), activity) == 1 || checkReflectFlag(activity) || hasSystemFeatureByKey(activity) || isReflectiveFlagSet(activity);
    }

    public static boolean hasNotch(Activity activity) {
        boolean hasCutout = false;
        // Display cutouts exist only from API 28. Below that, and when root insets are null
        // because the decor view is not yet attached, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout notch = insets != null ? insets.getDisplayCutout() : null;
                hasCutout = notch != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasCutout;
    }

    public static boolean isClassAvailable() {
        try {
            // Class.forName uses this class's loader, while the other probes use the context's
            // loader. invokeStaticIntMethod proceeds only when this returns true.
            Class.forName(StringDecryptor.decrypt("", ""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkReflectFlag(Context context) {
        try {
            ClassLoader loader = context.getClassLoader();
            Class<?> cls = loader.loadClass(StringDecryptor.decrypt("", ""));
            Method method = cls.getMethod(StringDecryptor.decrypt("", ""));
            // Passing cls as the receiver only works for a static method. Any Throwable, including
            // a null result failing to unbox, yields false.
            return (Boolean) method.invoke(cls);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasSystemFeatureByKey(Context context) {
        // Unlike the sibling probes, this has no try block, so exceptions from the package manager
        // reach the caller.
        String feature = normalizeBrand(StringDecryptor.decrypt("", ""));
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(feature);
    }

    public static boolean isReflectiveFlagSet(Context context) {
        try {
            Class<?> cls = context.getClassLoader().loadClass(StringDecryptor.decrypt("", ""));
            Method method = cls.getMethod(StringDecryptor.decrypt("", ""), Integer.TYPE);
            // Invokes the one-int method with DEFAULT_ARG (32). As in checkReflectFlag, every
            // failure maps to false.
            return (Boolean) method.invoke(cls, DEFAULT_ARG);
        } catch (Throwable e) {
            return false;
        }
    }

    // ops
    public static int invokeStaticIntMethod(String key, Activity activity) {
        // result stays 0 when the class is unavailable or one of the caught reflection exceptions
        // occurs. Exceptions not caught below, such as a ClassCastException or a null result
        // failing to unbox, still propagate.
        int result = 0;
        if (isClassAvailable()) {
            try {
                ClassLoader loader = activity.getClassLoader();
                Class<?> cls = loader.loadClass(StringDecryptor.decrypt("", ""));
                Class[] paramTypes = new Class[]{String.class, Integer.TYPE};
                Method method = cls.getMethod(StringDecryptor.decrypt("", ""), paramTypes);
                // The method is called with the caller's key and 0 as its int argument.
                Object[] args = new Object[]{key, 0};
                result = (Integer) method.invoke(cls, args);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    // conversions
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1. Adding 0.5 before truncation rounds to nearest:
        // 75 px at density 2.75 → 27.27 + 0.5 → 27.
        float divisor = density <= 0.0F ? 1.0F : density;
        return (int) (px / divisor + 0.5F);
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float divisor = density <= 0.0F ? 1.0F : density;
        // Same rounding as pxToDp, applied to the resource width: 1080 px at 2.625 → 411.43 + 0.5
        // → 411, returned as a float.
        return (int) (0.5F + context.getResources().getDisplayMetrics().widthPixels / divisor);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // There is no density guard here, unlike the px-to-dp direction: 16 dp at density 3 → 48.5
        // → 48.
        return (int) (dp * density + 0.5F);
    }

    // util
    public static String normalizeBrand(String value) {
        // Null or empty input returns "".
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            String firstReplacement = StringDecryptor.decrypt("", "");
            String secondReplacement = StringDecryptor.decrypt("", "");
            // The first marker is checked first and wins even when both markers are present. Input
            // containing neither marker returns "".
            if (value.contains(StringDecryptor.decrypt("", ""))) {
                return value.replace(StringDecryptor.decrypt("", ""), firstReplacement);
            } else {
                return value.contains(StringDecryptor.decrypt("", ""))
                        ? value.replace(StringDecryptor.decrypt("", ""), secondReplacement)
                        : "";
            }
        }
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // A null view, or a parent that is not a ViewGroup (for example a detached view), is a
            // no-op.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

}
