package com.daldatec.aiinmotorcycle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daldatec.aiinmotorcycle.PlayedVehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

/**
 * The frame rules the Bluetooth jobs rest on, against hand-built frames.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    /**
     * Subtotal frame: the length byte 07 is 3 payload bytes + 4, and the check byte DD = 07 + D0 +
     * 00 + 06 = 0xdd.
     */
    @Test
    public void framesCarryLengthAndByteSumWith7eAnd7dEscaped() {
        // 7e, length (payload + 4), payload, low byte of the sum of length and payload, 7e.
        assertEquals("7E07D00006DD7E", UpdateUtils.subtotalMileageClearing());
        // Name bytes 7e 7d 02 go out as 7d02 7d01 02; the sum 0x1eb keeps its low byte.
        String rename = UpdateUtils.BleReNameStr(1, 1, 2, 3, new byte[]{0x7e, 0x7d, 0x02});
        // The length byte 0x0f is 11 unescaped payload bytes + 4. The sum is taken before
        // escaping: 0x0f plus the payload gives 0x1eb, so the check byte is EB.
        assertEquals("7E0FD000050101020303" + "7D027D0102" + "EB7E", rename);
        // Unescaping takes the received text (lower case) back, 7d01 02 staying 7d 02.
        assertEquals("7e0fd000050101020303" + "7e7d02" + "eb7e", UpdateUtils.zhuanyi2(rename.toLowerCase()));
    }

    @Test
    public void heartbeatCarriesRandomBytesWithTheirCheckAndTheKeyedBytes() {
        Application app = RuntimeEnvironment.getApplication();
        // Fixed MAC and key, so assertKeyed can check the frames against them.
        String mac = "B1E5B1E5FF01";
        String key = "000102030405060708090A0B0C0D0E0F";

        // Both frames are built from the same inputs, so they differ only in the random bytes.
        byte[] frame1 = ByteUtils.hexStr2Bytes(UpdateUtils.bleHeartBeat(app, "0e", mac, key));
        byte[] frame2 = ByteUtils.hexStr2Bytes(UpdateUtils.bleHeartBeat(app, "0e", mac, key));

        PlayedVehicle.assertKeyed(0x0e, frame1, mac, key);
        PlayedVehicle.assertKeyed(0x0e, frame2, mac, key);
        // Three random bytes 0..124; the fourth is their sum mod 125 and never the previous
        // heartbeat's fourth byte.
        int[] first = PlayedVehicle.payloadOf(frame1);
        int[] second = PlayedVehicle.payloadOf(frame2);
        // Payload bytes 4 to 6 are the random bytes, and byte 7 is their check.
        for (int i = 4; i < 7; i++) {
            assertTrue(first[i] < 125 && second[i] < 125);
        }
        int sum1 = (first[4] + first[5] + first[6]) % 125;
        assertEquals(sum1, first[7]);
        int sum2 = (second[4] + second[5] + second[6]) % 125;
        assertEquals(sum2, second[7]);
        // The check byte of consecutive heartbeats must differ, even though each one is random.
        assertNotEquals(first[7], second[7]);
    }
}
