/*
 * Robolectric tests for how the app starts: the splash screen leading to login, a login refused
 * and then one accepted, the OTP step, and the balances home shows afterwards. loginFromLauncher
 * asserts that with no session the splash starts the login screen, and opens it. A stored user id
 * and token make the splash skip login and go straight home.
 */
package com.payment.blinkpe;

import static com.payment.blinkpe.TestBackend.await;
import static com.payment.blinkpe.TestBackend.open;
import static com.payment.blinkpe.TestBackend.started;
import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.SplashScreen;
import com.payment.blinkpe.views.login.LoginActivity;
import com.payment.blinkpe.views.otpview.OTPValidateAuth;

import in.aabhasjindal.otptextview.OtpTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * With no stored session, the splash's only start has to be the login screen.
     */
    private LoginActivity loginFromLauncher() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = started(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static void login(Activity login, String mobile, String password) {
        ((TextView) login.findViewById(R.id.etUser)).setText(mobile);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = loginFromLauncher();
        login(login, "9876543210", "wrong");
        // The refusal comes in a backend reply, so the toast is awaited before its text is read.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        // A refused login starts no screen.
        assertEquals(null, started(login));
    }

    @Test
    public void rightPasswordGoesThroughTheOtpToHomeWithTheServersBalances() throws Exception {
        LoginActivity login = loginFromLauncher();
        login(login, "9876543210", "ravi@123");
        // The OTP screen starts only after the auth reply; its MSG extra ends with the mobile's
        // last four digits.
        Intent otpIntent = waitForStart(login);
        assertEquals(OTPValidateAuth.class.getName(), otpIntent.getComponent().getClassName());
        assertTrue(otpIntent.getStringExtra("MSG").endsWith("3210"));

        OTPValidateAuth otp = open(otpIntent);
        ((OtpTextView) otp.findViewById(R.id.otp_view)).setOTP("246810");
        otp.findViewById(R.id.btnProceed).performClick();
        Intent homeIntent = waitForStart(otp);
        assertEquals(MainActivityMintra.class.getName(), homeIntent.getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        // the stored login balances are cleared: what home shows comes from its getbalance call
        PreferenceUtils.save(context, PreferenceUtils.KEY_MAIN_WALLET, "");
        PreferenceUtils.save(context, PreferenceUtils.KEY_AEPS_BALANCE, "");
        MainActivityMintra home = open(homeIntent);
        TextView main = home.findViewById(R.id.tvMainBalance);
        // Home's main balance stays empty until the getbalance reply arrives, so the test waits
        // for any text.
        await(() -> main.getText().length() > 0);
        // 1520.50 and 830.00 are Ravi's balances as the backend holds them.
        assertEquals("₹ 1520.50", main.getText().toString());
        assertEquals("₹ 830.00", ((TextView) home.findViewById(R.id.tvAepsBalance)).getText().toString());
    }

    @Test
    public void aSignedInStartGoesStraightHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a stored user id and app token are set, and that is enough for the splash to go
        // straight home and finish itself.
        PreferenceUtils.save(context, PreferenceUtils.KEY_USER_ID, "201");
        PreferenceUtils.save(context, PreferenceUtils.KEY_APP_TOKEN, "token");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(MainActivityMintra.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
