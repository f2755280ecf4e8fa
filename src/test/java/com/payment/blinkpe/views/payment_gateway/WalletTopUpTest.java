/*
 * Checks wallet payments against TestBackend. The tests cover paying a service fee from the
 * wallet, loading money through the Paytm and Razorpay pages, the online top-up request that opens
 * a WebView, and an amount limit on AddWalletAmount. The two gateway SDKs are put into a paid test
 * mode with static flags, which are cleared after every test. The helpers read page status text
 * and ask the backend directly for service fee states.
 */
package com.payment.blinkpe.views.payment_gateway;

import static com.payment.blinkpe.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.payment.blinkpe.BuyService;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.views.online.LoadMoneyAmountActivity;
import com.payment.blinkpe.views.online.LoadOnlineMoneyActivity;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmPaymentPageActivity;
import com.payment.blinkpe.views.payment_gateway.rajorpay.RazorPaymentPageActivity;
import com.paytm.pgsdk.TransactionManager;
import com.razorpay.Checkout;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Service fees, gateway wallet loads and the online top-up request against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
    }

    @After
    public void stop() {
        // The test-payment flags are static, so clearing them keeps one test's paid mode from
        // carrying into the next.
        TransactionManager.setTestPayment(false);
        Checkout.setTestPayment(false);
    }

    @Test
    public void walletPaidServiceFeeUnblocksTheServiceAtHome() throws Exception {
        // The "upi_service" fee reads "no" before the purchase and "yes" after it.
        assertEquals("no", fee("upi_service"));
        Intent intent = new Intent(context, BuyService.class)
                .putExtra("service", "UPI Service").putExtra("serviceId", "1").putExtra("amount", "199");
        BuyService screen = Robolectric.buildActivity(BuyService.class, intent).setup().get();
        ((RadioButton) screen.findViewById(R.id.rbWallet)).setChecked(true);
        screen.findViewById(R.id.btnProceed).performClick();
        await(screen::isFinishing);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("activated"));
        assertEquals("yes", fee("upi_service"));
        // The balance after paying is 1520.5 - 199 = 1321.5.
        assertEquals(1321.5, backend.mainWallet(), 0.001);
    }

    @Test
    public void paytmLoadThatTheSdkReportsPaidCreditsTheWallet() throws Exception {
        // With test payment on, the Paytm SDK reports the order paid, and the page stays open to
        // show the credit.
        TransactionManager.setTestPayment(true);
        Activity page = open(PaytmPaymentPageActivity.class, "500");
        await(() -> status(page).contains("added to your wallet"));

        assertFalse(page.isFinishing());
        // The balance after loading is 1520.5 + 500 = 2020.5.
        assertEquals(2020.5, backend.mainWallet(), 0.001);
    }

    @Test
    public void unpaidPaytmOrderLeavesTheWalletAsItWas() throws Exception {
        Activity page = open(PaytmPaymentPageActivity.class, "500");
        // With the flag off the order ends cancelled. The first line of steps1 reads "Order Id :
        // <id>", which gives the order id.
        await(() -> steps(page).contains("cancelled"));
        String orderId = steps(page).split("\n")[0].replace("Order Id : ", "");

        // Posts loadwallet for that unpaid order directly, with an empty transactionid. The
        // backend's refusal shows that a credit needs a paid order, not just the call.
        JSONObject refused = new JSONObject(backend.post("loadwallet", backend.session() + "&amount=500&txnid=" + orderId + "&transactionid="));
        assertEquals("Payment not received for this order", refused.getString("message"));
        assertEquals(1520.5, backend.mainWallet(), 0.001);
    }

    @Test
    public void razorpayLoadCreditsOnlyWhenPaid() throws Exception {
        Activity unpaid = open(RazorPaymentPageActivity.class, "250");
        // The first load runs with the Razorpay flag still off, so it fails and the balance stays
        // 1520.5.
        await(() -> steps(unpaid).contains("Payment Failed"));
        assertEquals(1520.5, backend.mainWallet(), 0.001);

        Checkout.setTestPayment(true);
        Activity paid = open(RazorPaymentPageActivity.class, "250");
        await(() -> status(paid).contains("added to your wallet"));
        // The balance after loading is 1520.5 + 250 = 1770.5.
        assertEquals(1770.5, backend.mainWallet(), 0.001);
    }

    @Test
    public void topUpRequestOpensThePaymentPageWithTheServersUrl() throws Exception {
        LoadMoneyAmountActivity screen = Robolectric.buildActivity(LoadMoneyAmountActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.etAmount)).setText("1000");
        screen.findViewById(R.id.btnProceed).performClick();
        Intent next = TestBackend.waitForStart(screen);
        assertEquals(LoadOnlineMoneyActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("payment_url");
        // The URL is passed as the assertion message, so a failure shows the value actually
        // received.
        assertTrue(url, url.startsWith("https://partners.example/pg/checkout?order=ONL"));
        LoadOnlineMoneyActivity page = Robolectric.buildActivity(LoadOnlineMoneyActivity.class, next).setup().get();
        // The WebView is expected to load the same URL with its host replaced by the test
        // backend's base URL.
        assertEquals(url.replace("https://partners.example", backend.baseUrl()),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.payment_webview)).getLastLoadedUrl());
    }

    @Test
    public void addMoneyRefusesAnAmountTooLargeForTheGatewayPages() {
        AddWalletAmount screen = Robolectric.buildActivity(AddWalletAmount.class).setup().get();
        TextView amount = screen.findViewById(R.id.etAmount);
        // 5000000000 is larger than Integer.MAX_VALUE (2147483647). The screen answers with the
        // "Please enter amount" field error and starts nothing.
        amount.setText("5000000000");
        screen.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please enter amount", amount.getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- helpers ----

    private Activity open(Class<? extends Activity> page, String amount) {
        // Both gateway pages are opened with these same extras; only the page class and amount
        // change.
        Intent intent = new Intent(context, page).putExtra("amount", amount).putExtra("reason", "Add Money")
                .putExtra("reasonExplain", "Wallet top-up").putExtra("paymentType", "1");
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static String status(Activity a) {
        return ((TextView) a.findViewById(R.id.tvStatus)).getText().toString();
    }

    private static String steps(Activity a) {
        return ((TextView) a.findViewById(R.id.steps1)).getText().toString();
    }

    private String fee(String slug) throws Exception {
        // Finds the fee with this slug in getbalance's "servicefees" array and returns its status.
        // It returns an empty string when no fee has that slug.
        JSONArray fees = new JSONObject(backend.post("getbalance", backend.session())).getJSONArray("servicefees");
        for (int i = 0; i < fees.length(); i++) {
            if (fees.getJSONObject(i).getString("slug").equals(slug)) return fees.getJSONObject(i).getString("status");
        }
        return "";
    }
}
