/*
 * Encrypts UTF-8 text with AES in ECB mode and decrypts the bytes back to a String, using the raw
 * seed bytes as the key, and converts bytes to and from hex text so the results can travel as
 * strings. The String encrypt overload turns its arguments into bytes and hands them to the
 * byte-array overload. Each crypto failure is printed and logged, then reported by a null or empty
 * return instead of an exception. The hex helpers do not depend on the cipher; for a non-empty
 * array, hexString2Bytes(bytes2HexString(b)) gives back the same bytes.
 */
package com.daldatec.aiinmotorcycle.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String TAG = "AESUtil";
    private static final boolean DBG = true;
    private static final String CHARSETNAME = "UTF-8";

    /**
     * The seed becomes the key as it is, so its length must be an AES key size (16, 24 or 32
     * bytes) or init throws InvalidKeyException. Any caught failure ends in the null return below,
     * so callers must check for null.
     */
    public static String decrypt(byte[] seed, byte[] encrypted) {
        try {
            SecretKeySpec skey = new SecretKeySpec(seed, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");// "算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skey);
            // In ECB mode the input length must be a multiple of 16 bytes; a 20-byte input fails
            // here and the method returns null.
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, CHARSETNAME);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "decrypt - UnsupportedEncodingException e : " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "decrypt - NoSuchPaddingException e : " + e.getMessage());
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "decrypt - BadPaddingException e : " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (DBG)
                MyLog.d(TAG, "decrypt - IllegalBlockSizeException e : " + e.getMessage());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "decrypt - InvalidKeyException e : " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "decrypt - InvalidKeyException e : " + e.getMessage());
        }
        return null;
    }

    /**
     * The key bytes come from the platform default charset, which is UTF-8 on Android, and the
     * text is encoded as UTF-8 explicitly. Starting from an empty array means a failure thrown
     * here returns length 0, while a null from the byte-array overload is passed through, so
     * callers can see either.
     */
    public static byte[] encrypt(String seed, String cleartext) {
        byte[] result = new byte[0];
        try {
            // A null seed or cleartext throws NullPointerException, which the generic catch turns
            // into the empty result.
            result = encrypt(seed.getBytes(), cleartext.getBytes(CHARSETNAME));
        } catch (Exception e) {
            e.printStackTrace();
            if (DBG)
                MyLog.d(TAG, "encrypt - UnsupportedEncodingException e : " + e.getMessage());
        }
        return result;
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so the output is the next multiple of 16 above the
     * input length: 5 bytes give 16 and 16 bytes give 32.
     */
    public static byte[] encrypt(byte[] seed, byte[] clear) {
        try {
            SecretKeySpec skey = new SecretKeySpec(seed, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            byte[] encrypted = cipher.doFinal(clear);
            return encrypted;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (DBG)
                MyLog.d(TAG, "encrypt - NoSuchAlgorithmException e : " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            if (DBG)
                MyLog.d(TAG, "encrypt - NoSuchPaddingException e : " + e.getMessage());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "encrypt - InvalidKeyException e : " + e.getMessage());
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (DBG) MyLog.d(TAG, "encrypt - BadPaddingException e : " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (DBG)
                MyLog.d(TAG, "encrypt - IllegalBlockSizeException e : " + e.getMessage());
        }
        return null;
    }

    /**
     * Spaces are removed first, so "0A 1B" and "0A1B" both give {0x0A, 0x1B}. The length is halved
     * with integer division, so a trailing odd digit is dropped: "ABC" gives the single byte 0xAB.
     * A pair that is not hex only prints a trace and leaves its byte at 0, and the loop goes on.
     */
    public static byte[] hexString2Bytes(String hex) {
        if ((hex == null) || (hex.equals(""))) {
            return null;
        }
        hex = hex.replace(" ", "");
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int index = i * 2;
            try {
                int v = Integer.parseInt(hex.substring(index, index + 2), 16);
                // Parsing "FF" yields 255, and the cast stores it as the signed byte -1.
                b[i] = (byte) (v & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    /**
     * Masking with 0xFF maps negative bytes to 0..255, so toHexString never gives more than two
     * digits: -1 becomes "ff" and 5 becomes "5", which is padded to "05". {0x0A, (byte) 0xFF}
     * gives "0AFF", and null gives "".
     */
    public static String bytes2HexString(byte[] b) {
        if (b == null) return "";
        String ret = "";
        String hex = "";
        for (int i = 0; i < b.length; i++) {
            hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return (ret.toUpperCase().trim());
    }
}
