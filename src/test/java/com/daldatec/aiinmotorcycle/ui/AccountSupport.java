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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the account tests share: fresh numbers, a user to start from, and the way in to the Mine tab. */
public final class AccountSupport {
    private static final Random RANDOM = new Random();

    private AccountSupport() {
    }

    /** A phone number no other test has used (the stand-in's store lives as long as the JVM). */
    public static String newTel() {
        return String.format("170%08d", RANDOM.nextInt(100_000_000));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers a user straight through the stand-in's HTTP API, for tests whose subject is not registering. */
    public static void register(String tel, String password) throws IOException {
        JsonObject sms = new JsonObject();
        sms.addProperty("tel", tel);
        post("unlock/sendsms", sms);
        JsonObject user = new JsonObject();
        user.addProperty("tel", tel);
        user.addProperty("code", TestSupport.server().sms().lastCode(tel));
        user.addProperty("password", password);
        post("unlock/register", user);
    }

    private static void post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(TestSupport.server().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString()))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) {
                throw new AssertionError(path + ": " + answer.get("message").getAsString());
            }
        }
    }

    /** Logs in through the login screen and returns the intent it starts (MainActivity's). */
    public static Intent logIn(String tel, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.id_login_phone_number_et, tel);
        type(login, R.id.id_login_password_et, password);
        login.findViewById(R.id.id_login_btn).performClick();
        TestSupport.idleUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens MainActivity from that intent on a phone with Bluetooth LE on, and taps its Mine tab. */
    public static ActivityController<MainActivity> openMineTab(Intent main) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        controller.get().findViewById(R.id.id_main_tab_mine_tv).performClick();
        TestSupport.idleFor(100);
        return controller;
    }
}
