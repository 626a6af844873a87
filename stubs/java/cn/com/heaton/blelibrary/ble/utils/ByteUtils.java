// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.utils;

/**
 * Conversions between bytes and hex text.
 */
public class ByteUtils {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();

    /**
     * "7e0B01" -> {0x7e, 0x0b, 0x01}. Either case is read; the text holds whole bytes.
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = Character.digit(hexStr.charAt(i * 2), 16);
            int low = Character.digit(hexStr.charAt(i * 2 + 1), 16);
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * {0x7e, 0x0b} -> "7e0b": lower case, no separators.
     */
    public static String bytes2HexStr(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_LOWER[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX_LOWER[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * {0x7e, 0x0b} -> "7E 0B", for logs. Null gives "null".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
