/*
 * Tests the connected-vehicle screen against a PlayedVehicle that accepts a real Ble library
 * connection through the shadows. setUp connects to it and keeps its characteristic in
 * RootApplication, as the home page would, and each test launches the screen with a BleRssiDevice
 * extra. Writes the screen sends are read back from the vehicle and decoded with
 * PlayedVehicle.payloadOf. renamed checks a run of rename frames against their piece layout. With
 * the choreographer paused, timings such as the two-second lock dialog and the 800 ms between
 * rename pieces are measured by TestSupport.idleFor alone.
 */
package com.daldatec.aiinmotorcycle.ui.main.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.PlayedVehicle;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;

/**
 * The connected vehicle's screen (BleRenameActivity), with the vehicle played through the
 * Bluetooth shadows. Nothing on the screen opens the rename or the subtotal-clearing dialog, so
 * those are opened through their public methods and driven through the dialogs' own views.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRenameActivityTest {
    /**
     * MAC of the played vehicle: both the connect target and the address of the device passed to
     * every launched screen.
     */
    private static final String ADDRESS = "C0:FF:EE:00:01:01";

    private Application app;
    private PlayedVehicle vehicle;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The loading dialog's spinner asks for frames without end, and each frame would move the
        // clock on; paused, frames come only as the test moves the clock (messages wait for the
        // next frame, a few ms).
        ShadowChoreographer.setPaused(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Ble.options().setScanFilter(null);
        // The link is made elsewhere: the home page connects and keeps the vehicle's
        // characteristic in RootApplication, as done here.
        vehicle = new PlayedVehicle(ADDRESS);
        // Connects through the library's singleton, so the link already exists when the screen
        // opens; the empty callback ignores state changes.
        Ble.<BleRssiDevice>getInstance().connect(ADDRESS, new BleConnectCallback<BleRssiDevice>() {
            @Override
            public void onConnectionChanged(BleRssiDevice device) {
            }
        });
        // The vehicle answers the pending connection, completing the link before any screen is
        // launched.
        vehicle.acceptConnection();
        RootApplication.mBluetoothGattCharacteristic = vehicle.characteristic();
        // Cleared so a notify characteristic stored by an earlier test does not carry over through
        // the static field.
        RootApplication.mBluetoothGattCharacteristicNotify = null;
    }

    @Test
    public void lockSwitchShowsItsLoadingDialogForTwoSeconds() {
        // A stored lock status of 1 makes the switch start checked, as the first assert shows.
        SPUtils.putInt(app, "ble_lock_status", 1);
        BleRenameActivity activity = launch();
        Switch lock = activity.findViewById(R.id.id_lock_switch);
        assertTrue(lock.isChecked());

        lock.performClick();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(activity.getString(R.string.locking), text(loading, R.id.loading_text));
        // The loading dialog closes once 2000 ms have passed on the paused clock.
        TestSupport.idleFor(2000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void disconnectDropsTheVehicleAndCloses() {
        BleRenameActivity activity = launch();

        activity.findViewById(R.id.id_disconnected_ble_rl).performClick();

        // Disconnecting closes the shadow GATT, empties the library's connected-device list and
        // finishes the screen.
        assertTrue(shadowOf(vehicle.gatt()).isClosed());
        assertTrue(Ble.getInstance().getConnectedDevices().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndEvent101CloseTheScreen() {
        // Two separate screens: the first closes through the back arrow, the second through the
        // disconnected event posted to the default bus.
        BleRenameActivity backed = launch();
        backed.findViewById(R.id.id_rename_back_iv).performClick();
        assertTrue(backed.isFinishing());

        BleRenameActivity evented = launch();
        EventBus.getDefault().post(new EventType(EventType.MAIN_BLE_DISCONNECTED, ""));
        assertTrue(evented.isFinishing());
    }

    @Test
    public void aClosedScreenStopsListeningForEvents() {
        ActivityController<BleRenameActivity> closed = launched();
        closed.pause().stop().destroy();

        // Destroying must unregister the screen from the default EventBus; a screen left
        // registered would keep receiving events after it closed.
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void renameSendsTheNameInSixBytePieces800msApart() {
        BleRenameActivity activity = launch();
        activity.showBleRenameDialog();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.id_ble_name_et);
        // The name field is prefilled with the device name from the launch intent.
        assertEquals("AIIN-R", name.getText().toString());
        name.setText("小电驴ABCDE");  // 9 + 5 = 14 bytes in UTF-8: pieces of 6, 6 and 2

        // Confirming closes the dialog, shows the renaming dialog and sends the first piece at
        // once. Later pieces follow 800 ms apart, so 100 ms gives one write, 900 ms two and 1700
        // ms three.
        rename.findViewById(R.id.id_ble_yes_tv).performClick();
        TestSupport.idleFor(100);

        assertFalse(rename.isShowing());
        assertEquals(activity.getString(R.string.renameing), text(ShadowDialog.getLatestDialog(), R.id.loading_text));
        assertEquals(1, vehicle.writes().size());
        TestSupport.idleFor(800);
        assertEquals(2, vehicle.writes().size());
        TestSupport.idleFor(800);
        assertEquals(3, vehicle.writes().size());
        assertArrayEquals("小电驴ABCDE".getBytes(StandardCharsets.UTF_8), renamed(3, 14));
    }

    @Test
    public void renameTakesAtMost24Bytes() {
        BleRenameActivity activity = launch();
        activity.showBleRenameDialog();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.id_ble_name_et);

        name.setText("一二三四五六七八九");  // 27 bytes
        rename.findViewById(R.id.id_ble_yes_tv).performClick();
        TestSupport.idleFor(3000);
        // A name over 24 bytes is refused with a toast before anything is sent. The dialog stays
        // open, so the same field can be edited and confirmed again.
        assertEquals(activity.getString(R.string.ble_name_length_less_than_x), TestSupport.latestToast());
        assertTrue(rename.isShowing());
        assertEquals(0, vehicle.writes().size());

        name.setText("一二三四五六七八");  // 24 bytes: four full pieces
        rename.findViewById(R.id.id_ble_yes_tv).performClick();
        // 3000 ms covers the last of four pieces, which goes out at 2400 ms with 800 ms between
        // pieces.
        TestSupport.idleFor(3000);
        assertArrayEquals("一二三四五六七八".getBytes(StandardCharsets.UTF_8), renamed(4, 24));
    }

    @Test
    public void subtotalClearingSendsItsCommand() {
        BleRenameActivity activity = launch();
        activity.showSubtotalMileageClearingDialog();
        Dialog clearing = ShadowDialog.getLatestDialog();

        clearing.findViewById(R.id.id_ble_yes_tv).performClick();
        TestSupport.idleFor(100);

        assertFalse(clearing.isShowing());
        assertEquals(1, vehicle.writes().size());
        // The payload is D0 00 06 with no data bytes after it.
        assertArrayEquals(new int[]{0xd0, 0x00, 0x06}, PlayedVehicle.payloadOf(vehicle.writes().get(0)));
    }

    private BleRenameActivity launch() {
        return launched().get();
    }

    private ActivityController<BleRenameActivity> launched() {
        // Each call builds a fresh screen with the same device, so one test can launch two.
        Intent intent = new Intent(app, BleRenameActivity.class)
                .putExtra("bleRssiDevice", new BleRssiDevice(ADDRESS, "AIIN-R"));
        return Robolectric.buildActivity(BleRenameActivity.class, intent).setup();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the writes are the pieces of one rename, each D0 00 05, piece count, piece
     * number, 02, whole length, piece length, piece bytes, at most 6 a piece; gives the name bytes.
     */
    private byte[] renamed(int pieces, int length) {
        // The count is checked first, so a short run fails here rather than by reading past the
        // writes.
        assertEquals(pieces, vehicle.writes().size());
        ByteArrayOutputStream name = new ByteArrayOutputStream();
        for (int i = 0; i < pieces; i++) {
            int[] p = PlayedVehicle.payloadOf(vehicle.writes().get(i));
            // Piece i carries name bytes from 6·i on, at most 6 of them; for 14 bytes that gives
            // sizes 6, 6 and 2.
            int size = Math.min(6, length - i * 6);
            // Every header repeats the piece count and the whole length, and piece numbers count
            // from 1.
            assertArrayEquals(new int[]{0xd0, 0x00, 0x05, pieces, i + 1, 0x02, length, size},
                    Arrays.copyOf(p, 8));
            // The payload must end right after the piece bytes, with nothing trailing.
            assertEquals(8 + size, p.length);
            for (int j = 8; j < p.length; j++) {
                // Appends piece bytes in write order, so the result equals the name only if the
                // pieces arrive in order.
                name.write(p[j]);
            }
        }
        return name.toByteArray();
    }
}
