package com.valmelor.android.ad_api_new.adimp.topon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.valmelor.android.ad_api_new.biding.BaseAdLoader;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

import java.lang.ref.WeakReference;

import AdSlotParams.AdAdapter;

/**
 * An ad of one placement (a TopOn placement or a GroMore ad unit). A subclass loads it in doLoad(Context)
 * and reports the result with reportLoadResult() or onAdError(); the result goes to the Rx subscriber
 * (flatMap chains of the interceptor) and to the callback of checkAndLoad. Shown, it reports its
 * events to the listener given to setAdListener / showAd / attachToView.
 */
public abstract class AbstractAdAdapter extends BaseAdLoader {
    /** How long a shown ad may stay without reporting its close before its close is reported. */
    public static final long SHOW_TIMEOUT_MS = 60_000;

    protected final AdSdkHolder adSdkHolder = new AdSdkHolder();
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> onAdClosed(new NATAdInfo());
    private AbstractAdAdapter parent;
    private AdAdapter adListener;
    private LoadCallback loadCallback;

    public AbstractAdAdapter(String placementId) {
        this.placementId = placementId;
    }

    protected abstract void doLoad(Context context);

    protected abstract int getType();

    /** Loads the ad for the context given to withContext(), or reports at once the one already loaded. */
    @Override
    public void doLoad() {
        WeakReference<Context> ref = getContextRef();
        if (shouldSkipLoad() && isBidding()) {
            reportLoadResult();
        } else {
            doLoad(ref == null ? null : ref.get());
        }
    }

    public void checkAndLoad(Context context, LoadCallback callback) {
        loadCallback = callback;
        withContext(context);
        doLoad();
    }

    /** True when the ad is loaded and can be shown. */
    public boolean isBidding() {
        return adSdkHolder.isLoaded();
    }

    public boolean isCacheValid() {
        return true;
    }

    /** True when a loaded ad may be shown again instead of loading a new one. */
    public boolean shouldSkipLoad() {
        return false;
    }

    public void reset() {
        adSdkHolder.setLoaded(false);
        adSdkHolder.setReady(false);
        adListener = null;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AbstractAdAdapter getParent() {
        return parent;
    }

    public void setParent(AbstractAdAdapter parent) {
        this.parent = parent;
    }

    protected void reportLoadResult() {
        finishLoad(true, placementId);
    }

    protected void onAdError(NAdError error) {
        finishLoad(false, String.valueOf(error));
    }

    private void finishLoad(boolean success, String message) {
        if (success) {
            notifySuccess(getType(), this);
        } else {
            notifyFailure(getType(), this);
        }
        setEmitter(null);
        LoadCallback callback = loadCallback;
        loadCallback = null;
        if (callback != null) {
            callback.onResult(success, message);
        }
    }

    /** Shows a full-screen ad; subclasses show it after this call. */
    public void setAdListener(Activity activity, AdAdapter listener) {
        adListener = listener;
    }

    /** Shows an ad in a container; a full-screen ad shows over the activity. */
    public void attachToView(Activity activity, ViewGroup container, AdAdapter listener) {
        setAdListener(activity, listener);
    }

    public void showAd(Activity activity, ViewGroup container, AdAdapter listener) {
        attachToView(activity, container, listener);
    }

    protected void reportShow(NATAdInfo info) {
        if (adListener != null) {
            adListener.show();
        }
    }

    protected void reportClick(NATAdInfo info) {
        if (adListener != null) {
            adListener.onClick();
        }
    }

    protected void onAdClosed(NATAdInfo info) {
        cancelTimeout();
        AdAdapter listener = adListener;
        adListener = null;
        if (listener != null) {
            listener.close();
        }
    }

    protected void startTimeout() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, SHOW_TIMEOUT_MS);
    }

    protected void cancelTimeout() {
        handler.removeCallbacks(timeout);
    }

    /** The answer to checkAndLoad: whether the ad loaded, and the placement id or the error. */
    public interface LoadCallback {
        void onResult(boolean success, String message);
    }

    /** Whether the SDK's ad is loaded, and (native ads) ready to render. */
    public static class AdSdkHolder {
        private boolean loaded;
        private boolean ready;

        public boolean isLoaded() {
            return loaded;
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }
}
