/*
 * Robolectric tests that drive the home screen's further exits against the backend server the
 * TestBackend rule runs, checking for each one the screen started, the toast shown or the balance
 * the backend then reports. Each test logs in through the rule, opens home, and then clicks views,
 * taps list rows or fills dialogs through the private helpers. Started screens come off a queue
 * (started and waitForStart), so each start has to be read in the order the screens were opened.
 * Anything that waits on a network reply has to go through await, which runs the main looper until
 * the reply has been handled.
 */
package com.payment.blinkpe;

import static com.payment.blinkpe.TestBackend.await;
import static com.payment.blinkpe.TestBackend.home;
import static com.payment.blinkpe.TestBackend.open;
import static com.payment.blinkpe.TestBackend.started;
import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.payment.blinkpe.database.AppDatabase;
import com.payment.blinkpe.firebase.MessageReceiveService;
import com.payment.blinkpe.firebase.NotificationDialog;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.allservices_search.AllServicesSearch;
import com.payment.blinkpe.views.member.MemberListAll;
import com.payment.blinkpe.views.notification.NotificationsListing;
import com.payment.blinkpe.views.reports.MainWalletFundReqStatement;
import com.payment.blinkpe.views.upi.ReferralActivity;

import java.util.List;

import notification.Notification;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's further exits: Manage Members (list, add, transfer, a member's statements), the referral code, the services search, a push message and its listing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HomeMoreExitsTest {

    /**
     * The rule starts a new backend server on a free port before each test and stops it
     * afterwards, so a wallet change made in one test is not seen by the next.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /** A finger tap on a list row (the screens listen with RecyclerItemClickListener). */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        // getChildAt only reaches rows that have been laid out, so this waits until the requested
        // row exists; a position past the loaded rows times out here.
        await(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // The tap lands on the row's centre in the list's coordinates: a row with top 80 and
        // height 80 gives y = 120.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap to a touch-based item
        // listener, which performClick on the row would never reach.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView profileMenu(MainActivityMintra home) throws InterruptedException {
        shadowOf(home).clearNextStartedActivities(); // screens opened before: the next start is the row's
        home.findViewById(R.id.btnProfile).performClick();
        // The option list only exists once the menu has been shown, so it is awaited before it is
        // returned.
        await(() -> home.findViewById(R.id.optionList) != null);
        return home.findViewById(R.id.optionList);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Sunita's Manage Members, opened from the profile menu. */
    private MemberListAll sunitasMembers(MainActivityMintra home) throws Exception {
        // For Sunita, row 5 of the profile menu is Manage Members; the Intent's type extra has to
        // be retailer.
        tap(profileMenu(home), 5);
        Intent intent = waitForStart(home);
        assertEquals("retailer", intent.getStringExtra("type"));
        MemberListAll members = open(intent);
        RecyclerView list = members.findViewById(R.id.reportList);
        // Rows arrive with the backend's member list reply, so the caller gets the screen only
        // once at least one row is laid out.
        await(() -> list.getChildCount() > 0);
        return members;
    }

    /** Opens the add form and fills it with a new retailer's details and this mobile. */
    private static Dialog addForm(MemberListAll members, String mobile) {
        members.findViewById(R.id.btnAddMember).performClick();
        // The click shows the form as a dialog; getLatestDialog takes the one just shown, whose
        // role field is already filled with retailer.
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("retailer", text(form.getWindow().getDecorView(), R.id.etRole));
        int[] ids = {R.id.etName, R.id.etMobile, R.id.etEmail, R.id.etShopName, R.id.etPancard, R.id.etAadhaar,
                R.id.etAddress, R.id.etCity, R.id.etState, R.id.etPincode};
        String[] values = {"Meena Joshi", mobile, "meena@shop.example", "Meena Store", "KLMNO1234P", "999912345678",
                "7 Hill Road", "Nashik", "Maharashtra", "422001"};
        // ids and values are paired by index, ten of each, so a new field needs an entry in both
        // arrays at the same place.
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        return form;
    }

    /** Opens a row's transfer popup and submits the amount. */
    private static Dialog transfer(View row, String amount) {
        row.findViewById(R.id.imgSend).performClick();
        // The popup is returned still showing, so that the caller can await its closing after a
        // transfer or check that it stays open after a refusal.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) popup.findViewById(R.id.etRemark)).setText("stock");
        popup.findViewById(R.id.btnSubmit).performClick();
        return popup;
    }

    @Test
    public void manageMembersListsAddsPaysAndShowsAMembersStatement() throws Exception {
        // Sunita signs in with an empty OTP, and the backend still answers TXN for her.
        backend.login("9123456780", "sunita@123", "");
        MainActivityMintra home = home();
        MemberListAll members = sunitasMembers(home);
        RecyclerView list = members.findViewById(R.id.reportList);
        // Rows keep the backend's order: Ravi first, Arjun second.
        assertEquals("Ravi Kumar", text(list.getChildAt(0), R.id.tvName));
        assertEquals("9876543210", text(list.getChildAt(0), R.id.tvMobile));
        assertEquals("Arjun Mehta", text(list.getChildAt(1), R.id.tvName));

        // A successful add reloads the list with the new member appended, which makes three rows.
        addForm(members, "9811122233").findViewById(R.id.btnProceed).performClick();
        await(() -> list.getChildCount() == 3);
        assertEquals("Meena Joshi", text(list.getChildAt(2), R.id.tvName));

        // The popup closes only after a transfer that succeeded.
        Dialog popup = transfer(list.getChildAt(0), "100");
        await(() -> !popup.isShowing());
        assertEquals("₹100.00 transferred to Ravi Kumar", ShadowToast.getTextOfLatestToast());
        // Going back home reloads the balance: Sunita's 25000.00 less the 100.00 sent gives
        // 24900.00.
        home.findViewById(R.id.ivHome).performClick();
        await(() -> home.findViewById(R.id.tvMainBalance) != null
                && "₹ 24900.00".equals(text(home.findViewById(R.id.frame_container), R.id.tvMainBalance)));

        // Ravi's statements, listed for his parent: the main wallet's has the transfer, then his refunded recharge
        list.getChildAt(0).findViewById(R.id.btnAepsReport).performClick();
        // The AEPS report button starts the statement with this row's member id, 101, as agentid.
        Intent aeps = started(members);
        assertEquals("awalletstatement", aeps.getStringExtra("type"));
        assertEquals("101", aeps.getStringExtra("agentid"));
        list.getChildAt(0).findViewById(R.id.btnWalletReport).performClick();
        // The wallet statement opens for that member; its first row is the 100.00 transfer and its
        // second is his refunded recharge.
        MainWalletFundReqStatement statement = open(started(members));
        RecyclerView rows = statement.findViewById(R.id.reportList);
        await(() -> rows.getChildCount() > 0);
        assertEquals("fundtransfer", text(rows.getChildAt(0), R.id.tvType));
        assertEquals("₹ 100.00", text(rows.getChildAt(0), R.id.tvAmount));
        assertEquals("refunded", text(rows.getChildAt(1), R.id.tvStatus));

        // Logged in as Ravi, his main wallet is his 1520.50 plus the 100.00 received, which is
        // 1620.50.
        backend.login("9876543210", "ravi@123", "246810");
        assertEquals(1620.50, backend.mainWallet(), 0.001);
    }

    @Test
    public void manageMembersRefusesEmptyFieldsATakenMobileAShortWalletAndOthersStatements() throws Exception {
        backend.login("9123456780", "sunita@123", "");
        MemberListAll members = sunitasMembers(home());
        RecyclerView list = members.findViewById(R.id.reportList);

        // The form is filled as before but with a blank mobile, so that the field check fires
        // first.
        Dialog form = addForm(members, "");
        form.findViewById(R.id.btnProceed).performClick();
        // The blank mobile is caught on the form itself as an EditText error, and no member is
        // added.
        assertEquals("This is field is required", ((EditText) form.findViewById(R.id.etMobile)).getError().toString());
        ((EditText) form.findViewById(R.id.etMobile)).setText("9876543210");
        // Ravi's own mobile is taken, so the backend refuses it; the form stays open and the list
        // keeps two rows.
        form.findViewById(R.id.btnProceed).performClick();
        await(() -> "The mobile number 9876543210 is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isShowing());
        assertEquals(2, list.getChildCount());

        // 30000 is more than Sunita's 25000.00, so the backend refuses it and her wallet stays the
        // same.
        Dialog popup = transfer(list.getChildAt(0), "30000");
        await(() -> "Insufficient wallet balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());
        assertEquals(25000, backend.mainWallet(), 0.001);
        // The close icon is the only way shown to dismiss a refused popup.
        popup.findViewById(R.id.imgClose).performClick();
        assertFalse(popup.isShowing());

        // Ravi has no members: the list shows the server's message; nor may he read his parent's statement
        backend.login("9876543210", "ravi@123", "246810");
        // The member list is opened straight for Ravi with the same type extra the menu sends,
        // since his role hides the menu row.
        MemberListAll none = open(new Intent(members, MemberListAll.class).putExtra("type", "retailer"));
        await(() -> none.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("No member found", text(none.findViewById(R.id.noData), R.id.tvMsg));
        // Agent 201 is Sunita, Ravi's parent; posting her account statement with his session has
        // to come back ERR.
        assertEquals("ERR", new JSONObject(backend.post("transaction", backend.session()
                + "&type=accountstatement&agentid=201")).getString("status"));

        // his role hides the row, so show it as for a member-less distributor
        PreferenceUtils.save(RuntimeEnvironment.getApplication(), PreferenceUtils.USER_TYPE, "distributor");
        MainActivityMintra ravi = home();
        tap(profileMenu(ravi), 5);
        // A distributor with no members gets the permission toast instead of the member list.
        await(() -> "You do not have permission for this option".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every start queued on Ravi's home; none of them may be the member list.
        for (Intent next; (next = started(ravi)) != null; ) {
            assertNotEquals(MemberListAll.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void profileMenuRowsOpenTheirScreens() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = home();
        // Profile menu rows 0 to 4, in order; each one is checked against the class name under the
        // app's package.
        String[] screens = {"views.ProfilePage", "views.walletsection.WalletOptions", "views.BankAccountPage",
                "views.linkshare.OtherServiceLinkList", "views.webPage.WebViewActivity"};
        for (int row = 0; row < screens.length; row++) {
            // profileMenu clears the queue each time round, so waitForStart returns the start made
            // by this row.
            tap(profileMenu(home), row);
            assertEquals("com.payment.blinkpe." + screens[row], waitForStart(home).getComponent().getClassName());
        }
    }

    @Test
    public void settingsOpensLockContactAndReferral() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = home();
        home.findViewById(R.id.btnMore).performClick();
        // The More button opens settings, which starts directly without waiting for a reply.
        com.payment.blinkpe.views.settings.SettingsActivity settings = open(started(home));
        // rows and screens are paired by index; the bottom bar is the settings row that leads to
        // referral.
        int[] rows = {R.id.tvManageAppLock, R.id.tvContactUS, R.id.bottombar};
        String[] screens = {"settings.LockSettings", "settings.WebViewPAge", "upi.ReferralActivity"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals("com.payment.blinkpe.views." + screens[i], started(settings).getComponent().getClassName());
        }
    }

    @Test
    public void referralShowsTheCodeHomeStored() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        home();
        // The referral screen shows the code that opening home stored for Ravi; nothing is passed
        // in the Intent.
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        assertEquals("RAVI101", ((TextView) referral.findViewById(R.id.tvReferralValue)).getText().toString());
    }

    @Test
    public void servicesSearchFiltersAndOpensTheBillScreen() throws Exception {
        // The search needs no login; it lists 13 services before any filter is applied.
        AllServicesSearch search = Robolectric.buildActivity(AllServicesSearch.class).setup().get();
        RecyclerView list = search.findViewById(R.id.listView);
        assertEquals(13, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.etSearch)).setText("CABLE");
        // Typing into the search field filters the adapter at once, and CABLE leaves a single
        // service.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);
        Intent bill = started(search);
        assertEquals("com.payment.blinkpe.views.billpayment.RechargeAndBillPayment", bill.getComponent().getClassName());
        // The bill screen gets the service's position, 11, as a string extra.
        assertEquals("11", bill.getStringExtra("position"));
    }

    @Test
    public void anAlertPushIsStoredRecountedAtHomeShownAndListed() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        MainActivityMintra home = home();
        // The count is taken before the push because the database may already hold earlier
        // notifications.
        List<Notification> before = AppDatabase.getInstance(home).notificationDao().getAll();

        MessageReceiveService service = Robolectric.buildService(MessageReceiveService.class).create().get();
        // The message is fed straight to the service's receive callback; its type alert is what
        // starts the dialog checked further down.
        service.onMessageReceived(new RemoteMessage.Builder("blinkpe@fcm").addData("title", "Maintenance")
                .addData("body", "AEPS is down tonight").addData("type", "alert").build());

        List<Notification> after = AppDatabase.getInstance(home).notificationDao().getAll();
        // Exactly one row is added, and it is stored last.
        assertEquals(before.size() + 1, after.size());
        assertEquals("Maintenance", after.get(after.size() - 1).getTitle());
        int unread = 0;
        // isRead is kept as the text false, so unread rows are counted by comparing strings.
        for (Notification n : after) if ("false".equals(n.getIsRead())) unread++;
        String count = String.valueOf(unread);
        TextView badge = home.findViewById(R.id.tvCount);
        // Home's badge shows the unread count once the looper has run.
        await(() -> badge.getText().toString().equals(count));

        // The dialog is started on the application, not on home, so it is read from the
        // application's queue.
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationDialog.class.getName(), alert.getComponent().getClassName());
        NotificationDialog dialog = open(alert);
        assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("AEPS is down tonight", ((TextView) dialog.findViewById(R.id.tvDes)).getText().toString());

        home.findViewById(R.id.secNoti).performClick();
        NotificationsListing listing = open(started(home));
        // The listing shows every stored notification, the new one included.
        assertEquals(after.size(), ((RecyclerView) listing.findViewById(R.id.noList)).getAdapter().getItemCount());
    }
}
