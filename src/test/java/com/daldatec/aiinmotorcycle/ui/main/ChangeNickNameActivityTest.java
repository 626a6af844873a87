/*
 * Tests ChangeNickNameActivity: a nickname changed after login shows on the Mine tab, an empty one
 * is refused without a request, and an unreachable server closes the dialog and keeps the screen.
 * The @After points the app back at the test server, since the last test leaves BaseApi's shared
 * APIs built for another address.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import static com.daldatec.aiinmotorcycle.ui.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.AccountSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivityTest {

    @Before
    public void pointAppAtServer() {
        TestSupport.server();
    }

    @After
    public void pointAppBackAtServer() throws Exception {
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void changeTheNicknameFromTheMineTabAndSeeItThere() throws Exception {
        String tel = Riders.newTel();
        Riders.register(tel);
        // logIn stores the account's tel and token, which the change request made from the opened
        // screen then runs with.
        ActivityController<MainActivity> main = AccountSupport.openMineTab(AccountSupport.logIn(tel, Riders.PASSWORD));
        main.get().findViewById(R.id.id_change_nickname_rl).performClick();
        Intent toChange = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChangeNickNameActivity.class.getName(), toChange.getComponent().getClassName());

        // MainActivity is paused and stopped while the change screen is in front, then restarted
        // and resumed after it finishes, as when a user comes back; the nickname is read after
        // that.
        main.pause().stop();
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class, toChange).setup().get();
        type(activity, R.id.id_change_nickname_et, "追风骑士");
        // The submit button of this screen has the id id_bind_vehicle_btn.
        activity.findViewById(R.id.id_bind_vehicle_btn).performClick();
        TestSupport.idleUntil(activity::isFinishing);
        main.restart().resume();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("追风骑士", ((TextView) main.get().findViewById(R.id.id_mine_nickname_tv)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefusedBeforeAnythingIsSent() {
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        activity.findViewById(R.id.id_bind_vehicle_btn).performClick();
        TestSupport.idleFor(300);

        assertEquals(activity.getString(R.string.nickname_not_null), TestSupport.latestToast());
        // No dialog exists at all, which shows nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerClosesTheDialogAndKeepsTheScreen() throws Exception {
        // Loopback port 1 makes the request fail, so the net_error toast is awaited.
        TestSupport.pointAppAt("http://127.0.0.1:1/");
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        type(activity, R.id.id_change_nickname_et, "追风骑士");
        activity.findViewById(R.id.id_bind_vehicle_btn).performClick();
        TestSupport.awaitToast(activity.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
