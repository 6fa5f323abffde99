package com.valmelor.android.base_api_net.base_api_bean;

/** The launch config's home-ad setting: whether it is on, and its interval. */
public class AdHomeTimeBean {
    public boolean enable;
    public String interval_time;

    public boolean isEnable() {
        return enable;
    }

    public String getInterval_time() {
        return interval_time;
    }
}
