package com.umeng.commonsdk.listener;

/** Stand-in (Umeng common SDK, see UMConfigure): receives the device's OAID. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
