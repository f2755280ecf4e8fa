package org.briradex.aepslib;

import static com.payment.blinkpe.TestBackend.awaitValue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import backend.AepsLibEndpoints;
import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.TestBackend;
import host.RdServiceDevice;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the AEPS library tests: the backend replacement and the RD-service stand-in running, the hub
 * opened as the app's AEPS tile opens it (after a login), and following the screens the library starts.
 */
public abstract class AepsLibFlow {

    static final String AGENT_MOBILE = "9876543210";
    static final String AGENT_AADHAAR = "999941057058";

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void startDevice() {
        RdServiceDevice.install();
    }

    /** The hub as home's AEPS tile opens it for the logged-in agent, once its configuration has loaded. */
    protected DashboardActivity hub() throws Exception {
        return hub(AGENT_MOBILE, "ravi@123", "246810", "BC1010001");
    }

    /** The hub of the agent with that login (otp "" when none is asked), once its BC id shows. */
    protected DashboardActivity hub(String mobile, String password, String otp, String bcId) throws Exception {
        backend.login(mobile, password, otp);
        MainActivityMintra home = Robolectric.buildActivity(MainActivityMintra.class).setup().get();
        home.findViewById(com.payment.blinkpe.R.id.linearAeps).performClick();
        DashboardActivity hub = next(DashboardActivity.class);
        TextView agent = hub.findViewById(R.id.tv_agent_details);
        awaitValue(() -> agent.getText().toString().contains(bcId) ? agent : null);
        return hub;
    }

    /** The next activity of the given class the app starts (other starts before it are skipped). */
    protected <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = awaitValue(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
            }
            return null;
        });
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity started for a result by screen, of the given class (e.g. a bank list). */
    protected IntentForResult nextForResult(Activity screen, Class<?> type) throws Exception {
        return awaitValue(() -> {
            for (IntentForResult i; (i = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName())) return i;
            }
            return null;
        });
    }

    /** The customer's mobile typed on the next screen of that class, which then proceeds. */
    protected void customerMobile(Class<? extends Activity> type, String mobile) throws Exception {
        Activity screen = next(type);
        type(screen, R.id.edit_mobile_verify, mobile);
        screen.findViewById(R.id.btn_proceed).performClick();
    }

    /** Opens the screen's bank list (an activity of that class), picks its first bank and hands the choice back. */
    protected void pickFirstBank(Activity screen, Class<? extends Activity> type) throws Exception {
        screen.findViewById(R.id.BankLayout).performClick();
        IntentForResult asked = nextForResult(screen, type);
        Activity banks = Robolectric.buildActivity(type, asked.intent).setup().get();
        ListView list = banks.findViewById(R.id.listView);
        awaitValue(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null);
        list.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(asked.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    /** Ticks the consent sheet and submits it; the RD-service stand-in answers the captures that follow. */
    protected void consentAndScan(Activity screen) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.consentPermission)).setChecked(true);
        sheet.findViewById(R.id.consentSubmitButton).performClick();
        scan(screen);
    }

    /** Answers the RD-service intents the screen has started. */
    protected void scan(Activity screen) {
        RdServiceDevice device = new RdServiceDevice();
        for (IntentForResult asked; (asked = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            Instrumentation.ActivityResult r = device.answer(asked.intent);
            if (r != null) shadowOf(screen).receiveResult(asked.intent, r.getResultCode(), r.getResultData());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OTP of the last text sent to a mobile number. */
    protected String otpSentTo(String mobile) {
        Matcher m = Pattern.compile("\\d{6,7}").matcher(AepsLibEndpoints.lastSms(backend.server(), mobile));
        return m.find() ? m.group() : "";
    }

    /** The text of the snackbar shown on the screen, waiting for it to appear. */
    protected String snackbar(Activity screen) throws Exception {
        return awaitValue(() -> {
            TextView t = find(screen.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
            return t == null ? null : t.getText().toString();
        });
    }

    private static TextView find(View v, int id) {
        if (v.getId() == id && v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), id);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
