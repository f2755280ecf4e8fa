/*
 * Robolectric tests that drive the home screen's tiles, lists and buttons against the rule's
 * backend, and the screens those lead to. A screen whose fee is unpaid opens BuyService first;
 * payFee pays that fee from the wallet and reloads home, and after that the tile opens the real
 * screen. The QR tests pay Sunita's UPI fee and then hand the scanner's result back to home.
 * Further tests cover the quick links for each role, the commission chart from the profit button
 * and setting and checking the lock PIN.
 */
package com.payment.blinkpe;

import static com.payment.blinkpe.TestBackend.await;
import static com.payment.blinkpe.TestBackend.home;
import static com.payment.blinkpe.TestBackend.started;
import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.lockScreenApp.EnterPinActivityLockScreen;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.commission.CommissionAdapter;
import com.payment.blinkpe.views.linkshare.OtherServiceLinkList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been bound, so the
     * position has to be on screen already.
     */
    private static void clickItem(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Takes the next start off the queue; a null extra skips the extra check, so only the class is
     * compared.
     */
    private static void assertOpens(Activity from, String cls, String extra, String value) {
        Intent next = started(from);
        assertEquals(cls, next.getComponent().getClassName());
        if (extra != null) assertEquals(value, next.getStringExtra(extra));
    }

    /** Home sent the user to BuyService for an unpaid fee: pays it from the wallet and reloads home's fees. */
    private static void payFee(MainActivityMintra home, String service, String balanceAfter) throws Exception {
        // The BuyService start must be the next one queued, with the service name home asked for.
        Intent buy = started(home);
        assertEquals(BuyService.class.getName(), buy.getComponent().getClassName());
        assertEquals(service, buy.getStringExtra("service"));
        // The screen is built from the Intent home sent, so it receives the same extras.
        BuyService screen = Robolectric.buildActivity(BuyService.class, buy).setup().get();
        ((android.widget.RadioButton) screen.findViewById(R.id.rbWallet)).setChecked(true);
        screen.findViewById(R.id.btnProceed).performClick();
        // BuyService finishes only after the backend has accepted the payment.
        await(screen::isFinishing);
        // Home is reloaded by hand so that its balance and stored fees are fetched again; the
        // caller passes the balance it expects after the fee.
        home.findViewById(R.id.secReload).performClick();
        TextView balance = home.findViewById(R.id.tvMainBalance);
        await(() -> balance.getText().toString().equals(balanceAfter));
    }

    @Test
    public void tilesAndServiceListsOpenTheirScreens() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = home();
        home.findViewById(R.id.linearMobile).performClick();
        assertOpens(home, "com.payment.blinkpe.views.billpayment.RechargeAndBillPayment", "position", "0");
        home.findViewById(R.id.linearDmt).performClick();
        assertOpens(home, "com.payment.blinkpe.views.moneytransfer.pgpayout.PGSearchAccount", "dmtType", "PDmt");
        // Ravi has not paid the UPI fee: the QR icon and the UPI service open BuyService first
        home.findViewById(R.id.imgQr).performClick();
        // The QR icon asks for the UPI fee of 199.
        assertOpens(home, BuyService.class.getName(), "amount", "199");
        clickItem(home, R.id.headerList, 0);
        assertOpens(home, BuyService.class.getName(), "service", "UPI Service");
        // Row 6 is the PAN card service, which is not behind a fee and opens directly.
        clickItem(home, R.id.headerList, 6);
        assertOpens(home, "com.payment.blinkpe.views.pancards.PanCard", null, null);
        // No service is paid for at the start: a bill service opens BuyService until its fee is paid
        clickItem(home, R.id.rvHome, 0);
        // Paying the bill fee takes Ravi's main wallet from 1520.50 to 1421.50.
        payFee(home, "Bill Payment Service", "₹ 1421.50");
        clickItem(home, R.id.rvHome, 0);
        // After the fee is paid, the same row opens the bill screen at position 3.
        assertOpens(home, "com.payment.blinkpe.views.billpayment.RechargeAndBillPayment", "position", "3");
    }

    /** Sunita's home, with the UPI fee paid, once the QR scanner has returned the text. */
    private MainActivityMintra homeAfterScanning(String scanned) throws Exception {
        backend.login("9123456780", "sunita@123", "");
        MainActivityMintra home = home();
        home.findViewById(R.id.imgQr).performClick();
        // Sunita's 25000.00 less the 199.00 UPI fee leaves 24801.00.
        payFee(home, "UPI Service", "₹ 24801.00");
        home.findViewById(R.id.imgQr).performClick();
        // The second QR click starts the scanner, and its result with SCAN_RESULT is delivered
        // back to home as if the scan had worked.
        shadowOf(home).receiveResult(started(home), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        return home;
    }

    @Test
    public void scannedQrGoesToTheUpiScreenAndCmsKeepsBalancesUpdating() throws Exception {
        MainActivityMintra home = homeAfterScanning("upi://pay?pa=shop@upi&pn=Shop");
        // Home reads the payee from pa and passes shop@upi as the upi extra.
        assertOpens(home, "com.payment.blinkpe.views.upi.upivalidate", "upi", "shop@upi");

        home.findViewById(R.id.linearCMS).performClick();
        // The CMS tile starts a screen whose data carries Sunita's agent id, 201.
        assertTrue(waitForStart(home).getDataString().contains("agent=201"));
        // Clearing the stored wallet means that the balance shown after the reload has to come
        // from the backend.
        PreferenceUtils.save(home, PreferenceUtils.KEY_MAIN_WALLET, "");
        home.findViewById(R.id.secReload).performClick();
        TextView balance = home.findViewById(R.id.tvMainBalance);
        await(() -> balance.getText().toString().equals("₹ 24801.00"));
    }

    @Test
    public void scannedQrWithoutPayeeNameGivesTheUpiScreenThePayeeOnly() throws Exception {
        // With no pn, and with amount and currency present, the UPI screen still gets only the
        // payee.
        MainActivityMintra home = homeAfterScanning("upi://pay?pa=shop@upi&am=150&cu=INR");
        assertOpens(home, "com.payment.blinkpe.views.upi.upivalidate", "upi", "shop@upi");
    }

    @Test
    public void quickLinksAreTheRolesLinksAndEmptyForOthers() throws Exception {
        backend.login("9123456780", "sunita@123", "");
        OtherServiceLinkList links = Robolectric.buildActivity(OtherServiceLinkList.class).setup().get();
        // Sunita's role has no links, so the screen toasts the backend's message and shows its
        // empty view.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Records are not available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, links.findViewById(R.id.emptyView).getVisibility());

        backend.login("9876543210", "ravi@123", "246810");
        OtherServiceLinkList ravi = Robolectric.buildActivity(OtherServiceLinkList.class).setup().get();
        android.widget.ListView list = ravi.findViewById(R.id.operatorList);
        // Ravi's role gets two links, once the reply has arrived.
        await(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void profitOpensTheCommissionChartWithTheCallersMobileRates() throws Exception {
        Activity chart = commissionChart();
        android.widget.ListView list = chart.findViewById(R.id.listView);
        // Clicking the first service loads its rates; the adapter is replaced by a
        // CommissionAdapter only when they arrive.
        list.performItemClick(null, 0, 0);
        await(() -> list.getAdapter() instanceof CommissionAdapter);
        assertEquals(4, list.getCount());
        View row = list.getAdapter().getView(3, null, list);
        // Row 3 of the four rates is BSNL, shown with a flat value of 5.00.
        assertEquals("Provider : BSNL\nType : flat  Value : 5.00", ((TextView) row.findViewById(R.id.tvData)).getText().toString());
        assertEquals(View.GONE, chart.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void backBeforeTheRatesArriveKeepsTheServiceList() throws Exception {
        Activity chart = commissionChart();
        android.widget.ListView list = chart.findViewById(R.id.listView);
        Object first = list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        // Back is pressed while the rates request is still running; it dismisses the progress
        // dialog and leaves the three services unchanged.
        chart.onBackPressed();
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getCount());
        assertEquals(first, list.getAdapter().getItem(0));
    }

    /** Ravi's commission chart, opened from home's profit button, once its three services show. */
    private Activity commissionChart() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = home();
        home.findViewById(R.id.btnProfit).performClick();
        // The profit button's chart is opened from the started Intent, and its list fills from a
        // backend reply.
        Activity chart = TestBackend.open(started(home));
        android.widget.ListView list = chart.findViewById(R.id.listView);
        await(() -> list.getCount() == 3);
        return chart;
    }

    @Test
    public void theLockPinIsSetThenAWrongOneIsRefused() {
        // newIntent with true opens the screen for setting the PIN.
        Activity set = Robolectric.buildActivity(EnterPinActivityLockScreen.class,
                EnterPinActivityLockScreen.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // The fourth digit saves the PIN and finishes the screen.
        for (String d : new String[]{"1", "2", "3", "4"}) clickKey(set, d);
        assertTrue(set.isFinishing());

        Activity check = Robolectric.buildActivity(EnterPinActivityLockScreen.class,
                EnterPinActivityLockScreen.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // 1235 differs from the stored 1234, so the attempts text shows the refusal.
        for (String d : new String[]{"1", "2", "3", "5"}) clickKey(check, d);
        assertEquals("Wrong PIN, please try again", ((TextView) check.findViewById(R.id.attempts)).getText().toString());
        // Entering the right PIN then starts home.
        for (String d : new String[]{"1", "2", "3", "4"}) clickKey(check, d);
        assertOpens(check, MainActivityMintra.class.getName(), null, null);
    }

    /**
     * Clicks the first Button whose text matches the digit, skipping other views with the same
     * text; when nothing matches, nothing is clicked.
     */
    private static void clickKey(Activity a, String digit) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, digit, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof android.widget.Button) {
                v.performClick();
                return;
            }
        }
    }
}
