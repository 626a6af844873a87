/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 uppercase hex
 * characters.
 */
package com.daldatec.aiinmotorcycle.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Utils {

    /**
     * MD5加密，返回大写十六进制字符串
     */
    public static String encryptMD5ToString(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0–255, so -1 prints as FF rather than a
                // sign-extended value.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this checked case is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
