package com.daldatec.aiinmotorcycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.server.StandinServer;

/**
 * The start: Robolectric is the app's host. This example does the phone's part — a phone with
 * Bluetooth LE on and a camera — starts the server stand-in, points the app at it, launches the
 * launcher activity as the home screen would and saves a picture of what it shows to
 * target/screen-login.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandinServer server = TestSupport.server();
        System.out.println("Server stand-in at " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // Set before launch, so the app's feature checks see Bluetooth LE, a camera and Bluetooth
        // switched on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry, so the test follows whatever the
        // manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName(), true,
                app.getClassLoader()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view gets a laid-out size. A zero width
        // would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Lets posted startup work finish before the picture is taken.
        TestSupport.idleFor(500);

        // The path is relative to the working directory.
        File picture = new File("target/screen-login.png");
        save(activity.getWindow().getDecorView(), picture);
        System.out.println(launcher.getSimpleName() + " is showing; picture saved to " + picture.getAbsolutePath());
    }

    static void save(View view, File file) throws IOException {
        // 360 by 720 dp at xxhdpi gives a 1080 by 2160 px bitmap. The NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
