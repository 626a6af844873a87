package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.PlayedVehicle;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.com.heaton.blelibrary.ble.Ble;
import com.zhpan.bannerview.BannerViewPager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.StandinServer;

/**
 * The home page's Bluetooth jobs, with a bound vehicle played through the Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBluetoothTest {
    /**
     * Set again in each setUp; these fields tie the server's records, the played vehicle and the
     * open home page to the same rider and MAC.
     */
    private StandinServer server;
    private Application app;
    private String mac;
    /**
     * The key the server returns when the vehicle is bound; assertKeyed checks written frames
     * against it and the raw MAC.
     */
    private String fjKey;
    private PlayedVehicle vehicle;
    private View home;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Without the LE feature and an enabled adapter the home page would not scan at all.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // These statics outlive a single test, so they are cleared to stop one test's
        // characteristics or scan filter from reaching the next.
        RootApplication.mBluetoothGattCharacteristic = null;
        RootApplication.mBluetoothGattCharacteristicNotify = null;
        Ble.options().setScanFilter(null);
        // A heartbeat sends up to four reports; one background thread keeps them in the order
        // they were sent, so the last one stored is the last one sent.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());

        // A rider logged in with one bound vehicle (the account is not this test's subject).
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        mac = Riders.newMac();
        // Binding has to come before the activity is built so that the first list the home page
        // loads already holds this vehicle.
        fjKey = Riders.bind(token, tel, mac);
        Riders.signInApp(app, tel, token);

        // Puts a colon after every pair of characters except the last, so a raw "0a0b0c" becomes
        // "0a:0b:0c", the form a Bluetooth device address takes.
        vehicle = new PlayedVehicle(mac.replaceAll("(..)(?!$)", "$1:"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = main.get().getSupportFragmentManager().findFragmentByTag("home").getView();
        // The card only exists once the banner has the vehicle list, so tests start only after it
        // has been laid out.
        TestSupport.idleUntil(() -> card() != null);
    }

    @After
    public void tearDown() {
        // Removes the single-thread IO scheduler so it does not stay in place for later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void scanConnectsTheSelectedVehicleAndSendsItsKeyedHeartbeatEvery2s() {
        // This device has a stronger signal than the vehicle (-40 against -60), so the empty GATT
        // list shows the app does not simply pick the strongest advertiser.
        BluetoothDevice stranger = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("0A:0B:0C:0D:0E:0F");
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(PlayedVehicle.advertisement(stranger, "OTHER", -40));
        connect();

        assertTrue(shadowOf(stranger).getBluetoothGatts().isEmpty());
        // Once the link is up, only the connected icon may be shown; the open and off icons are
        // hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_home_bt_connected_iv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_home_bt_open_iv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_home_bt_off_iv).getVisibility());
        // The first heartbeat goes 500 ms after the link is ready, the next 2 s later.
        TestSupport.idleFor(500);
        // Each heartbeat frame has to carry command 0x0e and be keyed with the vehicle's MAC and
        // key.
        assertEquals(1, vehicle.writes().size());
        assertKeyed(0x0e, vehicle.writes().get(0));
        TestSupport.idleFor(2000);
        assertEquals(2, vehicle.writes().size());
        assertKeyed(0x0e, vehicle.writes().get(1));
        // The connected vehicle's card shows it locked (no lock state known yet).
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_lock);
    }

    @Test
    public void vehicleHeartbeatIsStoredShownAndReported() {
        connect();
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_lock);

        // Locked; mileage digits 1, 2, 3 in base 125; battery 57 %; fault bytes 7e and 7d, which
        // travel escaped.
        vehicle.send(0x0e, 0x00, 0x02, 0x00, 1, 2, 3, 57, 0x7e, 0x7d);

        assertEquals("57%", text(R.id.id_battery_light_tv));
        assertEquals("15878", text(R.id.id_mileage_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_falut_information_iv).getVisibility());
        // The third byte of the frame (0x02 here) is stored as the lock status; 0x01 in the later
        // frame is what turns the card to unlocked.
        assertEquals(2, SPUtils.getInt(app, "ble_lock_status", -1));
        assertEquals(15878, SPUtils.getInt(app, "total_mileage", -1));
        assertEquals(57, SPUtils.getInt(app, "battery", -1));
        assertEquals("7e", SPUtils.getString(app, "fault_information_1", null));
        assertEquals("7d", SPUtils.getString(app, "fault_information_2", null));
        // 7e: low nibble 1110, high 0111; 7d: low nibble 1101.
        assertEquals(0, SPUtils.getInt(app, "gear_p_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "control_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "brace_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "cruise_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "brake_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "turn_the_handle", -1));
        assertEquals(0, SPUtils.getInt(app, "hall_fault", -1));
        assertEquals(1, SPUtils.getInt(app, "undervoltage_protection", -1));
        // The report goes to the server in the background, so the test waits until one carrying
        // both fault bytes as hex ("7e7d") has arrived before checking the other fields.
        TestSupport.idleUntil(() -> server.lastReport(mac) != null
                && "7e7d".equals(server.lastReport(mac).faultCode));
        assertEquals(57, server.lastReport(mac).soc);
        // Mileage goes to the server as text while the battery level goes as a number.
        assertEquals("15878", server.lastReport(mac).totalMile);

        // Unlocked on the vehicle itself: the card follows.
        vehicle.send(0x0e, 0x00, 0x01, 0x00, 1, 2, 3, 57, 0x7e, 0x7d);
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_unlock);
    }

    @Test
    public void tappingTheCardUnlocksAndLocksWithTheVehiclesKey() {
        connect();
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_lock);

        tapCard();
        // The tap has to produce an unlock frame (0x0b); the card changes only after the vehicle
        // answers it.
        assertKeyed(0x0b, vehicle.latestWrite(0x0b));
        vehicle.send(0x0b, 0x00, 0x01);
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_unlock);
        // The server records a successful unlock, so its count goes to 1.
        TestSupport.idleUntil(() -> server.unlockCount(mac) == 1);

        tapCard();
        assertKeyed(0x0c, vehicle.latestWrite(0x0c));
        vehicle.send(0x0c, 0x00, 0x01);
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_lock);
        // Locking is not counted as an unlock, so the count stays at 1.
        assertEquals(1, server.unlockCount(mac));
    }

    @Test
    public void everyThirdKeyFailureShowsTheWarning() {
        connect();
        String warning = app.getString(R.string.key_verification_failed);

        // Frames with command 0x13 report a failed key check; the first two show no warning.
        vehicle.send(0x13, 0x00);
        vehicle.send(0x13, 0x00);
        assertNotEquals(warning, TestSupport.latestToast());
        vehicle.send(0x13, 0x00);
        assertEquals(warning, TestSupport.latestToast());
        int shown = ShadowToast.shownToastCount();
        // The counter keeps running after a warning: the fourth and fifth failures are silent and
        // the sixth warns again, so the warning appears every third failure.
        vehicle.send(0x13, 0x00);
        vehicle.send(0x13, 0x00);
        assertEquals(shown, ShadowToast.shownToastCount());
        vehicle.send(0x13, 0x00);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void connectedIconsDialogDisconnectsTheVehicle() {
        connect();
        // Waits for the first heartbeat, so the check below shows that the stream stops and not
        // merely that it never started.
        TestSupport.idleFor(500);

        home.findViewById(R.id.id_home_bt_connected_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.id_ble_disconnected_yes_tv).performClick();
        // The dialog's click handler runs on the main looper, so it is drained before the GATT and
        // icons are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(vehicle.gatt()).isClosed());
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_home_bt_open_iv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_home_bt_connected_iv).getVisibility());
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_not_connected);
        // No more heartbeats.
        int written = vehicle.writes().size();
        // 4 s covers two heartbeat periods, so any timer still running would have added writes.
        TestSupport.idleFor(4000);
        assertEquals(written, vehicle.writes().size());
    }

    @Test
    public void bluetoothOffDropsTheConnectionAndOnReconnectsToTheStoredMac() {
        connect();
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_lock);

        setBluetooth(false);
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_home_bt_off_iv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_home_bt_connected_iv).getVisibility());
        // The fallback value is true, so false proves the app really wrote the disconnected state.
        assertFalse(SPUtils.getBoolean(app, "ble_is_connected", true));
        TestSupport.idleUntil(() -> cardIcon() == R.drawable.bt_not_connected);

        setBluetooth(true);
        // A second GATT opens without another 10 s scan, so the reconnect goes straight to the MAC
        // stored from the first link.
        assertEquals(2, vehicle.gattCount());
        vehicle.acceptConnection();
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_home_bt_connected_iv).getVisibility());
        int written = vehicle.writes().size();
        TestSupport.idleFor(500);
        // After the reconnect the heartbeat starts again with its first frame 500 ms after the
        // link, as it did on the first connect.
        assertEquals(written + 1, vehicle.writes().size());
        assertKeyed(0x0e, vehicle.writes().get(written));
    }

    // ---------------------------------------------------------------- helpers

    /** Scans from the Bluetooth icon; the scan ends after 10 s and the vehicle accepts. */
    @Test
    public void closingTheAppStopsTheHeartbeatAndTheHomePagesEvents() {
        connect();
        TestSupport.idleFor(500);
        int sent = vehicle.writes().size();
        // The fragment is fetched before the activity is destroyed so its EventBus registration
        // can still be checked afterwards.
        Fragment page = main.get().getSupportFragmentManager().findFragmentByTag("home");

        // Runs the activity through its full teardown, which has to stop the heartbeat timer and
        // unregister the page from the default EventBus.
        main.pause().stop().destroy();
        TestSupport.idleFor(4000);

        assertEquals(sent, vehicle.writes().size());
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void aConnectedVehicleUnboundElsewhereGetsNoMoreHeartbeats() {
        connect();
        TestSupport.idleFor(500);
        // The vehicle is unbound on the server only; the app is told nothing and the link stays
        // open.
        Riders.unbind(SPUtils.getAccessToken(app), SPUtils.getString(app, "tel", null), mac);

        // Pausing and resuming makes the home page fetch its vehicle list again.
        main.pause().resume();
        // The stored list rebuilds the banner first, so its cards are briefly gone before the
        // server's list, without the vehicle, arrives.
        BannerViewPager<?> banner = home.findViewById(R.id.banner_view);
        TestSupport.idleUntil(() -> banner.getData().isEmpty());
        // Counted only after the banner has emptied, so heartbeats sent before the refresh are
        // left out of the comparison.
        int sent = vehicle.writes().size();
        TestSupport.idleFor(4000);

        assertEquals(sent, vehicle.writes().size());
    }

    /**
     * Scans from the Bluetooth icon: the vehicle advertises with "AIIN-" and the raw MAC from
     * character 8 on, the scan runs its 10 s, exactly one GATT must have been opened, and then the
     * vehicle accepts.
     */
    private void connect() {
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(vehicle.advertisement("AIIN-" + mac.substring(8), -60));
        home.findViewById(R.id.id_home_bt_open_iv).performClick();
        TestSupport.idleFor(10_000);
        assertEquals(1, vehicle.gattCount());
        vehicle.acceptConnection();
    }

    private void setBluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        // The shadow adapter's state alone changes no views; the broadcast is what the app's
        // receiver reacts to, and idling the main looper lets it run before the test checks
        // anything.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
                on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The selected vehicle's card icon (home_bt_status_item), or null before the banner has one. */
    private ImageView card() {
        return home.findViewById(R.id.id_home_bt_device_status_iv);
    }

    /** 0 while a refresh rebuilds the banner and its card is not laid out yet. */
    private int cardIcon() {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, which is how
        // the lock, unlock and not-connected states are told apart.
        return card() == null ? 0 : shadowOf(card().getDrawable()).getCreatedFromResId();
    }

    private void tapCard() {
        // The page's root view takes the click.
        ((View) card().getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void assertKeyed(int cmd, byte[] frame) {
        // Checks the frame against the command, the raw MAC and the key the server issued at bind
        // time.
        PlayedVehicle.assertKeyed(cmd, frame, mac, fjKey);
    }
}
