package com.anythink.core.api;

/** Stand-in for TopOn (com.anythink): which placement served a shown ad. */
public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }
}
