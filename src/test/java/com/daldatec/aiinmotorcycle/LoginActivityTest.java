/*
 * Robolectric tests of the login screen. The first checks that the application class and the
 * launcher intent lead to LoginActivity, that its phone, password and login controls show, and
 * that the base title bar is hidden. The second fills in only the phone number, taps login and
 * checks for the not-null toast, with no dialog opened and no activity started.
 */
package com.daldatec.aiinmotorcycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void appStartsAtItsLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RootApplication);
        // Resolving the launcher through the package manager checks the manifest's launch entry,
        // not just that LoginActivity can be built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives the activity through create, start, post-create and resume and makes it
        // visible, so isShown() reflects a real window.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        View phone = activity.findViewById(R.id.id_login_phone_number_et);
        View password = activity.findViewById(R.id.id_login_password_et);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        assertTrue(activity.findViewById(R.id.id_login_btn).isShown());
        // The base frame's own title bar is hidden: the login layout draws its own.
        assertEquals(View.GONE, activity.findViewById(R.id.base_bar).getVisibility());
    }

    @Test
    public void emptyPhoneOrPasswordShowsIsNotNullAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.id_login_phone_number_et)).setText("13800000000");
        activity.findViewById(R.id.id_login_btn).performClick();
        // The pause comes before the checks, so work posted by the click gets a chance to run
        // first.
        TestSupport.idleFor(300);

        assertEquals(activity.getString(R.string.isnot_null), TestSupport.latestToast());
        // The loading dialog opens just before the request goes out: none means nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
        // No started activity means the click did not lead away from the login screen.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
