package com.bytedance.msdk.api.v2;

import java.util.Map;

/** Stand-in for GroMore (com.bytedance.msdk, see GMAdConfig): the user segment the ad server would target; nothing is sent. */
public class GMConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String group) {
    }

    public void setCustomInfos(Map<String, String> infos) {
    }
}
