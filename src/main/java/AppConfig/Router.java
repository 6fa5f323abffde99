/*
 * Acts as a static registry that app setup fills through the setters and other code reads through
 * the getters. It holds four activity classes, a navigator, a privacy dialog host and a request
 * code. Nothing is checked or copied, so a getter returns exactly what was last set. Before any
 * setter runs, the references are null and the request code is 0.
 */
package AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import dialog.DialogHost;
import dialog.Navigator;

public class Router {
    /**
     * The four activity slots are independent; setting one leaves the others as they were.
     */
    private static Class<? extends AppCompatActivity> homeActivity;
    private static Class<? extends AppCompatActivity> settingsActivity;
    private static Class<? extends AppCompatActivity> detailActivity;
    private static Class<? extends AppCompatActivity> searchActivity;

    /**
     * Starts at 0 until setRequestCode is called.
     */
    private static int requestCode;

    private static Navigator navigator;
    private static DialogHost privacyDialog;

    // register navigator
    public static void setNavigator(final Navigator n) {
        navigator = n;
    }

    // register home activity
    public static void setHomeActivity(final Class<? extends AppCompatActivity> act) {
        homeActivity = act;
    }

    // register settings activity
    public static void setSettingsActivity(final Class<? extends AppCompatActivity> act) {
        settingsActivity = act;
    }

    // register detail activity
    public static void setDetailActivity(final Class<? extends AppCompatActivity> act) {
        detailActivity = act;
    }

    /**
     * Registers the search activity, replacing any earlier one.
     */
    public static void setSearchActivity(final Class<? extends AppCompatActivity> act) {
        searchActivity = act;
    }

    /**
     * Stores a single shared dialog host; a later call replaces it for every reader.
     */
    public static void setPrivacyDialog(final DialogHost privacyDialog) {
        Router.privacyDialog = privacyDialog;
    }

    /**
     * Returns null if setNavigator has not been called yet.
     */
    public static Navigator getNavigator() {
        return navigator;
    }

    public static Class<? extends AppCompatActivity> getHomeActivity() {
        return homeActivity;
    }

    public static Class<? extends AppCompatActivity> getSettingsActivity() {
        return settingsActivity;
    }

    public static Class<? extends AppCompatActivity> getDetailActivity() {
        return detailActivity;
    }

    public static Class<? extends AppCompatActivity> getSearchActivity() {
        return searchActivity;
    }

    /**
     * Returns the last value passed to setRequestCode, or 0 if it was never called.
     */
    public static int getRequestCode() {
        return requestCode;
    }

    public static void setRequestCode(final int requestCode) {
        Router.requestCode = requestCode;
    }

    public static DialogHost getPrivacyDialog() {
        return privacyDialog;
    }
}
