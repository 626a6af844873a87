/*
 * Logs in through LoginActivity in three cases: right credentials against the test server, a wrong
 * password, and a port nothing listens on. The success case checks what the app stored in SPUtils
 * (nickname, tel, token) and what MainActivity's Mine tab then shows. Each failure case checks
 * that the dialog closed, the screen stayed, no activity started, and the toast shown is the
 * expected one.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import static com.daldatec.aiinmotorcycle.ui.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.AccountSupport;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Logging in against the server stand-in, and against no server at all. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityServerTest {

    /**
     * pointAppAt runs both before and after each test because it clears BaseApi's static Retrofit
     * APIs, which every test in the JVM shares; the closed-port test below points them elsewhere.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @After
    public void pointAppBackAtServer() throws Exception {
        TestSupport.pointAppAt(TestSupport.server().url());
    }

    @Test
    public void logInStoresNicknameTelAndTokenAndOpensMain() throws Exception {
        String tel = Riders.newTel();
        Riders.register(tel);
        Context app = RuntimeEnvironment.getApplication();

        Intent main = AccountSupport.logIn(tel, Riders.PASSWORD);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A new account's nickname is its number.
        assertEquals(tel, SPUtils.getString(app, "nickname", null));
        assertEquals(tel, SPUtils.getString(app, "tel", null));
        assertFalse(SPUtils.getAccessToken(app).isEmpty());
        // MainActivity shows what was stored: the Mine tab has the nickname and the masked number.
        MainActivity activity = AccountSupport.openMineTab(main).get();
        assertEquals(tel, ((TextView) activity.findViewById(R.id.id_mine_nickname_tv)).getText().toString());
        // The number is masked as its first 3 digits, four asterisks, then digits 7 onward:
        // 13800001234 shows as 138****1234.
        assertEquals(tel.substring(0, 3) + "****" + tel.substring(7),
                ((TextView) activity.findViewById(R.id.id_tel_tv)).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        String tel = Riders.newTel();
        Riders.register(tel);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.id_login_phone_number_et, tel);
        // "ride2025" differs from Riders.PASSWORD, which the register test's mismatch check relies
        // on too.
        type(activity, R.id.id_login_password_et, "ride2025");
        activity.findViewById(R.id.id_login_btn).performClick();
        TestSupport.awaitToast("密码错误");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty token means the failed login stored nothing.
        assertEquals("", SPUtils.getAccessToken(activity));
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheNetworkError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free loopback port from the system; closing the socket at the end
        // of the try leaves that port with nothing listening, so the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // pointAppAt also drops the cached APIs, so the next request is built for the closed port.
        TestSupport.pointAppAt("http://127.0.0.1:" + closedPort + "/");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.id_login_phone_number_et, Riders.newTel());
        type(activity, R.id.id_login_password_et, Riders.PASSWORD);
        activity.findViewById(R.id.id_login_btn).performClick();
        TestSupport.awaitToast(activity.getString(R.string.net_error));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
