/*
 * Drives the vehicle-management list and the share screen under Robolectric against a test server.
 * Each test registers and signs in an owner, then sets up bindings and shares through Riders
 * calls. It then opens VehicleManagementActivity or VehicleAuthorizeActivity and clicks their
 * views as a user would. Results are read three ways: from list rows via texts, from the toasts
 * and dialogs the screens show, and from the server's own records through Riders.deviceList and
 * pushesTo. Tests that aim the app at an unreachable address rely on the @After method to aim it
 * back at the server before the next test.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import standin.server.PushGateway;

@RunWith(RobolectricTestRunner.class)
public class VehicleManagementTest {
    private Application app;
    /**
     * The owner signed in for each test; token is what its registration returned, and the Riders
     * calls that bind or share act with it.
     */
    private String owner;
    private String token;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Registers the owner and signs the app in with the returned token, so screens opened
        // later act as this owner.
        owner = Riders.newTel();
        token = Riders.register(owner);
        Riders.signInApp(app, owner, token);
    }

    @After
    public void pointAppBackAtServer() throws Exception {
        // Undoes any pointAppAt call made by the unreachable-server tests. It runs after every
        // test, so a test that fails midway still leaves the app aimed at the server.
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void listsEachOwnedVehicleWithTheUsersItIsSharedWith() {
        // Two owned vehicles; the first is shared with two registered users and the second with
        // nobody.
        String sharedMac = Riders.newMac();
        String ownMac = Riders.newMac();
        Riders.bind(token, owner, sharedMac);
        Riders.bind(token, owner, ownMac);
        String friend1 = Riders.newTel();
        String friend2 = Riders.newTel();
        Riders.register(friend1);
        Riders.register(friend2);
        Riders.authorize(token, owner, sharedMac, friend1);
        Riders.authorize(token, owner, sharedMac, friend2);
        // A vehicle shared with the owner is not the owner's to manage.
        String other = Riders.newTel();
        String otherToken = Riders.register(other);
        String lentMac = Riders.newMac();
        Riders.bind(otherToken, other, lentMac);
        Riders.authorize(otherToken, other, lentMac, owner);

        // The adapter is set only once the list has loaded, hence the wait before expanding any
        // group.
        ExpandableListView list = openList(Robolectric.buildActivity(VehicleManagementActivity.class).setup());
        TestSupport.idleUntil(() -> list.getExpandableListAdapter() != null);
        expand(list, 1);
        expand(list, 0);

        // Expected order is group 0's MAC, its two shared users, then group 1's MAC with no
        // children. The lent vehicle is absent, so the list holds only the owner's two.
        assertEquals(Arrays.asList(sharedMac, friend1, friend2, ownMac), texts(list));
    }

    @Test
    public void tappingAVehicleSharesItAndPushesToThatUser() {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        String friend = Riders.newTel();
        Riders.register(friend);
        ActivityController<VehicleManagementActivity> management = Robolectric.buildActivity(VehicleManagementActivity.class).setup();
        ExpandableListView list = openList(management);
        // One laid-out row means the single group has loaded, collapsed and with no children,
        // since nothing is shared yet.
        TestSupport.idleUntil(() -> list.getChildCount() == 1);

        // The authorize view in the vehicle row starts VehicleAuthorizeActivity. The captured
        // intent is then used to build that activity, so the share screen gets the same extras the
        // list sent.
        list.getChildAt(0).findViewById(R.id.id_authorize_ll).performClick();
        Intent intent = shadowOf(management.get()).getNextStartedActivity();
        assertEquals(VehicleAuthorizeActivity.class.getName(), intent.getComponent().getClassName());
        VehicleAuthorizeActivity share = Robolectric.buildActivity(VehicleAuthorizeActivity.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.id_authorize_number_et)).setText(friend);
        share.findViewById(R.id.id_authorize_btn).performClick();
        // The share screen finishes itself on success, so the asserts below run only after that
        // outcome.
        TestSupport.idleUntil(share::isFinishing);

        assertEquals(app.getString(R.string.authorize_success), TestSupport.latestToast());
        // Exactly one push is addressed to the friend's number, and its content is the owner's
        // number followed by the authorize_to_you text.
        assertEquals(Arrays.asList(owner + app.getString(R.string.authorize_to_you)), pushesTo(friend));
        // Back on the list, the vehicle now names the user it is shared with.
        management.pause().resume();
        // The list must reload for the share to appear; the wait checks that group 0 now has
        // exactly one child.
        TestSupport.idleUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == 1);
        expand(list, 0);
        assertEquals(Arrays.asList(mac, friend), texts(list));
    }

    @Test
    public void cancellingAShareFromItsDialogRemovesTheUser() {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        String friend = Riders.newTel();
        Riders.register(friend);
        Riders.authorize(token, owner, mac, friend);
        ExpandableListView list = openList(Robolectric.buildActivity(VehicleManagementActivity.class).setup());
        TestSupport.idleUntil(() -> list.getExpandableListAdapter() != null);
        expand(list, 0);

        // Row 1 is the first shared user under the expanded group 0; row 0 is the vehicle itself.
        list.getChildAt(1).findViewById(R.id.id_cancel_authorized_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog names the user by phone number, formatted into
        // is_cancel_authorize.
        assertEquals(app.getString(R.string.is_cancel_authorize, friend),
                ((TextView) dialog.findViewById(R.id.id_unauthorize_nickname_tv)).getText().toString());
        dialog.findViewById(R.id.id_cancel_authorize_tv).performClick();
        TestSupport.awaitToast(app.getString(R.string.cancel_authorize_success));

        // Both sides must drop the share: the list after it reloads, and the server, whose
        // authorizeList read with the friend's number comes back empty.
        TestSupport.idleUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 0);
        assertEquals(0, Riders.deviceList(token, friend).getAsJsonArray("authorizeList").size());
    }

    @Test
    public void anUnreachableServerClosesTheCancelDialogAndKeepsTheShare() throws Exception {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        String friend = Riders.newTel();
        Riders.register(friend);
        Riders.authorize(token, owner, mac, friend);
        ExpandableListView list = openList(Robolectric.buildActivity(VehicleManagementActivity.class).setup());
        TestSupport.idleUntil(() -> list.getExpandableListAdapter() != null);
        expand(list, 0);
        // The app is aimed at an address where nothing listens only after the list has loaded.
        // That way loading succeeds and only the cancel request fails.
        TestSupport.pointAppAt("http://127.0.0.1:1/");

        list.getChildAt(1).findViewById(R.id.id_cancel_authorized_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_cancel_authorize_tv).performClick();
        TestSupport.awaitToast(app.getString(R.string.net_error));

        // The error toast alone is not the whole outcome: the dialog must also be dismissed, and
        // the server must still hold the one share.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Riders.deviceList(token, friend).getAsJsonArray("authorizeList").size());
    }

    @Test
    public void sharingOverAnUnreachableServerClosesTheDialogAndStays() throws Exception {
        // No binding or registration is made here, because the request fails before reaching any
        // server; the MAC and number need not exist.
        TestSupport.pointAppAt("http://127.0.0.1:1/");
        VehicleAuthorizeActivity share = Robolectric.buildActivity(VehicleAuthorizeActivity.class,
                new Intent(app, VehicleAuthorizeActivity.class).putExtra("mac", Riders.newMac())).setup().get();
        ((EditText) share.findViewById(R.id.id_authorize_number_et)).setText(Riders.newTel());
        share.findViewById(R.id.id_authorize_btn).performClick();
        TestSupport.awaitToast(app.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed share leaves the screen open, unlike a successful one, which finishes it.
        assertFalse(share.isFinishing());
    }

    @Test
    public void aShareWhosePushCannotGoOutClosesTheDialog() throws Exception {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        String friend = Riders.newTel();
        Riders.register(friend);
        // Only the push call is made to fail. The share request itself still reaches the server,
        // as the final count of one confirms.
        TestSupport.changeDeviceCall("startPush", call -> Observable.error(new ConnectException("Failed to connect")));
        VehicleAuthorizeActivity share = Robolectric.buildActivity(VehicleAuthorizeActivity.class,
                new Intent(app, VehicleAuthorizeActivity.class).putExtra("mac", mac)).setup().get();
        ((EditText) share.findViewById(R.id.id_authorize_number_et)).setText(friend);
        share.findViewById(R.id.id_authorize_btn).performClick();
        TestSupport.awaitToast(app.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Riders.deviceList(token, friend).getAsJsonArray("authorizeList").size());
    }

    @Test
    public void sharingRefusesAnEmptyNumberAndShowsTheServersRefusal() {
        String mac = Riders.newMac();
        Riders.bind(token, owner, mac);
        VehicleAuthorizeActivity share = Robolectric.buildActivity(VehicleAuthorizeActivity.class,
                new Intent(app, VehicleAuthorizeActivity.class).putExtra("mac", mac)).setup().get();

        // With the number field left empty, the screen refuses locally and shows
        // phone_number_not_null.
        share.findViewById(R.id.id_authorize_btn).performClick();
        TestSupport.idleFor(200);
        assertEquals(app.getString(R.string.phone_number_not_null), TestSupport.latestToast());
        // The loading dialog opens just before the request goes out: none means nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());

        // This number was never registered, so the server refuses it and its message is expected
        // verbatim as the toast. The screen stays open, the loading dialog closes and no push goes
        // out.
        String stranger = Riders.newTel();
        ((EditText) share.findViewById(R.id.id_authorize_number_et)).setText(stranger);
        share.findViewById(R.id.id_authorize_btn).performClick();
        TestSupport.awaitToast("被授权的手机号未注册");
        assertFalse(share.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pushesTo(stranger).isEmpty());
    }

    private static ExpandableListView openList(ActivityController<VehicleManagementActivity> controller) {
        // Only looks up the list view; it does not wait for the list to load.
        return controller.get().findViewById(R.id.id_expandlv);
    }

    /** Taps the group row, as a finger on it would. */
    private static void expand(ExpandableListView list, int group) {
        // Maps the group index to its flat position, which counts expanded children above it, then
        // to an index among laid-out rows. For example, group 1 below an expanded group 0 with two
        // children sits at flat position 3.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Gives the expansion 100 ms to lay out its child rows before the assert and before texts
        // reads them.
        TestSupport.idleFor(100);
        assertTrue(list.isGroupExpanded(group));
    }

    /** What the list shows, top to bottom: each vehicle's MAC and each shared user's phone. */
    private static List<String> texts(ExpandableListView list) {
        List<String> texts = new ArrayList<>();
        // Only rows currently laid out are read, so every expected row must fit within the list's
        // visible area.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView mac = row.findViewById(R.id.id_authorize_imei_tv);
            TextView tel = row.findViewById(R.id.id_authorized_tel_tv);
            // A vehicle row has the MAC view and a user row has the phone view. A row with neither
            // would throw a NullPointerException here.
            texts.add((mac != null ? mac : tel).getText().toString());
        }
        return texts;
    }

    /** The content of each push the stand-in sent to the number. */
    private static List<String> pushesTo(String tel) {
        List<String> contents = new ArrayList<>();
        // Walks every push the server has recorded and keeps those whose alias equals the number,
        // in the order recorded.
        for (PushGateway.Push push : TestSupport.server().push().pushes()) {
            if (tel.equals(push.alias)) {
                contents.add(push.content);
            }
        }
        return contents;
    }
}
