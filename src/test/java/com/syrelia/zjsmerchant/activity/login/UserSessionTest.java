/*
 * Drives one merchant session through Robolectric: credentials typed on the login screen make the
 * push agent hold the alias "U10001" under the type "ZSD-ZJS", and signing out from the profile
 * tab's confirmation dialog clears that alias and starts the login screen again.
 */
package com.syrelia.zjsmerchant.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.utils.SharedPrefUtil;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The device's push alias is the merchant's userCode from log-in to log-out. */
public class UserSessionTest extends AppTest {

    @Test
    public void logInAddsThePushAliasAndLogOutRemovesIt() {
        // The firstOpen preference is stored before launching, so the launched activity can be
        // taken to be the login screen.
        SharedPrefUtil.putString(RuntimeEnvironment.getApplication(), "firstOpen", "haveOpen");
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.cetPhone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.cetPwd)).setText("123456");
        click(login, R.id.btnLogin);
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // The same push agent instance is kept and read again after log-out.
        assertEquals("U10001", push.getAlias("ZSD-ZJS"));

        MainActivity main = next(login);
        click(main, R.id.tv_wode);
        click(main, R.id.btnSignOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the dialog's button run before the alias and the next started
        // activity are read.
        settle();
        assertNull(push.getAlias("ZSD-ZJS"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
