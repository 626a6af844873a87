/*
 * Exercises the Bluetooth search screen, with Robolectric's Bluetooth shadows in place of a radio.
 * setUp enables the default adapter, clears the library's scan filter and opens BleDetailActivity;
 * each test then starts a scan with the floating button or a pull on the refresh layout. sight
 * hands one advertisement to every registered scan callback and idles the main looper, so list
 * state can be asserted straight after. row reads one text from a bound list item. The tests
 * depend on the wall clock for the one-second refresh limit and on the looper clock for the
 * ten-second scan timeout.
 */
package com.daldatec.aiinmotorcycle.ui.main.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.PlayedVehicle;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;

import cn.com.heaton.blelibrary.ble.Ble;

/**
 * Bluetooth search (Mine tab → BleDetailActivity) with nearby devices played through the
 * Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDetailActivityTest {
    private BluetoothAdapter adapter;
    private BleDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Set before the activity is built, so the scans it starts pass on every advertisement
        // that sight plays.
        Ble.options().setScanFilter(null);
        activity = Robolectric.buildActivity(BleDetailActivity.class).setup().get();
        list = activity.findViewById(R.id.id_ble_scan_rv);
    }

    @Test
    public void buttonScanListsNamedDevicesOnceWithRssiRefreshedAtMostOnceASecond() throws InterruptedException {
        BluetoothDevice vehicle = adapter.getRemoteDevice("C0:FF:EE:00:00:01");
        BluetoothDevice other = adapter.getRemoteDevice("C0:FF:EE:00:00:02");
        BluetoothDevice nameless = adapter.getRemoteDevice("C0:FF:EE:00:00:03");

        activity.findViewById(R.id.floatingButton).performClick();
        assertTrue(Ble.getInstance().isScanning());
        sight(vehicle, "AIIN-1", -70);
        sight(nameless, null, -40);
        sight(other, "AIIN-2", -80);
        // The nameless device is dropped and each named one is listed, so three sightings give two
        // rows, with the first sighted in row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("AIIN-1", row(0, R.id.id_ble_name));
        // The address line is the MAC, four spaces, the RSSI value and "dBm".
        assertEquals("C0:FF:EE:00:00:01    -70 dBm", row(0, R.id.id_ble_address));

        // The screen times refreshes by the wall clock.
        Thread.sleep(1100);
        // More than a second has passed, so the first new reading (-60) is shown while the next
        // one (-50) falls in the same second and is held back. The count stays at two, so a repeat
        // sighting updates its row instead of adding one.
        sight(vehicle, "AIIN-1", -60);
        sight(vehicle, "AIIN-1", -50);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("C0:FF:EE:00:00:01    -60 dBm", row(0, R.id.id_ble_address));
        Thread.sleep(1100);
        // Another second later, the same -50 reading is accepted.
        sight(vehicle, "AIIN-1", -50);
        assertEquals("C0:FF:EE:00:00:01    -50 dBm", row(0, R.id.id_ble_address));

        // The scan ends by itself after 10 s.
        TestSupport.idleFor(10_000);
        assertFalse(Ble.getInstance().isScanning());
    }

    @Test
    public void pullScansAgainFromAnEmptyList() throws ReflectiveOperationException {
        activity.findViewById(R.id.floatingButton).performClick();
        sight(adapter.getRemoteDevice("C0:FF:EE:00:00:11"), "AIIN-11", -70);
        // Lets the first scan time out, so the pull starts from a stopped scan that still lists
        // one row.
        TestSupport.idleFor(10_000);
        assertEquals(1, list.getAdapter().getItemCount());

        // A pull clears the old row and scans again, so the next sighting lands at position 0.
        pullDown(activity.findViewById(R.id.swipeLayout));

        assertTrue(Ble.getInstance().isScanning());
        assertEquals(0, list.getAdapter().getItemCount());
        sight(adapter.getRemoteDevice("C0:FF:EE:00:00:12"), "AIIN-12", -70);
        assertEquals("AIIN-12", row(0, R.id.id_ble_name));
    }

    @Test
    public void bluetoothOffShowsAHintInsteadOfScanning() {
        // Switched off after setUp built the activity, so only the button press sees the adapter
        // off.
        shadowOf(adapter).setEnabled(false);

        activity.findViewById(R.id.floatingButton).performClick();

        assertEquals(activity.getString(R.string.please_open_blue), TestSupport.latestToast());
        assertFalse(Ble.getInstance().isScanning());
    }

    @Test
    public void tappingADeviceOpensItsRenameScreen() {
        activity.findViewById(R.id.floatingButton).performClick();
        sight(adapter.getRemoteDevice("C0:FF:EE:00:00:21"), "AIIN-21", -70);

        // Clicking a row starts BleRenameActivity with the sighted device as a parcelable extra.
        list.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BleRenameActivity.class.getName(), started.getComponent().getClassName());
        BleRssiDevice device = started.getParcelableExtra("bleRssiDevice");
        assertEquals("C0:FF:EE:00:00:21", device.getBleAddress());
        assertEquals("AIIN-21", device.getBleName());
    }

    /** The radio reports an advertisement to the running scan. */
    private void sight(BluetoothDevice device, String name, int rssi) {
        // Walks a copy of the callbacks, so a callback that changes the scanner's registrations
        // does not disturb the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, PlayedVehicle.advertisement(device, name, rssi));
        }
        // Runs whatever the callbacks posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position, int id) {
        // Throws a NullPointerException if no view holder is bound at that position, that is, when
        // the row is not laid out.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * A finger drags the list down from its top and lets go. The layout reports the pull when its
     * spinner has settled, i.e. when the spinner view's animation ends during a draw; Robolectric
     * runs view animations without drawing, so that end is delivered here.
     */
    private void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down near the top and moves in 50-pixel steps from y 60 to 610, with
        // event times tracking y in milliseconds. It lifts at 700 ms, a drag of 600 pixels in all.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        // Checks the drag was far enough to start a refresh before the spinner work below.
        assertTrue(layout.isRefreshing());
        // Lets the spinner's settle animation run out on the looper clock.
        TestSupport.idleFor(500);
        // onAnimationEnd is protected on View, hence reflection; the spinner child is found by its
        // class's simple name.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                onAnimationEnd.invoke(layout.getChildAt(i));
            }
        }
        // Runs what the animation end posted, so the new scan is under way before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
