package com.daldatec.aiinmotorcycle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.http.DeviceApi;
import com.daldatec.aiinmotorcycle.ui.http.HttpUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import io.reactivex.Observable;

import standin.server.StandinServer;

/** What the tests share: the server stand-in the app is pointed at, and waits on the main looper. */
public final class TestSupport {
    /**
     * Shared by every test in the JVM. Started on first use by server() and never stopped.
     */
    private static StandinServer server;

    private TestSupport() {
    }

    /** Starts the server stand-in once per JVM and points the app's HttpUtils at it. */
    public static synchronized StandinServer server() {
        // With the method synchronized, this check starts the server once even if tests call in at
        // the same time.
        if (server == null) {
            try {
                // Port 0 lets the OS choose a free port, so the address must be read back through
                // url().
                server = StandinServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only on the first start. A test that points the app elsewhere must restore it
            // with pointAppAt, not by calling this again.
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        }
        return server;
    }

    /**
     * Sets the server the app reads and drops the Retrofit APIs BaseApi has cached, so its next
     * use builds them for that server. The tests of the JVM share those statics, so a test that
     * points the app elsewhere points it back at the stand-in when it ends.
     */
    public static void pointAppAt(String url) throws ReflectiveOperationException {
        System.setProperty(HttpUtils.SERVER_PROPERTY, url);
        // These names must match BaseApi's static fields exactly, or getDeclaredField throws
        // NoSuchFieldException.
        for (String api : new String[]{"loginApi", "deviceApi", "bindApi"}) {
            Field field = BaseApi.class.getDeclaredField(api);
            field.setAccessible(true);
            // The receiver is null because the fields are static.
            field.set(null, null);
        }
    }

    /**
     * Puts a DeviceApi in front of the stand-in's, whose call of that name goes through change (to
     * fail it, or hold it back); its other calls are left as they are. pointAppAt undoes it.
     */
    public static void changeDeviceCall(String name, UnaryOperator<Observable<?>> change) throws ReflectiveOperationException {
        // Taken before the field is replaced, so the proxy forwards to the real API and not to
        // itself.
        DeviceApi real = BaseApi.getDeviceApi();
        Field field = BaseApi.class.getDeclaredField("deviceApi");
        field.setAccessible(true);
        field.set(null, Proxy.newProxyInstance(DeviceApi.class.getClassLoader(), new Class<?>[]{DeviceApi.class},
                (proxy, method, args) -> {
                    Object result = method.invoke(real, args);
                    // A call is matched by name alone, whatever its arguments. The cast means that
                    // call must return an Observable.
                    return method.getName().equals(name) ? change.apply((Observable<?>) result) : result;
                }));
    }

    /** Runs the main looper (and its delayed messages) until the condition holds, at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, because idleFor moves only the looper's clock, not real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Each round moves the main looper's clock 50 ms, so delayed messages such as toasts
            // and countdowns fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(0);
            try {
                // Real time for background threads, such as network calls, to answer before the
                // next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets delayed messages up to the given time run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the newest toast, which ToastUtils shows in its own custom_toast view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast has been shown. Otherwise the toast's view must hold a TextView
        // with id toast_msg.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** Waits until a toast with that text is the newest one. */
    public static void awaitToast(String text) {
        // Calling equals on text keeps a null latestToast() from throwing, so the wait simply goes
        // on.
        idleUntil(() -> text.equals(latestToast()));
    }
}
