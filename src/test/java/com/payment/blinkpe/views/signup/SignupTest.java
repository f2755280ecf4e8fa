/*
 * Walks the sign-up path under Robolectric against the TestBackend rule: the login screen's link,
 * page one with a role loaded from the server, page two, and for a paid role the payment page.
 * Each screen is only recorded when started, so the helpers build the next one from its captured
 * intent and pass results back by hand, from page two to page one and from page one to the login
 * screen, as the system would when each finishes. The three tests cover a free role that can then
 * sign in, a paid role refused until payment succeeds, and a mobile number already registered. The
 * payment test switch is turned off after every test so a paid outcome does not carry over.
 */
package com.payment.blinkpe.views.signup;

import static com.payment.blinkpe.TestBackend.await;
import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.login.LoginActivity;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmPaymentPageActivity;
import com.paytm.pgsdk.TransactionManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the login screen's link: roles from the server, both pages, the fee of a paid role. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * These fields are set by submitted and read by backOnLogin, so backOnLogin is only valid
     * after submitted has run in the same test.
     */
    private LoginActivity login;
    private SignupActivity one;
    /**
     * The for-result records of the two hops keep the starting intents, which receiveResult needs
     * to match each reply to its request.
     */
    private IntentForResult toOne, toTwo;

    @After
    public void unpaid() {
        // aPaidRoleIsRefusedUnpaidAndRegisteredOncePaid turns test payments on; turning them off
        // here makes payment pages cancel again in later tests.
        TransactionManager.setTestPayment(false);
    }

    /**
     * The text is set directly on the field, so no key events or input filters are exercised.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Login screen, sign-up link, page one with the server's role at that position, page two filled and submitted. */
    private SignupPageTwo submitted(String mobile, int role) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvSignup).performClick();
        toOne = shadowOf(login).getNextStartedActivityForResult();
        one = Robolectric.buildActivity(SignupActivity.class, toOne.intent).setup().get();
        Spinner roles = one.findViewById(R.id.spnrSlug);
        // The role spinner fills from the server asynchronously; positions 0 and 1 are then a free
        // and a paid role, as the welcome messages show.
        await(() -> roles.getCount() == 2);
        roles.setSelection(role);
        type(one, R.id.etName, "Meena Patil");
        type(one, R.id.etEmail, "meena@shop.example");
        type(one, R.id.etMobile, mobile);
        type(one, R.id.etShop, "Meena Stores");
        type(one, R.id.etPan, "PQRSX1234Z");
        one.findViewById(R.id.btnSubmit).performClick();
        // Submitting page one records a start of page two for a result, which is built here from
        // its intent.
        toTwo = shadowOf(one).getNextStartedActivityForResult();
        SignupPageTwo two = Robolectric.buildActivity(SignupPageTwo.class, toTwo.intent).setup().get();
        type(two, R.id.etAadhar, "999912345678");
        type(two, R.id.etAddress, "3 Lake Road");
        type(two, R.id.etCity, "Pune");
        type(two, R.id.etPincode, "411002");
        type(two, R.id.etState, "Maharashtra");
        // Depending on the role and number, this click leads page two to finish, start the payment
        // page or show a toast; callers wait for whichever they expect.
        two.findViewById(R.id.btnSubmit).performClick();
        return two;
    }

    /** Page two's result goes back through page one to the login screen; returns the toast shown there. */
    private String backOnLogin(SignupPageTwo two) throws Exception {
        // Page two finishes only after the server's reply, so its result is not ready until then.
        await(two::isFinishing);
        // Page two's result goes to page one first, because page one's own result code and intent
        // are read only after it has handled page two's.
        shadowOf(one).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        shadowOf(login).receiveResult(toOne.intent, shadowOf(one).getResultCode(), shadowOf(one).getResultIntent());
        return ShadowToast.getTextOfLatestToast();
    }

    private static void awaitToast(String text) throws Exception {
        // The latest toast must match the whole text exactly, not just contain it.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFreeRoleSignsUpAndTheNewUserSignsIn() throws Exception {
        assertEquals("Welcome Meena Patil, your Retailer account is open. Sign in with your mobile number as the password",
                backOnLogin(submitted("9000012345", 0)));
        type(login, R.id.etUser, "9000012345");
        // The welcome message says the mobile number is the first password, so it is typed in both
        // fields.
        type(login, R.id.etPassword, "9000012345");
        shadowOf(login).clearNextStartedActivities(); // the sign-up pages' starts; the next one is home
        login.findViewById(R.id.btnLogin).performClick();
        // waitForStart waits for the next activity start, which the cleared list makes the home
        // screen.
        assertEquals(MainActivityMintra.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("Meena Patil", PreferenceUtils.getString(login, PreferenceUtils.KEY_NAME));
    }

    @Test
    public void aPaidRoleIsRefusedUnpaidAndRegisteredOncePaid() throws Exception {
        SignupPageTwo two = submitted("9000012345", 1);
        // For the paid role, page two starts the payment page for a result instead of finishing.
        IntentForResult pay = shadowOf(two).getNextStartedActivityForResult();
        Activity unpaid = Robolectric.buildActivity(PaytmPaymentPageActivity.class, pay.intent).setup().get();
        // With test payments off, the payment page shows a cancelled step.
        await(() -> ((TextView) unpaid.findViewById(R.id.steps1)).getText().toString().contains("cancelled"));
        // A cancel with no data is handed back, which page two answers with the fee toast and by
        // staying open.
        shadowOf(two).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        awaitToast("Please pay the registration fee of ₹499.00 first");
        assertFalse(two.isFinishing());

        TransactionManager.setTestPayment(true);
        // Submitting again starts a fresh payment page, which now succeeds and finishes itself.
        two.findViewById(R.id.btnSubmit).performClick();
        pay = shadowOf(two).getNextStartedActivityForResult();
        Activity paid = Robolectric.buildActivity(PaytmPaymentPageActivity.class, pay.intent).setup().get();
        await(paid::isFinishing);
        // The paid page's own result is forwarded, so page two registers the account and then
        // finishes.
        shadowOf(two).receiveResult(pay.intent, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        assertEquals("Welcome Meena Patil, your Distributor account is open. Sign in with your mobile number as the password",
                backOnLogin(two));
    }

    @Test
    public void aRegisteredMobileIsRefused() throws Exception {
        // This number is already registered with the backend, so page two shows the refusal and
        // stays open.
        SignupPageTwo two = submitted("9876543210", 0);
        awaitToast("The mobile number 9876543210 is already registered");
        assertFalse(two.isFinishing());
    }
}
