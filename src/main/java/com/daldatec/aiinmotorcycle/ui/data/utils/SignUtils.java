/*
 * Static helpers for request identity and signing. getMessageId makes a random id.
 * generateSignature turns that id into a Base64 string keyed on a timestamp, and decoderMessageId
 * reverses it, which lets checkSign compare the result with the expected id. sign builds an MD5
 * digest over a parameter map that is sorted by key and wrapped in a secret.
 */
package com.daldatec.aiinmotorcycle.ui.data.utils;

import android.util.Base64;

import com.daldatec.aiinmotorcycle.utils.MD5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SignUtils {
    /**
     * Drops the four hyphens from a canonical 36-character UUID (groups of 8-4-4-4-12), leaving 32
     * hex characters.
     */
    public static String getMessageId(){
        String uuid = UUID.randomUUID().toString();
        StringBuffer str = new StringBuffer();
        str.append(uuid.substring(0,8));
        str.append(uuid.substring(9,13));
        str.append(uuid.substring(14,18));
        str.append(uuid.substring(19,23));
        str.append(uuid.substring(24));
        return str.toString();
    }

    /**
     * Adds the first decimal digit character of time to every byte of messageId. With time 42, '4'
     * is 52, so 'a' (97) becomes 149, which wraps to -107 as a byte, and the result is then
     * Base64-encoded.
     */
    public static String generateSignature(String version, Long time, String messageId) {
        byte[] key = time.toString().getBytes();
        byte[] mainKey = messageId.getBytes();
        int i = 0;
        for (int j = 0; j < mainKey.length; j++) {
            i %= key.length;
            mainKey[j] += key[0] ;
        }
        byte[] encode = Base64.encode(mainKey, Base64.DEFAULT);
        return new String(encode);
    }

    public static String decoderMessageId(String version, String sign, Long time) {
        String mainKey = time.toString();
        byte[] key = mainKey.getBytes();
        // Whitespace is removed first because Base64.DEFAULT encoding inserts line breaks,
        // including a trailing newline.
        byte[] encode = sign.replaceAll("[\\s*\t\n\r]", "").getBytes();
        byte[] mainKeyDecode = Base64.decode(encode, Base64.DEFAULT);
        int i = 0;
        for (int j = 0; j < mainKeyDecode.length; j++) {
            i %= key.length;
            // Subtracting the same byte undoes the addition: -107 - 52 wraps back to 97, 'a'.
            mainKeyDecode[j] -= key[0];
        }
        return new String(mainKeyDecode);
    }
    public static boolean checkSign(String verison, String sign, Long time, String messageId){
        String target = decoderMessageId(verison, sign, time);
        return target.equals(messageId);
    }

    /**
     * Sorts the keys and concatenates secret, each key followed by its value, then secret again.
     * For {b:"2", a:"1"} with secret "s", the digested string is "sa1b2s". Any exception, such as
     * a null map, is printed and null is returned.
     */
    public static String sign(Map<String, String> paramValues, String secret){
        try {
            StringBuilder sb = new StringBuilder();
            List<String> keys = new ArrayList<String>(paramValues.size());
            keys.addAll(paramValues.keySet());
            Collections.sort(keys);
            sb.append(secret);
            for (String key : keys) {
                sb.append(key).append(paramValues.get(key));
            }
            return MD5Utils.encryptMD5ToString(sb.append(secret).toString());
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
