/*
 * Logs a registered rider in, opens the Mine tab and taps log out, then checks that login opens,
 * the main activity finishes, and the access token is reset to "0" once the home tab's delayed
 * clearing has run. The order matters: the activity must be destroyed and the clock moved past 3 s
 * before the token changes.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.Riders;
import com.daldatec.aiinmotorcycle.TestSupport;
import com.daldatec.aiinmotorcycle.ui.AccountSupport;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void pointAppAtServer() {
        TestSupport.server();
    }

    @Test
    public void logOutFromTheMineTabClearsTheTokenAndOpensLogin() throws Exception {
        String tel = Riders.newTel();
        Riders.register(tel);
        ActivityController<MainActivity> main = AccountSupport.openMineTab(AccountSupport.logIn(tel, Riders.PASSWORD));
        // A real token must be present before logout, otherwise the later "0" would prove nothing.
        assertFalse(SPUtils.getAccessToken(main.get()).isEmpty());

        main.get().findViewById(R.id.id_logout_btn).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        // The system destroys the finished activity; MAIN_LOGOUT has the home tab clear the token 3 s later.
        main.pause().stop().destroy();
        TestSupport.idleFor(3_000);
        // The stored token has to read "0" after logout, not an empty string.
        assertEquals("0", SPUtils.getAccessToken(main.get()));
    }
}
