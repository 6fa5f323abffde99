/*
 * Hashes the text's bytes with a MessageDigest whose algorithm name comes from StringDecoder, and
 * turns the digest into a lowercase hex string. Any exception, including one from a null argument,
 * ends in an empty string.
 */
package com.valmelor.android.base_api_net.utils;

import com.valmelor.android.ad_api.StringDecoder;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * 计算字符串的摘要并以十六进制字符串返回，失败时返回空串
     */
    public static String getMD5code(String text){
        try {

            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            // getBytes() with no argument uses the platform default charset, so the same text can
            // hash differently where defaults differ.
            messageDigest.update(text.getBytes());
            byte[] encryption = messageDigest.digest();

            StringBuffer stringBuffer = new StringBuffer("");
            for(int i=0;i<encryption.length;i++){
                // Java bytes are signed, so adding 256 maps -1 to 255, which renders as "ff".
                int intValue = encryption[i];
                if(intValue < 0){
                    intValue += 256;
                }
                // Values 0 to 15 give a single hex digit, so a decoded prefix is appended first.
                if (intValue < 16) {
                    stringBuffer.append(StringDecoder.decode("", ""));
                }
                stringBuffer.append(Integer.toHexString(intValue));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
