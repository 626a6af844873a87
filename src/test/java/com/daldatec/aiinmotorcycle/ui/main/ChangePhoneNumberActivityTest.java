/*
 * Tests ChangePhoneNumberActivity against the test server. After logging in with an old number,
 * the code is requested for a new number and submitted; the test checks that the stored tel
 * becomes the new number and that logging in with it works. A second test shows that a missing
 * code is refused on the device without a request, and that a wrong code is refused by the server
 * with the stored tel left as it was. The third checks the network error path.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import static com.daldatec.aiinmotorcycle.ui.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.AccountSupport;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberActivityTest {

    @Before
    public void pointAppAtServer() {
        TestSupport.server();
    }

    @After
    public void pointAppBackAtServer() throws Exception {
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void changeThePhoneNumberFromTheMineTabThenLogInWithTheNewOne() throws Exception {
        // Two numbers from Riders.newTel; only the old one is registered, and the new one becomes
        // the account's number.
        String oldTel = Riders.newTel();
        String newTel = Riders.newTel();
        Riders.register(oldTel);
        MainActivity main = AccountSupport.openMineTab(AccountSupport.logIn(oldTel, Riders.PASSWORD)).get();
        main.findViewById(R.id.id_change_phone_number_rl).performClick();
        Intent toChange = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePhoneNumberActivity.class.getName(), toChange.getComponent().getClassName());
        ChangePhoneNumberActivity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class, toChange).setup().get();

        type(activity, R.id.id_change_old_phone_number_et, oldTel);
        type(activity, R.id.id_change_new_phone_number_et, newTel);
        activity.findViewById(R.id.id_change_phone_number_get_verification_code_btn).performClick();
        TestSupport.awaitToast(activity.getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
        // The code goes to the new number.
        type(activity, R.id.id_change_phone_number_verification_code_et, TestSupport.server().sms().lastCode(newTel));
        activity.findViewById(R.id.id_change_phone_number_btn).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the change the screen starts LoginActivity and finishes.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored tel is updated to the new number.
        assertEquals(newTel, SPUtils.getString(activity, "tel", null));
        assertEquals(MainActivity.class.getName(), AccountSupport.logIn(newTel, Riders.PASSWORD).getComponent().getClassName());
    }

    @Test
    public void aMissingOrWrongCodeIsRefusedAndTheScreenStays() throws Exception {
        String oldTel = Riders.newTel();
        String newTel = Riders.newTel();
        Riders.register(oldTel);
        // Logging in leaves its own dialog as the latest one, and the change screen reads the
        // stored account from it.
        AccountSupport.logIn(oldTel, Riders.PASSWORD);
        // Kept so that assertSame below shows the change screen opened no dialog of its own.
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        ChangePhoneNumberActivity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        type(activity, R.id.id_change_old_phone_number_et, oldTel);
        type(activity, R.id.id_change_new_phone_number_et, newTel);

        activity.findViewById(R.id.id_change_phone_number_btn).performClick();
        // 300 ms runs the delayed checks after the tap, as the register and reset tests wait.
        TestSupport.idleFor(300);
        assertEquals(activity.getString(R.string.verification_code_not_null), TestSupport.latestToast());
        // The changing dialog opens just before the request goes out.
        assertSame(loginDialog, ShadowDialog.getLatestDialog());

        // No code was sent to the new number, so any code is wrong.
        type(activity, R.id.id_change_phone_number_verification_code_et, "123456");
        activity.findViewById(R.id.id_change_phone_number_btn).performClick();
        // The server's refusal text is compared as it stands.
        TestSupport.awaitToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The old number is still stored, so a refused change leaves the account as it was.
        assertEquals(oldTel, SPUtils.getString(activity, "tel", null));
    }

    @Test
    public void anUnreachableServerClosesTheDialogAndKeepsTheScreen() throws Exception {
        // Loopback port 1 makes the request fail; the @After points the app back.
        TestSupport.pointAppAt("http://127.0.0.1:1/");
        ChangePhoneNumberActivity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        type(activity, R.id.id_change_old_phone_number_et, Riders.newTel());
        type(activity, R.id.id_change_new_phone_number_et, Riders.newTel());
        type(activity, R.id.id_change_phone_number_verification_code_et, "123456");
        activity.findViewById(R.id.id_change_phone_number_btn).performClick();
        TestSupport.awaitToast(activity.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
