/*
 * Holds descriptive strings about one ad load or failure, with no validation. ADTJ serializes a
 * whole instance with GsonUtils.toJson into a single map entry, and toString renders the same
 * fields as labelled text.
 */
package com.valmelor.android.ad_tj;

import com.valmelor.android.ad_api.StringDecoder;

public class AdINfo {
    /**
     * Every field starts null and may stay null; nothing here requires any field to be set before
     * serialization.
     */
    private String type;
    private String placement;
    private String code;
    private String message;
    private String adSourceId;
    private String networkPlacementId;
    private String mNetworkFirmId;

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getType() {
        return type;
    }

    public String getmNetworkFirmId() {
        return mNetworkFirmId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmNetworkFirmId(String mNetworkFirmId) {
        this.mNetworkFirmId = mNetworkFirmId;
    }

    @Override
    public String toString() {
        // Each value follows a decoded label and is closed by a single quote; the last value's
        // quote comes from the trailing "'}". Null fields print as the text null, so an instance
        // with only code set prints null for the other six values.
        return StringDecoder.decode("", "") +
                type + "'" +
                StringDecoder.decode("", "") + placement + "'" +
                StringDecoder.decode("", "") + code + "'" +
                StringDecoder.decode("", "") + message + "'" +
                StringDecoder.decode("", "") + adSourceId + "'" +
                StringDecoder.decode("", "") + networkPlacementId + "'" +
                StringDecoder.decode("", "") + mNetworkFirmId +
                "'}";
    }
}
