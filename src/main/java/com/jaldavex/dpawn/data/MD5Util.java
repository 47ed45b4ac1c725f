/*
 * md5Sign changes the given map in place and returns that same map, so the caller's map gains
 * timestamp and sign; md5 is its hex-digest helper.
 */
package com.jaldavex.dpawn.data;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request bodies. md5Sign adds "timestamp" (milliseconds, as a string) and then "sign":
 * take every entry whose value is a String (arrays, lists and nulls are left out), sort them by
 * key, join them as key=value with "&", append "&key=" + SIGN_KEY, and MD5 the UTF-8 bytes as 32
 * lower-case hex digits. For example {mobile:"13800000000", timestamp:"1"} is signed over
 * "mobile=13800000000&timestamp=1&key=" + SIGN_KEY. The server checks it the same way.
 */
public class MD5Util {
    public static final String SIGN_KEY = "dpawn-sign-key";

    public static Map<String, Object> md5Sign(Map<String, Object> params) {
        // Put before signing so the signature covers it; calling md5Sign again on the same map
        // replaces both timestamp and sign.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts without reordering the caller's map, and a null key would make it
        // throw NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() instanceof String && !"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(SIGN_KEY);
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a" and the 16 digest bytes always
                // give 32 digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
