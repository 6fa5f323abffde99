/*
 * Loads and shows ads from several providers, all reached through the companion object's
 * functions. loadSplashAd initialises the SDK, builds a full-screen slot request and places the
 * returned splash view into the caller's container, clearing that container when the ad fails,
 * times out or ends. The TopOn and Grom paths create a loader for a given unit id, check and load
 * it, and attach a listener only on success. The last two functions go through an AdScope with
 * filled-in AdParams, and the Grom and scope functions return at once unless Flags.channel matches
 * a decoded value.
 */
package com.valmelor.android.ad_api

import app.settings.AppConfig

import TellaNia.Flags

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.valmelor.android.ad_api.single.AdSdkInitializer
import com.valmelor.android.ad_api_new.adimp.gm.GmInterstitialFullAdapter
import com.valmelor.android.ad_api_new.adimp.topon.TopOnAdLoader
import com.valmelor.android.wifimaster.utils.ScreenUtils
import com.valmelor.android.wifimaster.outlive.scope.AdParams
import com.valmelor.android.wifimaster.outlive.scope.AdScope
import com.valmelor.android.wifimaster.outlive.view.AdFlowCallback
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope
import timber.log.Timber

class SplashAdLauncher {

    /**
     * The functions sit in a companion object, so callers use them without an instance and keep no
     * state between calls.
     */
    companion object SplashAdActions {

        // --- 广告启动 ---
        fun loadSplashAd(context: Context, adContainer: ViewGroup) {
            // The SDK has to be initialised here, before getAdManager and createAdNative are
            // called.
            AdSdkInitializer.init()

            val adSdk = TTAdSdk.getAdManager()
            val adLoader = adSdk.createAdNative(context)

            val tag = Timber.tag(StringDecoder.decode("", ""))
            val splashAdId = AppConfig.splashCodeId
            tag.d(StringDecoder.decode("", "") + splashAdId)

            // The accepted size is the display's full width and height in pixels, so the express
            // splash view is requested at full-screen size.
            val adParams = AdSlot.Builder()
                .setCodeId(splashAdId)
                .setExpressViewAcceptedSize(
                    ScreenUtils.getDisplayWidth(context).toFloat(),
                    ScreenUtils.getDisplayHeight(context).toFloat(),
                )
                .build()

            // The last argument, 5000, is the load timeout in milliseconds and ends in onTimeout.
            adLoader.loadSplashAd(adParams, object : TTAdNative.SplashAdListener {
                override fun onError(errCode: Int, errMsg: String) {
                    StringDecoder.decode("", "")
                    "" + errMsg
                    // The container is emptied so no partial view stays on screen after a load
                    // error.
                    adContainer.removeAllViews()
                }

                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // Clicking, skipping or timing out all clear the container, which ends the
                    // splash; showing it changes nothing.
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) = adContainer.removeAllViews()
                        override fun onAdShow(view: View, type: Int) = Unit
                        override fun onAdSkip() = adContainer.removeAllViews()
                        override fun onAdTimeOver() = adContainer.removeAllViews()
                    })
                    val view = ad.splashView
                    // A null splashView leaves the container as it was.
                    view?.let {
                        adContainer.visibility = View.VISIBLE  // 设置父容器为可见
                        // Removing the view first means it is never added twice to this container,
                        // because addView throws when the child already has a parent.
                        adContainer.removeView(it)
                        adContainer.addView(it)
                    }
                }

                override fun onTimeout() = adContainer.removeAllViews()
            }, 5000)
        }

        /**
         * When loading fails, no listener is attached and the message is not used.
         */
        private fun onTopOnAdResult(loader: TopOnAdLoader, activity: Activity, success: Boolean, message: String?) {
            if (success) {
                loader.setAdListener(activity, object : AdSlotParams.AdAdapter {
                    override fun close()  = Unit
                    override fun show() = Unit
                    override fun onLoadFailed() = Unit
                })
            }
        }

        fun showTopOnAd(activity: Activity, adUnitId: String ) {
            val loader = TopOnAdLoader(adUnitId)

            // The callback passes the load outcome with the same loader and activity, so the
            // listener goes on the instance that loaded.
            loader.checkAndLoad(activity) { success, message ->
                onTopOnAdResult(loader, activity, success, message)
            }
        }

        private fun onGromAdResult(gmAdapter: GmInterstitialFullAdapter, activity: Activity, success: Boolean, message: String?) {
            if (success) {
                gmAdapter.setAdListener(activity, object : AdSlotParams.AdAdapter {
                    override fun close() = Unit
                    override fun show() {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                    override fun onLoadFailed() = Unit
                })
            }
        }

        fun showGromAd(activity: Activity, adKey: String ) {

            // Every channel but one returns here before any adapter is created.
            if (Flags.channel != StringDecoder.decode("","")) return;

            val gmAdapter = GmInterstitialFullAdapter(adKey)

            gmAdapter.checkAndLoad(activity) { success, message ->
                onGromAdResult(gmAdapter, activity, success, message)
            }
        }

        fun showAdInGroup(activity: Activity, adContainer: ViewGroup) {
            if (Flags.channel != StringDecoder.decode("","")) return;

            // The ad is drawn into the supplied container through AdParams.
            val adScope: AdScope = AutoConfigAdViewScope()
            val adParams = AdParams().apply {
                this.activity = activity
                this.adKey = StringDecoder.decode("","")
                this.container = adContainer
            }

            adScope.loadPlacement(adParams)
        }

        fun showAutoConfigAd(activity: Activity) {

            if (Flags.channel != StringDecoder.decode("","")) return;

            val adScope: AdScope = AutoConfigAdViewScope() // 使用 Auto 类
            val adParams = AdParams().apply {
                this.activity = activity
                this.adKey = StringDecoder.decode("","")
                // No container is given, so loadAdWithView shows the ad without a host view and
                // reports its flow through the callback below.
                this.container = null
            }

            val localAdCallback = object : AdFlowCallback {
                override fun onComplete() = Unit
                override fun toNextAndFinish() = Unit
                override fun showLoading() = Unit
                override fun hideLoading() = Unit
            }

            adScope.loadAdWithView(adParams, localAdCallback)
        }
    }
}
