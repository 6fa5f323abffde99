package com.valmelor.android.base_api_net;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * Groups eight string constants, each computed once by StringDecoder.decode when the interface is
 * first initialised; like all interface fields they are implicitly public static final, so callers
 * refer to these names instead of decoding again.
 */
public interface NetMethod {
    String INFO = StringDecoder.decode(""
            ,"");
    String CONFIG = StringDecoder.decode(""
            ,"");
    String AD = StringDecoder.decode(""
            ,"");
    String ACTIVE = StringDecoder.decode(""
            ,"");
    String NEWS_ADTJ = StringDecoder.decode(""
            ,"");
    String DOUYIN_LINK = StringDecoder.decode(""
            ,"");
    String OUT_PAGE = StringDecoder.decode(""
            ,"");
    String UPDATE = StringDecoder.decode(""
            ,"");
}
