package com.daldatec.aiinmotorcycle.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the account tests share: typing, logging in through the screen, and the way in to the Mine tab. */
public final class AccountSupport {
    private AccountSupport() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen and returns the intent it starts (MainActivity's). */
    public static Intent logIn(String tel, String password) {
        // setup() runs create, start and resume, so the views and listeners exist before typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.id_login_phone_number_et, tel);
        type(login, R.id.id_login_password_et, password);
        login.findViewById(R.id.id_login_btn).performClick();
        // The answer comes back off the main thread. A login that never finishes the screen fails
        // here after 10 s.
        TestSupport.idleUntil(login::isFinishing);
        // Null if the screen finished without starting another activity.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens MainActivity from that intent on a phone with Bluetooth LE on, and taps its Mine tab. */
    public static ActivityController<MainActivity> openMineTab(Intent main) {
        Application app = RuntimeEnvironment.getApplication();
        // Both are set before MainActivity is built, so its setup sees a device with Bluetooth LE,
        // switched on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        controller.get().findViewById(R.id.id_main_tab_mine_tv).performClick();
        // Lets the messages posted by the tab switch run before the caller reads the tab's views.
        TestSupport.idleFor(100);
        return controller;
    }
}
