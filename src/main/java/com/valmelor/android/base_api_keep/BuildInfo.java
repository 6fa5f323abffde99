/*
 * Fixed build settings read at compile time: a release build with the debug flag off.
 */
package com.valmelor.android.base_api_keep;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.valmelor.android.base_api_keep";

    public static final String BUILD_TYPE = "release";
}
