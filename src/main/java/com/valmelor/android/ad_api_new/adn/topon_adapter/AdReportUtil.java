/*
 * Helpers for the ad adapter code: one logs a JSON snapshot of an AbstractAdAdapter's price, class
 * name, placement, extra info, bidding flag and cache validity, and one turns a loosely typed
 * value into a double.
 */
package com.valmelor.android.ad_api_new.adn.topon_adapter;

import app.settings.AppConfig;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtil {
    // Logs the adapter's state as JSON when debugging is enabled.
    public static void reportAdStatus(String tag, AbstractAdAdapter adapter) {
        if (AppConfig.debug){
            JSONObject jsonObject = new JSONObject();
            try {
                // A null adapter still produces a log entry, holding an empty JSON object.
                if (adapter!=null){
                    jsonObject.put(StringDecoder.decode("",""),adapter.getPrice());
                    jsonObject.put(StringDecoder.decode("",""),adapter.getClass().getSimpleName());
                    jsonObject.put(StringDecoder.decode("",""),adapter.getPlacementId());
                    jsonObject.put(StringDecoder.decode("",""),adapter.getExtraInfo());
                    jsonObject.put(StringDecoder.decode("",""),adapter.isBidding());
                    jsonObject.put(StringDecoder.decode("",""),adapter.isCacheValid());
                }
                LogUtil.logJson(tag,StringDecoder.decode("",""),jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Integer, Float and Double are widened, and a String is parsed, so "2.5" gives 2.5; null,
     * Long, other types or unparsable text give 0, which looks like a real zero.
     */
    public static double toDouble(Object obj) {
        if (obj instanceof Integer){
            return (int)obj;
        }
        if (obj instanceof Float){
            return (float) obj;
        }
        if (obj instanceof Double){
            return (double) obj;
        }
        try {
            if (obj instanceof String){
                double v = Double.valueOf((String) obj);
                return v;
            }
        }catch (Exception e){

        }
        return 0;
    }
}
