package com.valmelor.android.base_api_net;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * Pairs an integer status code with its Data payload; toString joins both between decoded labels,
 * and a null data prints as the text null.
 */
public class NetBaseBean {

    int code;
    Data data;

    @Override
    public String toString() {
        return  StringDecoder.decode(""
                ,"") +
                code +
                StringDecoder.decode(""
                ,"") +
                data +
                '}';
    }
}
