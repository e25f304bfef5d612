/*
 * Hashes the UTF-8 bytes of the text with SHA-1 and passes the 20-byte digest to MD5Of.toHexString
 * to produce the string.
 */
package com.eltelin.erp.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1摘要，小写十六进制
 */
public class SHAUtil {
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return MD5Of.toHexString(hash);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is treated as impossible and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
