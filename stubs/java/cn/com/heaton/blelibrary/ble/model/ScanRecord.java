// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.model;

import android.util.SparseArray;

import java.util.Arrays;

/**
 * An advertisement parsed into its AD structures (length, type, data): flags, local name,
 * TX power and manufacturer data by company id.
 */
public class ScanRecord {

    private static final int DATA_TYPE_FLAGS = 0x01;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_TX_POWER_LEVEL = 0x0A;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final int advertiseFlags;
    private final String deviceName;
    private final int txPowerLevel;
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final byte[] bytes;

    private ScanRecord(int advertiseFlags, String deviceName, int txPowerLevel,
                       SparseArray<byte[]> manufacturerSpecificData, byte[] bytes) {
        this.advertiseFlags = advertiseFlags;
        this.deviceName = deviceName;
        this.txPowerLevel = txPowerLevel;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.bytes = bytes;
    }

    /**
     * Parses raw scan record bytes. Returns null for null bytes; a structure that runs past the
     * end stops the parse, keeping what was read before it.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int advertiseFlags = -1;
        String deviceName = null;
        int txPowerLevel = Integer.MIN_VALUE;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        int currentPos = 0;
        while (currentPos < scanRecord.length) {
            int length = scanRecord[currentPos++] & 0xFF;
            if (length == 0) {
                break;
            }
            // A structure that runs past the end ends the parse here, and the fields read before
            // it stay. Where Android's ScanRecord runs out of bytes while copying such a
            // structure, it instead returns a record holding only the raw bytes.
            if (currentPos + length > scanRecord.length) {
                break;
            }
            int dataLength = length - 1;
            int fieldType = scanRecord[currentPos++] & 0xFF;
            switch (fieldType) {
                case DATA_TYPE_FLAGS:
                    advertiseFlags = scanRecord[currentPos] & 0xFF;
                    break;
                case DATA_TYPE_LOCAL_NAME_SHORT:
                case DATA_TYPE_LOCAL_NAME_COMPLETE:
                    deviceName = new String(Arrays.copyOfRange(scanRecord, currentPos, currentPos + dataLength));
                    break;
                case DATA_TYPE_TX_POWER_LEVEL:
                    txPowerLevel = scanRecord[currentPos];
                    break;
                case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                    if (dataLength >= 2) {
                        // The company id is little-endian.
                        int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF);
                        manufacturerData.put(manufacturerId, Arrays.copyOfRange(scanRecord, currentPos + 2, currentPos + dataLength));
                    }
                    break;
                // Service UUID and service data structures fall here and are skipped, so this stub
                // gives neither, unlike Android's ScanRecord, which parses both.
                default:
                    break;
            }
            currentPos += dataLength;
        }
        return new ScanRecord(advertiseFlags, deviceName, txPowerLevel, manufacturerData, scanRecord);
    }

    @Override
    public String toString() {
        StringBuilder manufacturer = new StringBuilder("{");
        for (int i = 0; i < manufacturerSpecificData.size(); i++) {
            if (i > 0) {
                manufacturer.append(", ");
            }
            manufacturer.append(manufacturerSpecificData.keyAt(i)).append('=')
                    .append(Arrays.toString(manufacturerSpecificData.valueAt(i)));
        }
        manufacturer.append('}');
        return "ScanRecord{" +
                "advertiseFlags=" + advertiseFlags +
                ", deviceName='" + deviceName + '\'' +
                ", txPowerLevel=" + txPowerLevel +
                ", manufacturerSpecificData=" + manufacturer +
                ", length=" + bytes.length +
                '}';
    }
}
