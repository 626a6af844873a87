/*
 * Builds the 16-bit checksum string for a byte packet and logs every step through android Log
 * under this class's tag.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.util.Log;

public class CRCUtils {
    private static final int POLYNOMIAL = 0xA001;
    private static final int INITIAL_VALUE = 0xFFFF;
    private static final int BITS_OF_BYTE = 8;
    private static final String TAG = "CRCUtils";

    // Sums the unsigned bytes and returns the low 16 bits as a 4-digit hex string.
    public static String crc16(byte[] bytes) {
        int crc = 0x0000;
        Log.d(TAG, "crc16: "+crc);
        for (int i = 0; i < bytes.length; i++) {
            Log.d(TAG, "crc16: bytes[i] = "+bytes[i]);
            crc = crc + (bytes[i] & 0xFF );
            Log.d(TAG, "crc16: "+crc);
        }
        Log.d(TAG, "crc16: crc"+crc);
        // Sums above 65535 wrap. 257 bytes of 0xFF sum to 65535 and are kept as they are, while
        // 258 bytes sum to 65790, which becomes 254.
        crc = crc&0xffff;
        Log.d(TAG, "crc16: crc&0xFFFF"+crc);
        return UpdateUtils.get4HexString(crc);
    }

    /**
     * Swaps the two low bytes and drops any higher bits: 0x1234 gives 0x3412.
     */
    private static int revert(int crc) {
        int high = (crc & 0x00FF) << 8;
        int low = (crc & 0xFF00) >> 8;
        return high | low;
    }

}
