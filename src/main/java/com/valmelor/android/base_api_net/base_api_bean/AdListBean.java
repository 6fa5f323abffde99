package com.valmelor.android.base_api_net.base_api_bean;

import com.google.gson.annotations.SerializedName;

/**
 * One ad of a placement in the ad config: its type, the TopOn placement id and the GroMore ad unit id
 * (gm_id); routeKey is the scene key of the placement it belongs to.
 */
public class AdListBean {
    public String type;
    public boolean enable;
    @SerializedName("route_key")
    public String routeKey;
    @SerializedName("placement_id")
    public String placementId;
    @SerializedName("gm_id")
    public String gmId;
    public String name;
    public String extra;

    public AdListBean(String type, boolean enable, String routeKey, String placementId, String gmId, String name, String extra) {
        this.type = type;
        this.enable = enable;
        this.routeKey = routeKey;
        this.placementId = placementId;
        this.gmId = gmId;
        this.name = name;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getGmId() {
        return gmId;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }
}
