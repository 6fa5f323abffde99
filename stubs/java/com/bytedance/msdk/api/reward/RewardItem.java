package com.bytedance.msdk.api.reward;

/** Stand-in for GroMore (com.bytedance.msdk): the reward a video grants; the placeholder ads grant none. */
public interface RewardItem {
}
