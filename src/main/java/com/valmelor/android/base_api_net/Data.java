package com.valmelor.android.base_api_net;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * Holds the response text from a network reply; toString places it after a decoded prefix and
 * closes with a quote and a brace.
 */
class Data {
    String response;

    @Override
    public String toString() {
        return StringDecoder.decode(""
                ,"") +
                response +
                '\'' +
                '}';
    }

}
