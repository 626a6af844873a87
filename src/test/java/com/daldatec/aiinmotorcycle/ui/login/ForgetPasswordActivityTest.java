/*
 * Drives the forgot-password screen against the server TestSupport starts. One test runs the full
 * path: it registers a number through Riders, opens the reset screen from the login link, and
 * reads the SMS code from the server's record. It then sets a new password and proves it works by
 * logging in with it. The other test taps reset once per missing or bad field and reads the toast
 * after each tap, so the order of the screen's checks shows, and it ends by checking that no
 * dialog opened.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import static com.daldatec.aiinmotorcycle.ui.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.AccountSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * TestSupport.server() only starts the server once per JVM and sets the URL property; it does
     * not drop BaseApi's cached APIs, so this class relies on other tests pointing the app back
     * when they end.
     */
    @Before
    public void pointAppAtServer() {
        TestSupport.server();
    }

    @Test
    public void resetThePasswordWithTheSmsCodeThenLogInWithIt() throws Exception {
        String tel = Riders.newTel();
        // The account must exist before the reset, or the server has no password to change.
        Riders.register(tel);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.id_login_forget_password_tv).performClick();
        // The intent LoginActivity started is reused to build the reset screen, so it gets
        // whatever extras the login screen put in it.
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), toReset.getComponent().getClassName());
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, toReset).setup().get();

        type(activity, R.id.id_reset_number_et, tel);
        activity.findViewById(R.id.id_reset_password_get_verification_code_btn).performClick();
        // Waiting for the sent toast means the server has answered the code request, so its SMS
        // record holds the code read on the next line.
        TestSupport.awaitToast(activity.getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
        type(activity, R.id.id_reset_password_get_verification_code_et, TestSupport.server().sms().lastCode(tel));
        type(activity, R.id.id_reset_password_et, "moto2025");
        type(activity, R.id.id_reset_confirm_password_et, "moto2025");
        activity.findViewById(R.id.id_reset_btn).performClick();
        // idleUntil runs the main looper in 50 ms steps until the reset screen finishes, and fails
        // after 10 s of wall time.
        TestSupport.idleUntil(activity::isFinishing);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The toast here is the text the server's success path leads to, compared as it stands
        // rather than as a string resource.
        assertEquals("密码修改成功", TestSupport.latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reaching MainActivity with the new password shows the server stored it, not just that
        // the screen closed.
        assertEquals(MainActivity.class.getName(), AccountSupport.logIn(tel, "moto2025").getComponent().getClassName());
    }

    @Test
    public void resetChecksRunInTheCodesOrderAndSendNothingUntilAllPass() {
        // Built with no intent, since the checks only read the typed fields.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        // Each step fixes the field that failed and taps again, so each toast names the next check
        // in order: "1700000" has 7 digits against the 11 needed, and "12345" has 5 characters
        // against 6.
        expectToast(activity, R.string.phone_number_not_null);
        type(activity, R.id.id_reset_number_et, "1700000");
        expectToast(activity, R.string.phone_number_length_is_less_than_eleven);
        type(activity, R.id.id_reset_number_et, Riders.newTel());
        expectToast(activity, R.string.verification_code_not_null);
        type(activity, R.id.id_reset_password_get_verification_code_et, "12345");
        expectToast(activity, R.string.verification_code_length_is_less_than_six);
        type(activity, R.id.id_reset_password_get_verification_code_et, "123456");
        expectToast(activity, R.string.password_not_null);
        type(activity, R.id.id_reset_password_et, "motomoto");
        // "motomoto" is letters only and "20252025" digits only, so both fail the
        // letters-and-numbers rule; "moto2025" passes it and then fails only on not matching
        // "moto2026".
        expectToast(activity, R.string.password_should_contain_letters_and_numbers);
        type(activity, R.id.id_reset_password_et, "20252025");
        expectToast(activity, R.string.password_should_contain_letters_and_numbers);
        type(activity, R.id.id_reset_password_et, "moto2025");
        type(activity, R.id.id_reset_confirm_password_et, "moto2026");
        expectToast(activity, R.string.password_confirm_password_not_equal);

        // The resetting dialog opens just before the request goes out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Taps reset and waits out its 200 ms delay: the check that fails shows its toast. */
    private static void expectToast(ForgetPasswordActivity activity, int message) {
        activity.findViewById(R.id.id_reset_btn).performClick();
        // Advancing the looper clock 300 ms runs the check the tap posted with its 200 ms delay,
        // so its toast exists before it is read.
        TestSupport.idleFor(300);
        assertEquals(activity.getString(message), TestSupport.latestToast());
    }
}
