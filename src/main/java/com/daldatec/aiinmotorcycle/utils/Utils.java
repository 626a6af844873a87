/*
 * Collects stateless helpers: regex checks on strings, hex and MAC text conversions, a
 * screen-width lookup, phone-number masking, an endless spin animation with its stop, and a BLE
 * characteristic write. Each works only on its arguments, except the write, which may ask the Ble
 * singleton for a connection.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.com.heaton.blelibrary.ble.Ble;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        // matches needs the whole string to fit, so "" and "12a" give false; a null string throws.
        return str.matches("[0-9]+");
    }

    /**
     * 是否只含字母和数字，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads demand at least one digit and one letter. The character class then
        // allows only ASCII letters and digits, so "abc" and "ab-1" both fail.
        return str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }

    /**
     * mac字串加冒号，例如 "AABBCCDDEEFF" -> "AA:BB:CC:DD:EE:FF"
     */
    public static String str2Mac(String str) {
        StringBuilder sb = new StringBuilder();
        // An odd length leaves a last group of one character, e.g. "AABBC" -> "AA:BB:C".
        for (int i = 0; i < str.length(); i += 2) {
            if (i > 0) {
                sb.append(":");
            }
            sb.append(str, i, Math.min(i + 2, str.length()));
        }
        return sb.toString();
    }

    /**
     * 一位十六进制转四位二进制，例如 "5" -> "0101"
     */
    public static String hexToBinary(String hex) {
        // Only the padding assumes one digit; a longer input is not cut to four bits, e.g. "1F"
        // gives "11111".
        String binary = Integer.toBinaryString(Integer.parseInt(hex, 16));
        while (binary.length() < 4) {
            binary = "0" + binary;
        }
        return binary;
    }

    /**
     * 十六进制字串转字节数组，例如 "0A1B" -> {0x0A, 0x1B}
     */
    public static byte[] hexStringToByteArray(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Expects an even number of hex digits, high nibble first in each pair. For "0A1B",
            // '0' and 'A' give 0x0A, then '1' and 'B' give 0x1B.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 手机号中间四位变星号，例如 13812345678 -> 138****5678
     */
    public static String changePhoneNumberStar(String phone) {
        // Every run of 11 digits keeps its first three and last four digits and stars the middle
        // four; a number with fewer digits comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 开始无限旋转，duration为转一圈的毫秒数
     */
    public static void startXuanzhuan(View view, long duration) {
        // The pivot is the view's own centre (0.5, 0.5). Linear timing and infinite repeats give a
        // steady spin until stopFlick clears it.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    /**
     * 停止动画
     */
    public static void stopFlick(View view) {
        view.clearAnimation();
    }

    /**
     * 向已连接的设备写数据，gatt为null时用特征值所属的连接
     */
    public static void write(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, byte[] bytes) {
        // A gatt passed in by the caller takes precedence over the library's lookup. When neither
        // gives a connection, nothing is written.
        if (gatt == null) gatt = Ble.getInstance().getGatt(characteristic);
        if (gatt == null) return;
        characteristic.setValue(bytes);
        gatt.writeCharacteristic(characteristic);
    }
}
