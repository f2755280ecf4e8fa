/*
 * Shows a horizontal strip of report tabs built from MenuItems.getReportItem and swaps the
 * matching report fragment into frame_container when a tab is tapped. The tapped index is kept in
 * the activity and copied to AppState.selectedPosition, and every onResume rebuilds the fragment
 * from the activity's copy. The steps must run in this order: setContentView, then init, which
 * finds the list, then setupRecyclerView, which uses it. showReport maps each tab index to a
 * fragment type, a display title and a statement key.
 */
package com.payment.blinkpe.views.reports;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.RecyclerItemClickListener;
import com.payment.blinkpe.views.reports.adapter.ReportListNewAdapter;

import app.session.MenuItems;

public class AllReports extends AppCompatActivity {
    private RecyclerView recyclerView;
    private String title = "";
    /**
     * Starts at 0, so the first onResume shows the tab at index 0 and a resume after a tap shows
     * the tapped tab again.
     */
    private int selectedPosition = 0;

    private void setupRecyclerView() {
        // The list is horizontal and not reversed, so the tabs scroll sideways, left to right in
        // list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false);
        // Define layout for RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        //리사이클러뷰에 아이템 삽입 애니메이션 object: 객체 생성.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //adapter 초기화
        ReportListNewAdapter adapter = new ReportListNewAdapter(this, MenuItems.getReportItem());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                selectedPosition = position;

                showReport(position);
                // The shared value is written before adapter.refresh() is called, so any code
                // reading it during the refresh sees the tapped index.
                AppState.selectedPosition = position;

                adapter.refresh();

                // Only taps beyond index 3 scroll the list. For example, tapping index 5 calls
                // scrollToPosition(5), while tapping 2 leaves the strip where it is.
                if (position > 3) {

                    recyclerView.scrollToPosition(position);

                }
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * replace removes the fragment shown before. Because back-stack entries are disallowed, Back
     * leaves the activity instead of stepping through earlier reports.
     */
    private void showFragment(Fragment frg) {
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.frame_container, frg);
        fragmentManager.disallowAddToBackStack();
        fragmentManager.commit();
    }

    private void init() {
        title = getIntent().getStringExtra("title");
        recyclerView = findViewById(R.id.reportList);
        doNothing();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        CommonUtils.prepareActivity(this);
        setContentView(R.layout.all_report_list);
        // Resets the shared index on each create to match selectedPosition's starting value of 0.
        AppState.selectedPosition = 0;
        init();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so position 0 is
        // shown on open. The fragment is rebuilt from selectedPosition as a click builds it, and
        // loads with the stored filters itself, so the reload flag is not needed.
        AppState.refreshReports = false;
        showReport(selectedPosition);
    }

    /**
     * Shows the statement of a tab of MenuItems.getReportItem, on a click and again on every resume.
     */
    private void showReport(int position) {
        switch (position) {
            case 0: {
                showFragment(new StatementFragment("AEPS Transaction", "aepsstatement"));
                break;
            }
            // These indexes replace nothing. After tapping 0 and then 1, the AEPS Transaction
            // report stays on screen, and resuming with index 1 also leaves the current fragment.
            case 1:
            case 8: {
                break;
            }
            case 2: {
                showFragment(new StatementFragment("AEPS Wallet Statement", "awalletstatement"));
                break;
            }
            case 3: {
                showFragment(new TransactionReportFragment("Main Wallet Statement", "fundrequest"));
                break;

            }
            case 4: {
                showFragment(new TransactionReportFragment3("Recharge Statement", "rechargestatement"));
                break;

            }
            case 5: {
                showFragment(new TransactionReportFragment3("Bill Payment Statement", "billpaystatement"));
                break;
            }
            case 6: {
                showFragment(new AepsReportFragment("DMT Statement", "pdmtstatement"));
                break;

            }
            case 7: {
                showFragment(new TransactionReportFragment2("UtiPan Transactions", "utipancardstatement"));
                break;
            }
            // Any other index, such as 9, only shows a toast and keeps the current fragment.
            default: {
                Toast.makeText(AllReports.this, "Under Process", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private void doNothing() {
    }
}
