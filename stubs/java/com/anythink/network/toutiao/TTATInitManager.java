package com.anythink.network.toutiao;

/**
 * Stand-in for TopOn's Pangle (CSJ) network adapter (com.anythink.network.toutiao): whether its ads may start
 * app downloads directly. The stand-in's ads start no downloads, so there is nothing to switch.
 */
public final class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private TTATInitManager() {
    }

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
    }
}
