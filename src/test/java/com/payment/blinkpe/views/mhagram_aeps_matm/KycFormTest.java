/*
 * Runs the two-page AEPS KYC flow from the home screen against TestBackend. The header item at
 * position 3 opens HandlerActivity, which starts KYCActivityFormOne and finishes. Page one's
 * Proceed starts page two for a result, and page two submits the form and finishes. Its result is
 * fed back to page one by hand. Reopening the item afterwards shows the pending state in
 * HandlerActivity and starts no form. A second test covers how a missing or blank pincode is
 * refused.
 */
package com.payment.blinkpe.views.mhagram_aeps_matm;

import static com.payment.blinkpe.TestBackend.await;
import static com.payment.blinkpe.TestBackend.open;
import static com.payment.blinkpe.TestBackend.started;
import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormOne;
import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormTwo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Home's "M2 Aeps": the two-page KYC form is sent, and once sent its pending state is shown instead. */
@RunWith(RobolectricTestRunner.class)
public class KycFormTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /** Home's "M2 Aeps" item: the HandlerActivity it opens. */
    private HandlerActivity m2Aeps(MainActivityMintra home) throws Exception {
        // Clearing the queue makes started(home) return the intent from this click. m2Aeps is
        // called twice per test, so an older intent could otherwise be read.
        shadowOf(home).clearNextStartedActivities();
        RecyclerView list = home.findViewById(R.id.headerList);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        return open(started(home));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Page one's Proceed: page two, opened with the intent page one sent. */
    private static KYCActivityFormTwo pageTwo(KYCActivityFormOne one, IntentForResult[] sent) throws Exception {
        one.findViewById(R.id.btnProceed).performClick();
        // The request intent goes into the caller's array because the caller needs it later to
        // hand page two's result back to page one.
        sent[0] = shadowOf(one).getNextStartedActivityForResult();
        return open(sent[0].intent);
    }

    @Test
    public void theKycIsSentFromM2AepsAndThenShownPending() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = Robolectric.buildActivity(MainActivityMintra.class).setup().get();
        HandlerActivity handler = m2Aeps(home);
        KYCActivityFormOne one = open(waitForStart(handler));
        // HandlerActivity finishes as soon as it has started page one.
        assertTrue(handler.isFinishing());
        type(one, R.id.etFirstName, "Ravi");
        type(one, R.id.etLastName, "Kumar");
        IntentForResult[] sent = new IntentForResult[1];
        KYCActivityFormTwo two = pageTwo(one, sent);
        type(two, R.id.etShopName, "Ravi Mobile Point");
        type(two, R.id.etShopType, "Mobile shop");
        type(two, R.id.etPan, "ABCDE1234F");
        type(two, R.id.etPincode, "411001");
        two.findViewById(R.id.btnProceed).performClick();
        // Submission is asynchronous, and page two finishes only after the backend accepts the
        // form.
        await(two::isFinishing);
        assertEquals("AEPS KYC of Ravi Kumar (Ravi Mobile Point) submitted, pending verification",
                ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities on its own. Page two's result code
        // and intent are given to page one, which then finishes as well.
        shadowOf(one).receiveResult(sent[0].intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());

        HandlerActivity again = m2Aeps(home);
        TextView state = again.findViewById(R.id.noData);
        await(() -> state.getText().toString().endsWith("is pending verification"));
        assertTrue(state.getText().toString().startsWith("Your AEPS KYC of Ravi Kumar (Ravi Mobile Point), submitted on "));
        // With a KYC already pending, the second visit starts nothing and HandlerActivity stays
        // open to show the state.
        assertNull(started(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aMissingPincodeIsRefusedAndThePageStays() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        // Page one is built directly with these extras, skipping the home screen and
        // HandlerActivity.
        Intent intent = new Intent().putExtra("appUserId", "101").putExtra("type", "aeps");
        KYCActivityFormOne one = Robolectric.buildActivity(KYCActivityFormOne.class, intent).setup().get();
        KYCActivityFormTwo two = pageTwo(one, new IntentForResult[1]);
        type(two, R.id.etShopName, "Ravi Mobile Point");
        type(two, R.id.etShopType, "Mobile shop");
        type(two, R.id.etPan, "ABCDE1234F");
        two.findViewById(R.id.btnProceed).performClick();
        // An empty pincode is caught on the Proceed click itself with a field error, before the
        // server refusal below.
        assertEquals("This is field is required", ((EditText) two.findViewById(R.id.etPincode)).getError().toString());
        // blank to the server: it refuses, and the page stays
        type(two, R.id.etPincode, "   ");
        two.findViewById(R.id.btnProceed).performClick();
        await(() -> "Please enter the pincode".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
    }
}
