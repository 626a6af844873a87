package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.ui.login.ScanActivity;
import com.daldatec.aiinmotorcycle.ui.main.db.SQLFunction;
import com.daldatec.aiinmotorcycle.utils.Utils;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.heaton.blelibrary.ble.Ble;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Statics shared across tests are reset so no characteristic or scan filter is left over
        // from an earlier test.
        RootApplication.mBluetoothGattCharacteristic = null;
        RootApplication.mBluetoothGattCharacteristicNotify = null;
        Ble.options().setScanFilter(null);
    }

    @After
    public void pointAppBackAtStandin() throws Exception {
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void homeShowsOwnedAndSharedVehiclesWithLastBatteryAndMileage() {
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        String owned = Riders.newMac();
        Riders.bind(token, tel, owned);
        // A report with battery 57 and mileage "1234" gives the home page last-known values to
        // show without a Bluetooth link.
        Riders.report(token, owned, 57, "1234");
        String friend = Riders.newTel();
        String friendToken = Riders.register(friend);
        String shared = Riders.newMac();
        Riders.bind(friendToken, friend, shared);
        // The friend lends their vehicle to this rider, so it appears as a shared entry.
        Riders.authorize(friendToken, friend, shared, tel);
        Riders.signInApp(app, tel, token);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        TextView battery = home.findViewById(R.id.id_battery_light_tv);
        // The battery text is the signal that the list has loaded and the first vehicle's values
        // have been applied.
        TestSupport.idleUntil(() -> "57%".equals(battery.getText().toString()));

        assertEquals(tel, ((TextView) home.findViewById(R.id.id_home_nickname_tv)).getText().toString());
        assertEquals("1234", ((TextView) home.findViewById(R.id.id_mileage_tv)).getText().toString());
        List<String> pages = bannerTexts(home);
        assertEquals(2, pages.size());
        assertTrue(pages.contains(Utils.str2Mac(owned)));
        // A shared vehicle's page shows its MAC followed by the authorized label in brackets.
        assertTrue(pages.contains(Utils.str2Mac(shared) + "(" + app.getString(R.string.authorized) + ")"));
    }

    @Test
    public void pullingDownShowsAVehicleBoundSinceTheHomeOpened() {
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        Riders.signInApp(app, tel, token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        // The first, empty list has to arrive before binding, otherwise the new vehicle might show
        // up in that first load rather than in the refresh.
        awaitEmptyList(home);
        String mac = Riders.newMac();
        Riders.bind(token, tel, mac);

        // From the title row: the banner keeps a drag that starts on it to itself.
        pullDown(home.findViewById(R.id.refreshLayout), home.findViewById(R.id.id_home_nickname_tv));
        TestSupport.idleUntil(() -> bannerTexts(home).contains(Utils.str2Mac(mac)));
    }

    @Test
    public void scanningAVehicleQrCodeBindsItAndShowsItInTheBanner() {
        String tel = Riders.newTel();
        Riders.signInApp(app, tel, Riders.register(tel));
        String mac = Riders.newMac();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        awaitEmptyList(home);

        // No camera permission yet: the scan icon asks for it, and the grant opens the scanner.
        home.findViewById(R.id.id_home_scan_iv).performClick();
        // Without camera permission the scan icon asks for it before opening anything.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Removes the permission dialog's intent so that scan() next finds the scanner's intent.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The code is JSON with the vehicle's raw MAC under "mac".
        scan(main, "{\"mac\":\"" + mac + "\"}");

        TestSupport.awaitToast(app.getString(R.string.bind_success));
        TestSupport.idleUntil(() -> bannerTexts(home).contains(Utils.str2Mac(mac)));
    }

    @Test
    public void scanningAnotherRidersVehicleShowsTheServersRefusal() {
        String other = Riders.newTel();
        String mac = Riders.newMac();
        Riders.bind(Riders.register(other), other, mac);
        String tel = Riders.newTel();
        Riders.signInApp(app, tel, Riders.register(tel));
        // Granted before launch, so tapping the scan icon opens the scanner straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        awaitEmptyList(home);

        home.findViewById(R.id.id_home_scan_iv).performClick();
        scan(main, "{\"mac\":\"" + mac + "\"}");

        // The toast shows the server's own refusal text.
        TestSupport.awaitToast("该车辆已被其他用户绑定");
        // A short wait gives any refresh time to run, so an empty banner means the vehicle really
        // was not added.
        TestSupport.idleFor(500);
        assertTrue(bannerTexts(home).isEmpty());
    }

    @Test
    public void aQrCodeThatIsNotAVehiclesBindsNothing() {
        String tel = Riders.newTel();
        Riders.signInApp(app, tel, Riders.register(tel));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        awaitEmptyList(home);

        home.findViewById(R.id.id_home_scan_iv).performClick();
        scan(main, "hello");

        TestSupport.idleFor(500);
        assertTrue(bannerTexts(home).isEmpty());
        // A code that is not a vehicle's must not close the home page either.
        assertFalse(main.isFinishing());
    }

    @Test
    public void staleTokenSendsUserBackToLogin() {
        String tel = Riders.newTel();
        String stale = Riders.register(tel);
        // Logging in again is what makes the registration token stale for the server.
        Riders.logIn(tel);
        Riders.signInApp(app, tel, stale);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitToast(app.getString(R.string.tokeninvalid));

        // After the stale-token toast the app opens login and finishes the main activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheVehiclesStoredOnTheLastVisit() throws Exception {
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        String mac = Riders.newMac();
        Riders.bind(token, tel, mac);
        Riders.signInApp(app, tel, token);
        View first = homeView(Robolectric.buildActivity(MainActivity.class).setup().get());
        // This first visit is what stores the vehicle list for the offline fallback checked below.
        TestSupport.idleUntil(() -> bannerTexts(first).contains(Utils.str2Mac(mac)));

        // Nothing listens on port 1: the connection is refused.
        TestSupport.pointAppAt("http://127.0.0.1:1/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitToast(app.getString(R.string.net_error));

        // The second activity shows exactly the stored vehicle, and the refused connection does
        // not close it.
        assertEquals(Collections.singletonList(Utils.str2Mac(mac)), bannerTexts(homeView(main)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aFailureWithoutAMessageShowsTheVehiclesStoredOnTheLastVisit() throws Exception {
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        String mac = Riders.newMac();
        Riders.bind(token, tel, mac);
        Riders.signInApp(app, tel, token);
        View first = homeView(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestSupport.idleUntil(() -> bannerTexts(first).contains(Utils.str2Mac(mac)));

        // Makes the list call fail with an IOException that has no message; the app still shows
        // the generic network error and the stored list.
        TestSupport.changeDeviceCall("getBindDeviceAndAuthorizeID", call -> Observable.error(new IOException()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitToast(app.getString(R.string.net_error));

        assertEquals(Collections.singletonList(Utils.str2Mac(mac)), bannerTexts(homeView(main)));
    }

    @Test
    public void aListArrivingAfterTheHomeClosedIsStillStored() throws Exception {
        String tel = Riders.newTel();
        String token = Riders.register(tel);
        String mac = Riders.newMac();
        Riders.bind(token, tel, mac);
        Riders.signInApp(app, tel, token);
        PublishSubject<Object> answer = PublishSubject.create();
        // delaySubscription holds the list call until answer emits, so the response can be
        // released after the activity is gone.
        TestSupport.changeDeviceCall("getBindDeviceAndAuthorizeID", call -> call.delaySubscription(answer));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the call has been subscribed, proving the request was started before the
        // activity is torn down.
        TestSupport.idleUntil(answer::hasObservers);

        main.pause().stop().destroy();
        // Releases the server's response after the activity has been destroyed.
        answer.onNext(0);

        TestSupport.idleUntil(() -> SQLFunction.query(app, null, null).size() == 1);
        // The row stores the raw MAC, not the colon-separated form the banner shows.
        assertEquals(mac, SQLFunction.query(app, null, null).get(0).get("mac"));
    }

    /** The scanner the home page opened reads the code and hands its result back. */
    private static void scan(MainActivity main, String code) {
        // The home page must have started ScanActivity; its intent is reused to build the scanner,
        // which keeps the request the home page made.
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // The camera view is taken as the first child of the scanner's frame, and calling
        // onCodeDecoded on it plays the part of a decoded code.
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.id_scan_fl)).getChildAt(0);
        camera.onCodeDecoded(code);
        assertTrue(scan.isFinishing());
        // Passes the scanner's result code and intent back to the main activity, as the system
        // would when the scanner finishes.
        shadowOf(main).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** Waits for the first list to arrive: with no vehicle the battery/mileage panel hides. */
    private static void awaitEmptyList(View home) {
        // A hidden battery/mileage panel shows that the first list has arrived and held no
        // vehicle.
        TestSupport.idleUntil(() -> home.findViewById(R.id.id_device_info_ll).getVisibility() == View.GONE);
        assertTrue(bannerTexts(home).isEmpty());
    }

    /** A finger on the view's centre dragging the page down by 400 px. */
    private static void pullDown(View page, View from) {
        int[] pageAt = new int[2];
        int[] fromAt = new int[2];
        page.getLocationInWindow(pageAt);
        from.getLocationInWindow(fromAt);
        // The centre of from in the page's coordinates: with the page at (0, 100) and from at (0,
        // 150) sized 200 × 40, the finger lands at (100, 70).
        float x = fromAt[0] - pageAt[0] + from.getWidth() / 2f;
        float y = fromAt[1] - pageAt[1] + from.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px each, 16 ms apart, make a 400 px drag over 320 ms that the refresh
        // layout reads as a pull.
        for (int i = 1; i <= 20; i++) {
            TestSupport.idleFor(16);
            page.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + 20 * i, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    private static View homeView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    /** The MAC line of each banner page. */
    private static List<String> bannerTexts(View home) {
        List<String> texts = new ArrayList<>();
        collect(home.findViewById(R.id.banner_view), texts);
        return texts;
    }

    /**
     * Walks the view tree depth first and takes the text of each MAC view it finds, so the list
     * follows the order of the views in the tree.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.id_home_bt_mac_tv) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
