/*
 * Drives the report screens under Robolectric against the TestBackend rule, with a fresh login
 * before each test. The helpers open a screen with "title" and "type" extras, find its report
 * list, read a row's field by binding it through the adapter, and tap a row with a synthetic
 * touch. Server replies arrive asynchronously, so each test waits on a condition with waitFor
 * before asserting on row counts, toolbar titles, started intents, the saved PDF or status views.
 * Screens that a tap or click starts are only recorded by Robolectric, so tests build them from
 * the captured intent and hand results back themselves.
 */
package com.payment.blinkpe.views.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.views.invoice.PdfManager2;
import com.payment.blinkpe.views.reports.status.CheckStatus;
import com.payment.blinkpe.views.reports.status.UPICheckStatus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        // These AppState flags are static, so they are reset here to make each test start with
        // them false whatever an earlier test left behind.
        AppState.refreshReports = false;
        AppState.filterApplied = false;
        // Ravi (user 101) logs in; the app keeps his id and the issued token.
        backend.login("9876543210", "ravi@123", "246810");
    }

    /** Waits for the app, then one more frame, so the rows of the last reply are laid out. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // TestBackend.await polls until the condition holds; the 50 ms idle then runs work the
        // reply posted to the main looper before any view is read.
        TestBackend.await(condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * setup() runs create, start and resume; the controller is returned so callers can pause and
     * resume the screen later, as filteredRechargeStatement does.
     */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> screen, String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static RecyclerView list(Activity activity) {
        // This can be null before the screen has inflated its list, which is why
        // statementListsTheServerRowsAndPages checks for null while waiting.
        return activity.findViewById(R.id.reportList);
    }

    /** A row as the list's adapter binds it (rows below the screen are not laid out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String rowText(RecyclerView list, int position, int id) {
        // A fresh holder is created and bound instead of reading a laid-out child, so rows far
        // below the screen (such as position 11) can still be read; raw types are used because the
        // adapter's holder type is not known here.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** A finger tap on a row, as RecyclerItemClickListener sees it. */
    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled first and the looper idled to lay the row out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch goes to the centre of the row in the list's own coordinates, because the
        // events are dispatched to the list rather than to the row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a short tap with no movement, which a
        // gesture-based item click listener treats as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the click posted, such as a fragment change or an activity start,
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allReportsShowsTheChosenStatementAgainOnResume() throws Exception {
        ActivityController<AllReports> controller = Robolectric.buildActivity(AllReports.class).setup();
        AllReports activity = controller.get();
        RecyclerView menu = activity.findViewById(R.id.reportList);
        ViewGroup frame = activity.findViewById(R.id.frame_container);
        // The frame fills asynchronously, so the wait covers both the child view existing and its
        // title being set.
        waitFor(() -> frame.getChildCount() > 0 && ((TextView) frame.findViewById(R.id.toolbarTitle)).getText().length() > 0);
        assertEquals("AEPS Transaction", ((TextView) frame.findViewById(R.id.toolbarTitle)).getText().toString());

        // Position 4 of the menu is the recharge statement, as the next wait confirms.
        tap(menu, 4);
        waitFor(() -> "Recharge Statement".contentEquals(((TextView) frame.findViewById(R.id.toolbarTitle)).getText()));
        // Coming back rebuilds the same statement.
        controller.pause().resume();
        // Idling flushes the work done on resume, so the title can be checked straight away.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Recharge Statement", ((TextView) frame.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView rows = frame.findViewById(R.id.reportList);
        // Ten rows is one full first page of the statement.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void allReportsComesBackAfterBeingRecreatedOnEachReport() throws Exception {
        // AEPS statement, main wallet, recharge, DMT and UTI PAN: each report fragment once.
        for (int position : new int[]{0, 3, 4, 6, 7}) {
            ActivityController<AllReports> controller = Robolectric.buildActivity(AllReports.class).setup();
            tap(controller.get().findViewById(R.id.reportList), position);
            // After recreation the frame is expected to show the default AEPS title again; the
            // loop also makes sure no report fragment fails to be rebuilt.
            controller.recreate();
            // The frame is looked up again on controller.get() because recreate replaces the
            // activity and its views.
            ViewGroup frame = controller.get().findViewById(R.id.frame_container);
            waitFor(() -> frame.getChildCount() > 0 && "AEPS Transaction".contentEquals(((TextView) frame.findViewById(R.id.toolbarTitle)).getText()));
        }
    }

    @Test
    public void allReportsNewOpensTheStatementScreen() {
        AllReportsNew activity = Robolectric.buildActivity(AllReportsNew.class).setup().get();
        // AllReportsNew starts an activity for each menu row instead of swapping fragments; the
        // tap's idle has already recorded the start, so no wait is needed.
        tap(activity.findViewById(R.id.reportList), 5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillRechargeTransaction.class.getName(), next.getComponent().getClassName());
        assertEquals("rechargestatement", next.getStringExtra("type"));
    }

    @Test
    public void statementListsTheServerRowsAndPages() throws Exception {
        Activity activity = open(BillRechargeTransaction.class, "Recharge Statement", "rechargestatement").get();
        waitFor(() -> list(activity) != null && list(activity).getAdapter().getItemCount() > 0);
        RecyclerView list = list(activity);
        // Ravi has 13 recharges in the ledger: the first page holds 10, newest first.
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 holds the newest transaction.
        assertEquals("TXN100021", rowText(list, 0, R.id.tvTxnId));

        // Scrolling far past the end reaches the last row, which asks for the next page; 13 rows
        // means the second page added the remaining 3.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** Opens the recharge statement, sets the filter on FilterView and comes back to the statement. */
    private static Activity filteredRechargeStatement(java.util.function.Consumer<Activity> setFilter) throws Exception {
        ActivityController<? extends Activity> controller = open(BillRechargeTransaction.class, "Recharge Statement", "rechargestatement");
        Activity activity = controller.get();
        waitFor(() -> list(activity).getAdapter().getItemCount() > 0);

        // The filter icon only records a start of FilterView; the test builds that screen itself
        // from the captured intent.
        activity.findViewById(R.id.imgFilterCon).performClick();
        Intent filterIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterView.class.getName(), filterIntent.getComponent().getClassName());
        // The statement is paused while FilterView is in front, as it would be on a device, so
        // that its resume can pick up the filter.
        controller.pause();
        Activity filter = Robolectric.buildActivity(FilterView.class, filterIntent).setup().get();
        setFilter.accept(filter);
        filter.findViewById(R.id.filterButton).performClick();
        // Pressing the filter button is expected to finish FilterView.
        assertTrue(filter.isFinishing());

        // On resume the screen builds a new list for the filtered rows, so waiting for a different
        // RecyclerView instance keeps the old unfiltered rows from satisfying the wait.
        RecyclerView unfiltered = list(activity);
        controller.resume();
        waitFor(() -> list(activity) != unfiltered && list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void filterNarrowsTheStatement() throws Exception {
        Activity activity = filteredRechargeStatement(filter -> ((TextView) filter.findViewById(R.id.etSearch)).setText("9876501234"));
        RecyclerView list = list(activity);
        // Only 3 of the 13 recharges are to this mobile number.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // A prefix match is used because the shown mobile field may carry more text after the
            // number.
            assertTrue(rowText(list, i, R.id.tvMobile).startsWith("9876501234"));
        }
    }

    @Test
    public void filteredStatementKeepsItsFilterOnTheNextPage() throws Exception {
        // 12 of Ravi's 13 recharges are from 2 June 2025 on.
        Activity activity = filteredRechargeStatement(filter -> ((TextView) filter.findViewById(R.id.tvFromDate)).setText("2025-06-02"));
        RecyclerView list = list(activity);
        // The filtered result still pages by 10, so the first page is full.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        // Twelve rows, not 13, shows the filter was sent again with the second page's request.
        assertEquals(12, list.getAdapter().getItemCount());
        // The date strings are year-first, so comparing them as strings orders them by date, and
        // the last row must come after the from-date.
        assertTrue(rowText(list, 11, R.id.tvDateTime).compareTo("2025-06-02") > 0);
    }

    @Test
    public void pdfHoldsTheListedRows() throws Exception {
        Activity activity = open(AEPSTransaction.class, "AEPS Transactions", "aepsstatement").get();
        // The AEPS statement of this account has exactly 2 rows.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.imgPdfCon).performClick();
        Intent pdfIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfManager2.class.getName(), pdfIntent.getComponent().getClassName());
        // Running PdfManager2 writes the file and shows a "PDF saved to <path>" toast, so
        // stripping the prefix leaves the file path.
        Robolectric.buildActivity(PdfManager2.class, pdfIntent).setup();
        String path = ShadowToast.getTextOfLatestToast().replace("PDF saved to ", "");
        // ISO-8859-1 maps every byte to one character, so binary PDF content decodes without error
        // and text strings can still be searched.
        String pdf = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        // PDF literal strings escape parentheses with a backslash, so the title with its row count
        // appears with escaped parentheses inside the outer ones.
        assertTrue(pdf.contains("(AEPS Transactions  \\(2 rows, page 1\\))"));
        assertTrue(pdf.contains("(TXN100010)"));
        assertTrue(pdf.contains("(TXN100001)"));
        assertTrue(pdf.contains("(Bank of Baroda)"));
    }

    @Test
    public void emptyStatementShowsItsEmptyView() throws Exception {
        // The MATM statement has no records, which takes the screen down its empty-view path.
        Activity activity = open(AEPSTransaction.class, "MATM Statement", "matmstatement").get();
        TextView message = activity.findViewById(R.id.tvMsg);
        waitFor(() -> message.getText().length() > 0);
        assertEquals("Sorry Records are not available !", message.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());
        // In the empty state the list is GONE rather than just empty.
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void statusCheckShowsTheServerStatus() throws Exception {
        // CheckStatus reads the transaction's type, id and number and the status address from
        // these extras; the backend reports this one as pending.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckStatus.class);
        intent.putExtra("typeValue", "money");
        intent.putExtra("id", "11");
        intent.putExtra("txnId", "TXN100011");
        intent.putExtra("url", "https://partners.example/api/android/transaction/status");
        Activity activity = Robolectric.buildActivity(CheckStatus.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tvStatus);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("pending", status.getText().toString());
        assertEquals("Transaction TXN100011 is pending", ((TextView) activity.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void upiReportRowOpensItsStatusCheck() throws Exception {
        AllReportsNew menu = Robolectric.buildActivity(AllReportsNew.class).setup().get();
        // Position 8 of the new menu is the UPI transaction report.
        tap(menu.findViewById(R.id.reportList), 8);
        Intent upi = shadowOf(menu).getNextStartedActivity();
        assertEquals(UpiTransactionReport.class.getName(), upi.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(UpiTransactionReport.class, upi).setup().get();
        waitFor(() -> list(report).getAdapter().getItemCount() == 1);
        RecyclerView list = list(report);
        // Row 0 can be looked up directly because waitFor's idle has laid it out; its confirm
        // button starts the UPI status check.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnConfirm).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(UPICheckStatus.class.getName(), next.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(UPICheckStatus.class, next).setup().get();
        TextView text = status.findViewById(R.id.tvStatus);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("success", text.getText().toString());
    }
}
