/*
 * Makes lowercase hexadecimal MD5 digests of strings. md5 hashes the string's bytes, and
 * toHexString turns each byte into two hex characters.
 */
package com.eltelin.erp.util;

import java.security.MessageDigest;

/**
 * MD5生成工具类
 */
public class MD5Of {
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so negative values are moved into 0 to 255; byte -1 becomes 255,
        // which gives d1 15 and d2 15, so the result is ff.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String md5(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes by that
            // charset; if an exception occurs after the copy, the input text itself is returned,
            // and a null input gives null.
            resultString = toHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
        }
        return resultString;
    }

    /**
     * Prints the digest of a fixed sample string.
     */
    public static void main(String[] args) {

        System.out.println(md5("sampletext.y8"));

    }
}
