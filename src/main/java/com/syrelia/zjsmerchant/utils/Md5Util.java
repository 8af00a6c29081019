/*
 * Hashes UTF-8 text to a 32-character lowercase hex MD5 string; any exception yields an empty
 * string.
 */
package com.syrelia.zjsmerchant.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {

    // 32位小写
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with the leading zeros that BigInteger's hex form would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
