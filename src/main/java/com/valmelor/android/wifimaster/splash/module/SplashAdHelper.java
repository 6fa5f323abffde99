/*
 * Shows a splash ad in a caller-supplied container and reports the end of the splash through
 * FinishListener. When the stored MMKV flag is true (its default) and an activity exists, it loads
 * a splash ad through TTAdSdk with a 5000 ms limit, records request, fill and show events with
 * ADTJ, and then may clear the flag. Otherwise it hands the container to an AutoConfigAdViewScope
 * that is bound to the activity lifecycle. Errors, timeouts, skips, expiry and a missing view all
 * call finish() when a listener is given, so the caller is not left waiting.
 */
package com.valmelor.android.wifimaster.splash.module;

import app.settings.AppConfig;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmelor.android.ad_api.single.AdSdkInitializer;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.wifimaster.utils.ScreenUtils;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.view.AdFlowCallback;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;
import TellaNia.Flags;

public class SplashAdHelper {

    private static final String prefKey = StringDecryptor.decrypt("", "");

    /**
     * The default of true means that with no stored value, as on a first launch, showSplashAd
     * takes the TTAdSdk path.
     */
    public static boolean isSplashEnabled() {
        return MMKV.defaultMMKV().decodeBool(StringDecryptor.decrypt("", ""), true);
    }

    /**
     * Writes false only when Flags.channel differs from the decrypted value; on a matching channel
     * the stored flag is left as it is, so the SDK path keeps being chosen.
     */
    public static void resetSplashFlag() {
        if (!Flags.channel.equals(StringDecryptor.decrypt("", ""))) {
            MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), false);
        }
    }

    /**
     * A null activity skips both ad paths and goes straight to finish(); a null listener is
     * allowed because every call to it is guarded.
     */
    public void showSplashAd(AppCompatActivity activity, ViewGroup viewGroup, final FinishListener listener) {
        if (isSplashEnabled() && activity!=null) {
            // The SDK is initialised before the ad manager is asked for a loader bound to this
            // activity.
            AdSdkInitializer.init();
            TTAdNative adNative= TTAdSdk.getAdManager().createAdNative(activity);

            Timber.tag(StringDecryptor.decrypt("", ""))
                    .d(StringDecryptor.decrypt("", "") + AppConfig.splashCodeId);
            // The requested express size is the full display width and height, so the splash view
            // is sized to fill the screen.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AppConfig.splashCodeId)
                    .setExpressViewAcceptedSize(ScreenUtils.getDisplayWidth(activity), ScreenUtils.getDisplayHeight(activity))
                    .build();
            // This request event gets its own random UUID, separate from the one created on load,
            // so the request is not linked by id to the later fill and show events.
            ADTJ.onAdReq(java.util.UUID.randomUUID().toString(), StringDecryptor.decrypt("", ""), null);
            // The final argument, 5000, is the load limit in milliseconds; if it passes without a
            // result, onTimeout runs and the splash ends.
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    // message is built but not logged
                    StringDecryptor.decrypt("", "");
                    new StringBuilder()
                            .append(StringDecryptor.decrypt("", "")).append(code)
                            .append(StringDecryptor.decrypt("", "")).append(message)
                            .append(StringDecryptor.decrypt("", ""));
                    if (listener!=null) {
                        listener.finish();
                    }
                }

                @Override
                public void onTimeout() {
                    StringDecryptor.decrypt("", "");
                    StringDecryptor.decrypt("", "");
                    if (listener!=null) {
                        listener.finish();
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // The interaction listener captures this UUID, so the fill event here and the
                    // show event later share one id.
                    String uuid=java.util.UUID.randomUUID().toString();
                    ADTJ.onAdFull(uuid, StringDecryptor.decrypt("", ""), null);
                    StringDecryptor.decrypt("", "");
                    new StringBuilder()
                            .append(StringDecryptor.decrypt("", "")).append(ad)
                            .append(StringDecryptor.decrypt("", ""));
                    if (ad!= null) {
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }
                            @Override
                            public void onAdShow(View view, int type) {
                                ADTJ.onAdShow(uuid, StringDecryptor.decrypt("", ""), new NATAdInfo("", AppConfig.splashCodeId, "", 0));
                            }
                            @Override
                            public void onAdSkip() {
                                if (listener!=null) {
                                    listener.finish();
                                }
                            }
                            @Override
                            public void onAdTimeOver() {
                                if (listener!=null) {
                                    listener.finish();
                                }
                            }
                        });

                        View view = ad.getSplashView();
                        if (view != null) {
                            // Removing the view first means the same splash view is not added to
                            // this container twice.
                            viewGroup.removeView(view);
                            viewGroup.addView(view);
                        } else {
                            if (listener!=null) {
                                listener.finish();
                            }
                        }
                    } else {
                        if (listener!=null) {
                            listener.finish();
                        }
                    }
                }
            }, 5000);
            // The container is made visible as soon as the load is requested, before any callback
            // runs, because the load is asynchronous.
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
            }
            // The flag is reset once the request has been issued, whatever its outcome, so a
            // failed load still changes which path the next call takes.
            resetSplashFlag();
        } else {
            if (activity==null) {
                if (listener != null) {
                    listener.finish();
                }
                return;
            }
            // Fallback path: the scope loads the ad into the container itself and signals the end
            // through onComplete.
            AdScope newAdScope = new AutoConfigAdViewScope();
            AdParams params = new AdParams();
            params.setActivity(activity);
            params.setAdKey(StringDecryptor.decrypt("", ""));
            params.setContainer(viewGroup);
            newAdScope.loadAdWithView(params, new AdFlowCallback() {
                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.finish();
                        return;
                    }
                }

                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void toNextAndFinish() {

                }
            });
            // The scope is registered as an observer after loading starts, so it receives the
            // activity's lifecycle events.
            activity.getLifecycle().addObserver(newAdScope);
        }
    }

    /**
     * Called on whichever path ends the splash; callers decide what happens next.
     */
    public interface FinishListener {
        void finish();
    }

}
