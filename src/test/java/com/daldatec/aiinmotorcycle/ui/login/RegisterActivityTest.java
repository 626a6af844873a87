/*
 * Tests RegisterActivity against the test server. The main path opens the screen from the login
 * link, requests a code, and checks the countdown on the code button. It then registers with the
 * code from the server's SMS record and logs in with the new account. Another test taps register
 * once per bad field to show the order of the checks; others check a wrong code refused by the
 * server and the service-agreement link.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import static com.daldatec.aiinmotorcycle.ui.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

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
public class RegisterActivityTest {

    @Before
    public void pointAppAtServer() {
        TestSupport.server();
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() {
        String tel = Riders.newTel();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.id_login_register_tv).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        // The intent LoginActivity started is passed in, so the register screen is built as the
        // login link opens it.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        type(activity, R.id.id_register_number_et, tel);
        Button getCode = activity.findViewById(R.id.id_register_get_verification_code_btn);
        getCode.performClick();
        // Running the tasks already posted lets the countdown's first tick set the button text
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The 60 s countdown locks the button at once, before the server answers.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // The code is only read after the sent toast, once the server has answered the code
        // request.
        TestSupport.awaitToast(activity.getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));

        type(activity, R.id.id_register_verification_code_et, TestSupport.server().sms().lastCode(tel));
        type(activity, R.id.id_register_password_et, Riders.PASSWORD);
        type(activity, R.id.id_register_confirm_password_et, Riders.PASSWORD);
        // One click checks the agreement box; without it register stops at the please-agree check,
        // as the order test shows.
        activity.findViewById(R.id.id_register_agree_cb).performClick();
        activity.findViewById(R.id.id_register_btn).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logging in with the new number and Riders.PASSWORD shows the account exists on the
        // server.
        assertEquals(MainActivity.class.getName(), AccountSupport.logIn(tel, Riders.PASSWORD).getComponent().getClassName());

        // Advancing the looper clock 60 s runs the rest of the countdown, after which the button
        // shows its label again and takes clicks.
        TestSupport.idleFor(60_000);
        assertEquals(activity.getString(R.string.get_verification_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void registerChecksRunInTheCodesOrderAndSendNothingUntilAllPass() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // Each fixed field moves the failure to the next check: "1700000" is 7 digits,
        // "1700000000a" is 11 characters with a letter, and the code "123456" passes the code
        // check.
        expectToast(activity, R.string.phone_number_not_null);
        type(activity, R.id.id_register_number_et, "1700000");
        expectToast(activity, R.string.phone_number_length_is_less_than_eleven);
        type(activity, R.id.id_register_number_et, "1700000000a");
        expectToast(activity, R.string.phone_numbers_can_only_be_numbers);
        type(activity, R.id.id_register_number_et, Riders.newTel());
        expectToast(activity, R.string.verification_code_not_null);
        type(activity, R.id.id_register_verification_code_et, "123456");
        // "ride1" has 5 characters against 6, "ridemoto" is letters only and "20242024" digits
        // only.
        type(activity, R.id.id_register_password_et, "ride1");
        expectToast(activity, R.string.password_length_is_less_than_six);
        type(activity, R.id.id_register_password_et, "ridemoto");
        expectToast(activity, R.string.password_should_contain_letters_and_numbers);
        type(activity, R.id.id_register_password_et, "20242024");
        expectToast(activity, R.string.password_should_contain_letters_and_numbers);
        type(activity, R.id.id_register_password_et, Riders.PASSWORD);
        // The confirm field has its own format check: "ridemoto" fails it, "ride2025" passes it
        // but differs from Riders.PASSWORD, and only then is the unchecked agreement box reported.
        type(activity, R.id.id_register_confirm_password_et, "ridemoto");
        expectToast(activity, R.string.confirm_password_should_contain_letters_and_numbers);
        type(activity, R.id.id_register_confirm_password_et, "ride2025");
        expectToast(activity, R.string.password_confirm_password_not_equal);
        type(activity, R.id.id_register_confirm_password_et, Riders.PASSWORD);
        expectToast(activity, R.string.please_agree_to_the_service_agreement);

        // The registering dialog opens just before the request goes out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() {
        String tel = Riders.newTel();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.id_register_number_et, tel);
        activity.findViewById(R.id.id_register_get_verification_code_btn).performClick();
        TestSupport.awaitToast(activity.getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
        // The real code is read only to pick one that differs from it: "000001" if it is "000000",
        // else "000000".
        String code = TestSupport.server().sms().lastCode(tel);

        type(activity, R.id.id_register_verification_code_et, code.equals("000000") ? "000001" : "000000");
        type(activity, R.id.id_register_password_et, Riders.PASSWORD);
        type(activity, R.id.id_register_confirm_password_et, Riders.PASSWORD);
        activity.findViewById(R.id.id_register_agree_cb).performClick();
        activity.findViewById(R.id.id_register_btn).performClick();
        // The server's refusal text is compared as it stands.
        TestSupport.awaitToast("验证码错误");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAgreementLinkShowsTheServiceAgreement() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.id_register_service_agree_tv).performClick();
        Intent toAgreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceAgreeActivity.class.getName(), toAgreement.getComponent().getClassName());

        ServiceAgreeActivity agreement = Robolectric.buildActivity(ServiceAgreeActivity.class, toAgreement).setup().get();
        TextView text = agreement.findViewById(R.id.id_service_agree_tv);
        assertEquals(agreement.getString(R.string.service_agree), text.getText().toString());
        // The back row finishes the agreement screen at once, with no looper run needed.
        agreement.findViewById(R.id.id_service_agree_back_ll).performClick();
        assertTrue(agreement.isFinishing());
    }

    /** Taps register and waits out its 200 ms delay: the check that fails shows its toast. */
    private static void expectToast(RegisterActivity activity, int message) {
        // The 300 ms idle covers the 200 ms delay after the tap before the checks run.
        activity.findViewById(R.id.id_register_btn).performClick();
        TestSupport.idleFor(300);
        assertEquals(activity.getString(message), TestSupport.latestToast());
    }
}
