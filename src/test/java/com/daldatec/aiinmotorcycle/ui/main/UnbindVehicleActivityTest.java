package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnbindVehicleActivityTest {
    private Application app;
    private String owner;
    private String token;
    /**
     * A new recorder for each test, registered in setUp and unregistered in tearDown so the bus
     * holds none from an earlier test.
     */
    private final Events events = new Events();

    /** Records the EventBus events posted while a test runs. */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(EventType eventType) {
            // Only the type number is kept, which is enough to compare against EventType
            // constants.
            types.add(eventType.getType());
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        owner = Riders.newTel();
        token = Riders.register(owner);
        Riders.signInApp(app, owner, token);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(events);
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void confirmingUnbindRemovesTheVehicleFromTheList() {
        String kept = Riders.newMac();
        String unbound = Riders.newMac();
        Riders.bind(token, owner, kept);
        Riders.bind(token, owner, unbound);
        // Another rider's vehicle lent to this one is not listed.
        String other = Riders.newTel();
        String otherToken = Riders.register(other);
        String lent = Riders.newMac();
        Riders.bind(otherToken, other, lent);
        Riders.authorize(otherToken, other, lent, owner);
        RecyclerView list = Robolectric.buildActivity(UnbindVehicleActivity.class).setup().get().findViewById(R.id.id_bind_vehicle_rv);
        TestSupport.idleUntil(() -> macs(list).size() == 2);
        // Rows follow the order in which the vehicles were bound.
        assertEquals(Arrays.asList(kept, unbound), macs(list));

        unbind(list, unbound);
        TestSupport.awaitToast(app.getString(R.string.unbind_success));

        TestSupport.idleUntil(() -> macs(list).equals(Collections.singletonList(kept)));
        // The server's list is checked as well, so removing the row alone on screen would not
        // pass.
        JsonArray bindList = Riders.deviceList(token, owner).getAsJsonArray("bindList");
        assertEquals(1, bindList.size());
        assertEquals(kept, bindList.get(0).getAsJsonObject().get("mac").getAsString());
        // No event is posted when the unbound vehicle is not the connected one.
        assertTrue(events.types.isEmpty());
    }

    @Test
    public void unbindingTheConnectedVehiclePostsEvent101() {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        // As the home page stores the vehicle it is connected to.
        SPUtils.putString(app, "connected_ble_mac", Utils.str2Mac(mac));
        RecyclerView list = Robolectric.buildActivity(UnbindVehicleActivity.class).setup().get().findViewById(R.id.id_bind_vehicle_rv);
        TestSupport.idleUntil(() -> macs(list).size() == 1);

        unbind(list, mac);
        TestSupport.awaitToast(app.getString(R.string.unbind_success));

        assertEquals(Collections.singletonList(EventType.MAIN_BLE_DISCONNECTED), events.types);
        // After the event the stored MAC is reset to "-1".
        assertEquals("-1", SPUtils.getString(app, "connected_ble_mac", null));
    }

    @Test
    public void anUnreachableServerClosesTheDialogAndKeepsTheVehicle() throws Exception {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        RecyclerView list = Robolectric.buildActivity(UnbindVehicleActivity.class).setup().get().findViewById(R.id.id_bind_vehicle_rv);
        TestSupport.idleUntil(() -> macs(list).size() == 1);
        // Redirected only after the list has loaded, so only the unbind request fails.
        TestSupport.pointAppAt("http://127.0.0.1:1/");

        unbind(list, mac);
        TestSupport.awaitToast(app.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The row is still there after the failure.
        assertEquals(Collections.singletonList(mac), macs(list));
    }

    /** Taps the vehicle's row, then the dialog's unbind button. */
    private static void unbind(RecyclerView list, String mac) {
        // Only rows that are laid out are searched; a row scrolled out of view would not be
        // clicked, and the dialog check below would then fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (mac.equals(((TextView) row.findViewById(R.id.id_bind_vehicle_imei_tv)).getText().toString())) {
                row.performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.id_unbind_tv).performClick();
    }

    /** The MAC of each row shown, top to bottom. */
    private static List<String> macs(RecyclerView list) {
        List<String> macs = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the children currently laid out, top to bottom.
            macs.add(((TextView) list.getChildAt(i).findViewById(R.id.id_bind_vehicle_imei_tv)).getText().toString());
        }
        return macs;
    }
}
