package com.daldatec.aiinmotorcycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import org.robolectric.shadows.BluetoothGattCharacteristicBuilder;
import org.robolectric.shadows.BluetoothGattServiceBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A vehicle played through Robolectric's Bluetooth shadows: it advertises its name, offers the
 * write/notify characteristic the app looks for, sends notification frames and keeps what the app
 * wrote to it. Frames are built and read here by hand (7e, length, payload, byte sum, 7e, with 7e
 * and 7d escaped as 7d02 and 7d01), independent of the app's UpdateUtils.
 */
public final class PlayedVehicle {
    /**
     * The app looks up this characteristic; the service holding it uses a UUID one digit lower.
     */
    private static final UUID CHARACTERISTIC =
            UUID.fromString("10e2fde2-d7fe-4845-b3f3-a32010ebb095");
    /**
     * The standard Client Characteristic Configuration descriptor. The app writes it to turn on
     * notifications, hence PERMISSION_WRITE.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private BluetoothGattCharacteristic characteristic;
    private final List<byte[]> writes = new ArrayList<>();

    /** address as "AA:BB:CC:DD:EE:FF". */
    public PlayedVehicle(String address) {
        // The adapter caches the device: the library connects to this same object.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // This runs on every connectGatt, so each connection gets a fresh service and
        // characteristic, and the field always holds the latest one.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = BluetoothGattServiceBuilder.newBuilder()
                    .setUuid(UUID.fromString("10e2fde1-d7fe-4845-b3f3-a32010ebb095"))
                    .build();
            BluetoothGattCharacteristic c = BluetoothGattCharacteristicBuilder.newBuilder()
                    .setUuid(CHARACTERISTIC)
                    .setProperties(BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                    .build();
            c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(c);
            characteristic = c;
            // Wraps the app's callback so each write is recorded before the app hears of it.
            shadowOf(gatt).setGattCallback(new Relay(shadowOf(gatt).getGattCallback()));
        });
    }

    /** Passes the client's events on to the app's callback and keeps each characteristic write. */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            // A copy is kept, since the next write can replace the characteristic's value.
            writes.add(c.getValue().clone());
            app.onCharacteristicWrite(gatt, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
            app.onCharacteristicChanged(gatt, c, value);
        }
    }

    /** What a scan sees of this vehicle: its name in the advertisement, and the signal. */
    public ScanResult advertisement(String name, int rssi) {
        return advertisement(device, name, rssi);
    }

    public static ScanResult advertisement(BluetoothDevice device, String name, int rssi) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        if (name != null) {
            byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
            // An advertising structure's length counts the type byte plus the data. 0x09 is the
            // Complete Local Name type, so "AB" gives 03 09 41 42. A null name gives an empty
            // record.
            adv.write(bytes.length + 1);
            adv.write(0x09);
            adv.write(bytes, 0, bytes.length);
        }
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi, 0L);
    }

    /** The phone's latest GATT client to this vehicle. */
    public BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Throws when the app has not connected yet.
        return gatts.get(gatts.size() - 1);
    }

    public int gattCount() {
        return shadowOf(device).getBluetoothGatts().size();
    }

    /** The characteristic of the latest connection, as the app finds it. */
    public BluetoothGattCharacteristic characteristic() {
        return characteristic;
    }

    /** The vehicle accepts the pending connection. */
    public void acceptConnection() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED);
        // Runs the callbacks the connection change posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vehicle sends a notification frame carrying this payload. */
    public void send(int... payload) {
        BluetoothGatt gatt = gatt();
        // This goes through the Relay set at connect, so the app receives it as a notification
        // frame.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame(payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every frame the app has written to the vehicle, oldest first. */
    public List<byte[]> writes() {
        return writes;
    }

    /** The latest frame the app wrote with this command byte; fails when there is none. */
    public byte[] latestWrite(int cmd) {
        for (int i = writes.size() - 1; i >= 0; i--) {
            // payloadOf checks each frame as it goes, so a malformed write fails the search
            // instead of being skipped.
            if (payloadOf(writes.get(i))[0] == cmd) {
                return writes.get(i);
            }
        }
        throw new AssertionError(String.format("no %02x frame written", cmd));
    }

    /** 7e, length, payload, byte sum of length and payload, 7e; 7e and 7d inside escaped. */
    public static byte[] frame(int... payload) {
        int[] body = new int[payload.length + 2];
        // The length counts the whole unescaped frame: both 7e bytes, the length byte, the payload
        // and the sum, hence +4.
        body[0] = payload.length + 4;
        System.arraycopy(payload, 0, body, 1, payload.length);
        // The sum covers the length byte and the payload before escaping. Payload {01, 02} gives
        // the frame 7e 06 01 02 09 7e.
        int sum = 0;
        for (int i = 0; i < body.length - 1; i++) {
            sum += body[i];
        }
        body[body.length - 1] = sum & 0xff;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7e);
        // Escaping comes last, so a payload or sum byte of 7e travels as 7d 02 but still counts as
        // one byte.
        for (int b : body) {
            if (b == 0x7e) {
                out.write(0x7d);
                out.write(0x02);
            } else if (b == 0x7d) {
                out.write(0x7d);
                out.write(0x01);
            } else {
                out.write(b);
            }
        }
        out.write(0x7e);
        return out.toByteArray();
    }

    /** Checks a frame's ends, length and sum, and gives its payload as unsigned values. */
    public static int[] payloadOf(byte[] frame) {
        assertEquals(0x7e, frame[0] & 0xff);
        assertEquals(0x7e, frame[frame.length - 1] & 0xff);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 1; i < frame.length - 1; i++) {
            int b = frame[i] & 0xff;
            if (b == 0x7d) {
                // This takes the escape's second byte; any value other than 02 is read as 7d.
                i++;
                body.write((frame[i] & 0xff) == 0x02 ? 0x7e : 0x7d);
            } else {
                body.write(b);
            }
        }
        byte[] bytes = body.toByteArray();
        // The body excludes the two 7e bytes, so the length byte must be the body size plus 2.
        assertEquals("length byte", bytes.length + 2, bytes[0] & 0xff);
        int sum = 0;
        // The last body byte is the sum, so it is left out of the total.
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xff;
        }
        assertEquals("checksum", sum & 0xff, bytes[bytes.length - 1] & 0xff);
        int[] payload = new int[bytes.length - 2];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = bytes[i + 1] & 0xff;
        }
        return payload;
    }

    /**
     * Checks a command frame keyed with the vehicle's fj_key: cmd 81 ff 01, four random bytes r,
     * then from each 4-byte group i of the AES block of (r[i], mac[3-i], r[3-i], mac[i]) for
     * i = 0..3 the byte r[i] % 4, with 7e and 7d sent as 7f and 7c. mac and fjKey are hex.
     */
    public static void assertKeyed(int cmd, byte[] frame, String mac, String fjKey) {
        int[] p = payloadOf(frame);
        // Twelve bytes: the command, 81 ff 01, four random bytes and four key bytes.
        assertEquals(12, p.length);
        assertEquals(cmd, p[0]);
        assertEquals(0x81, p[1]);
        assertEquals(0xff, p[2]);
        assertEquals(0x01, p[3]);
        byte[] r = new byte[4];
        for (int i = 0; i < 4; i++) {
            r[i] = (byte) p[4 + i];
        }
        // Only the first four MAC bytes go into the block.
        byte[] m = hex(mac);
        byte[] block = new byte[16];
        for (int i = 0; i < 4; i++) {
            block[i * 4] = r[i];
            block[i * 4 + 1] = m[3 - i];
            block[i * 4 + 2] = r[3 - i];
            block[i * 4 + 3] = m[i];
        }
        byte[] sealed;
        try {
            // The block is exactly 16 bytes, so no padding is needed. fjKey must be 32, 48 or 64
            // hex digits for AES.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(fjKey), "AES"));
            sealed = cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < 4; i++) {
            int expected = sealed[i * 4 + r[i] % 4] & 0xff;
            // The substitution keeps each key byte a single byte with no escape.
            if (expected == 0x7e) {
                expected = 0x7f;
            } else if (expected == 0x7d) {
                expected = 0x7c;
            }
            assertEquals("key byte " + i, expected, p[8 + i]);
        }
    }

    private static byte[] hex(String s) {
        // Two hex digits per byte, so "0A1B" gives {0x0A, 0x1B}. A trailing odd digit is dropped.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }
}
