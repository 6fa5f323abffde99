package com.valmelor.android.ad_api_new.adconfig;

import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad config: the placements by scene key, as the launch config gives them, and which SDK loads ads. */
public class NAdConfig {
    private static final NAdConfig instance = new NAdConfig();

    private Map<String, PlacementBean> placements = new HashMap<>();
    private AdMode adMode = AdMode.TOPON;

    public static NAdConfig getInstance() {
        return instance;
    }

    private NAdConfig() {
    }

    public void setPlacements(Map<String, PlacementBean> placements) {
        this.placements = placements == null ? new HashMap<>() : placements;
    }

    public PlacementBean getPlacement(String key) {
        return placements.get(key);
    }

    /** Every placement of the config. */
    public List<PlacementBean> getAdConfigList() {
        return new ArrayList<>(placements.values());
    }

    /** The first ad of a placement, or null. */
    public AdListBean getAdListBean(String key) {
        PlacementBean placement = getPlacement(key);
        if (placement == null || placement.adListBeans == null || placement.adListBeans.isEmpty()) {
            return null;
        }
        return placement.adListBeans.get(0);
    }

    public AdMode getAdMode() {
        return adMode;
    }

    public void setAdMode(AdMode adMode) {
        this.adMode = adMode;
    }

    /** TOPON: TopOn ads only; GM: GroMore only; ALL: a TopOn ad bids inside the GroMore load. */
    public enum AdMode {
        TOPON, GM, ALL
    }
}
