package com.valmelor.android.base_api_net.base_api_bean;

import com.google.gson.annotations.SerializedName;
import com.valmelor.android.ad_api.StringDecoder;

import java.util.List;

/**
 * Describes one entry of the ad_key list in ConfigBean: a scene key, an enable flag and a list of
 * AdListBean items read from the ad_list_beans key; toString joins the three between decoded
 * labels.
 */
public class PlacementBean {

    public String scene_key;
    public boolean enable;
    @SerializedName(value = "ad_list_beans")
    public List<AdListBean> adListBeans;

    @Override
    public String toString() {
        return StringDecoder.decode(""
                ,"") +
                scene_key + '\'' +
                StringDecoder.decode(""
                ,"") +
                enable +
                StringDecoder.decode(""
                ,"") +
                adListBeans +
                '}';
    }
}
