/*
 * Text encryption: encrypt turns a UTF-8 string into Base64 ciphertext, and decrypt reverses it.
 * Both go through crypt, which builds a new AES/CBC/PKCS5Padding cipher on each call with the
 * fixed key and IV.
 */
package com.eltelin.erp.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口参数与返回数据的AES加解密（AES/CBC/PKCS5Padding，Base64文本）
 */
public class AesUtils {
    /**
     * AES accepts only 16, 24 or 32 key bytes, and CBC needs a 16-byte IV. Other lengths make init
     * throw, which crypt rethrows.
     */
    private static final String KEY = "eltelinerp201708";
    private static final String IV = "0102030405060708";

    public static String encrypt(String plain) {
        return new String(Base64.getEncoder().encode(
                crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }

    public static String decrypt(String encrypted) {
        // trim removes surrounding whitespace, such as a trailing newline, that the basic Base64
        // decoder would reject. A decode failure throws before crypt runs.
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted.trim())),
                StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any cipher failure, such as bad padding from a wrong key or corrupted input,
            // surfaces as an unchecked IllegalArgumentException that names the mode.
            throw new IllegalArgumentException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed", e);
        }
    }
}
