/*
 * Wraps two Umeng identifier lookups. fetchOaid asks UMConfigure for the OAID only when
 * DeviceUtils has none stored, and it saves the value that the callback returns. getUmid returns
 * the tracker's UMID for the given context.
 */
package com.valmelor.android.base_api.constants;

import android.content.Context;
import android.text.TextUtils;

import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.ad_api.StringDecoder;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.tracker.TrackerManager;

public class UmidHelper {

    public static void fetchOaid(){
        String oaId = DeviceUtils.getOaId();
        // A non-empty stored OAID ends the call here, so the callback lookup is skipped once a
        // value has been saved.
        if (!TextUtils.isEmpty(oaId)) {
            return;
        }
        UMConfigure.getOaid(ContextHolder.getContext(), oaid ->{
            // 获取 oaid 之后的回调
            DeviceUtils.setOaId(oaid);
        });
    }

    public static String getUmid(Context context) {
        String umid = TrackerManager.getUMID(context);
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(umid);
        return umid;
    }
}
