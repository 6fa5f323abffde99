/*
 * Creates a reward-video ad for the unit id with the caller's listener, starts loading at once,
 * and returns the object so the caller keeps a handle to it.
 */
package com.valmelor.android.ad_api.single.gdt;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

public class RewardVideoAdLoader {

    public RewardVideoAD loadRewardAd(Activity activity, String unitId, RewardVideoADListener listener) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, unitId, listener);
        rewardVideoAD.loadAD();
        return rewardVideoAD;
    }

}
