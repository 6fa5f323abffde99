/*
 * Implements Navigator by keeping a weak reference to the activity most recently resumed. On
 * loadAd it hands that activity and the key to a new AutoConfigAdViewScope, with no container set.
 * The constructor registers the lifecycle callbacks on the Application, so only activities resumed
 * after construction are seen.
 */
package com.valmelor.android.wifimaster.outlive.scope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;

import java.lang.ref.WeakReference;

import dialog.Navigator;

/**
 * The app's Navigator (the Application registers it with Router.setNavigator): loadAd(key) loads the
 * placement of that key through an ad scope, full screen over the activity in front.
 */
public class ScopeNavigator implements Navigator {
    /**
     * Weak so a closed screen can be collected; it starts empty, so a loadAd before any resume
     * passes a null activity.
     */
    private WeakReference<Activity> front = new WeakReference<>(null);

    public ScopeNavigator() {
        ContextHolder.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one held; an older activity
                // dying after another has resumed leaves front alone.
                if (front.get() == activity) {
                    front = new WeakReference<>(null);
                }
            }
        });
    }

    @Override
    public void loadAd(String key) {
        AdParams params = new AdParams();
        params.setActivity(front.get());
        params.setAdKey(key);
        new AutoConfigAdViewScope().loadPlacement(params);
    }
}
