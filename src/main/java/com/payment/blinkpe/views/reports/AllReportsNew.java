/*
 * Shows a vertical list of transaction report entries and, when one is tapped, opens that report's
 * screen with a "title" and a "type" extra. onCreate inflates the layout. Next, init reads the
 * incoming "title", finds the list and sets up the toolbar. Then setupReportList attaches the
 * layout manager, adapter and tap listener; it must follow init because it uses the recyclerView
 * field that init assigns. The adapter and the tap handler each call
 * MenuItems.transactionReports() separately, so a tapped position names the right entry only while
 * both calls return the same order.
 */
package com.payment.blinkpe.views.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.RecyclerItemClickListener;
import com.payment.blinkpe.views.reports.adapter.ReportListAdapter;
import app.session.MenuItems;

public class AllReportsNew extends AppCompatActivity {

    private RecyclerView recyclerView;

    /**
     * The empty default is replaced in init: getStringExtra returns null when the caller sent no
     * "title" extra.
     */
    private String screenTitle = "" ;
    /**
     * Read from saved preferences under KEY_SESSION_TOKEN in setupReportList.
     */
    String sessionToken;

    /**
     * The title must be read before setupToolbar runs, because the toolbar text is copied from
     * screenTitle at that moment and is not refreshed later.
     */
    private void init(){
        screenTitle = getIntent().getStringExtra( "title" );
        recyclerView = findViewById(R.id.reportList);
        setupToolbar();
    }

    private void setupToolbar(){
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(screenTitle);
        ImageView imgClose  = findViewById(R.id.imgClose);
        // The close icon finishes the activity through onCloseClicked.
        imgClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Called once from onCreate, after init has found the list view.
     */
    private void setupReportList(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        sessionToken = PreferenceUtils.getString( this, PreferenceUtils.KEY_SESSION_TOKEN);
        recyclerView.setAdapter(new ReportListAdapter(this, MenuItems.transactionReports()));

        // Opens the matching report screen for the tapped menu entry
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is turned back into its menu title with a fresh call to
                // transactionReports(), and the title alone chooses the screen. For example, "Main
                // Wallet" opens WalletStatement with type "accountstatement".
                String reportTitle = MenuItems.transactionReports().get( position ).getTitle();
                // String matching is exact and case-sensitive. A title with no matching case opens
                // nothing, and a null title would throw NullPointerException in the switch.
                switch (reportTitle){
                    // Several entries share one target screen and differ only in the extras.
                    // AEPSTransaction receives "aepsstatement", "iaepsstatement" or
                    // "matmstatement", so each target screen tells the entries apart by "type".
                    case "AEPS Transaction" :
                        Intent aepsReportsIntent = new Intent(AllReportsNew.this, AEPSTransaction.class);
                        // The title passed on need not equal the menu label; here "AEPS
                        // Transaction" becomes "AEPS Transactions".
                        aepsReportsIntent.putExtra( "title", "AEPS Transactions" );
                        aepsReportsIntent.putExtra( "type", "aepsstatement" );
                        startActivity( aepsReportsIntent );
                        break;
                    case "IAeps Statement" :
                        Intent iAepsReportsIntent = new Intent(AllReportsNew.this, AEPSTransaction.class);
                        iAepsReportsIntent.putExtra( "title", "IAEPS Transactions" );
                        iAepsReportsIntent.putExtra( "type", "iaepsstatement" );
                        startActivity( iAepsReportsIntent );
                        break;
                    case "MATM Statement" :
                        Intent matmReportsIntent = new Intent(AllReportsNew.this, AEPSTransaction.class);
                        matmReportsIntent.putExtra( "type", "matmstatement" );
                        matmReportsIntent.putExtra( "title", "MATM Statement" );
                        startActivity( matmReportsIntent );
                        break;
                    case "Main Wallet" :
                        Intent walletReportsIntent = new Intent(AllReportsNew.this, WalletStatement.class);
                        walletReportsIntent.putExtra( "type", "accountstatement" );
                        walletReportsIntent.putExtra( "title", "Main Wallet" );
                        startActivity( walletReportsIntent );
                        break;
                    case "Aeps Wallet Statement" :
                        Intent aepsWalletReportsIntent = new Intent(AllReportsNew.this, AepsWalletStatement.class);
                        aepsWalletReportsIntent.putExtra( "type", "awalletstatement" );
                        aepsWalletReportsIntent.putExtra( "title", "Aeps Wallet" );
                        startActivity( aepsWalletReportsIntent );
                        break;
                    case "Matm Wallet" :
                        Intent matmWalletReportsIntent = new Intent(AllReportsNew.this, AepsWalletStatement.class);
                        matmWalletReportsIntent.putExtra( "type", "matmwalletstatement" );
                        matmWalletReportsIntent.putExtra( "title", "MATM Wallet" );
                        startActivity( matmWalletReportsIntent );
                        break;
                    case "Money Transfer Statement" :
                        Intent dmtReportsIntent = new Intent(AllReportsNew.this, DMTTransactionReport.class);
                        dmtReportsIntent.putExtra( "type", "pdmtstatement" );
                        // The tapped entry is "Money Transfer Statement", but the opened screen's
                        // title reads "DMT Statement".
                        dmtReportsIntent.putExtra( "title" , "DMT Statement" );
                        startActivity( dmtReportsIntent );
                        break;
                    case "Recharge Statement" :
                        Intent rechargeReportsIntent = new Intent(AllReportsNew.this, BillRechargeTransaction.class);
                        rechargeReportsIntent.putExtra( "type", "rechargestatement" );
                        rechargeReportsIntent.putExtra( "title", "Recharge Statement" );
                        startActivity( rechargeReportsIntent );
                        break;
                    case "Billpay Statement" :
                        Intent billpayReportsIntent = new Intent(AllReportsNew.this, BillRechargeTransaction.class);
                        billpayReportsIntent.putExtra( "title", "Billpay Statement" );
                        billpayReportsIntent.putExtra( "type", "billpaystatement" );
                        startActivity( billpayReportsIntent );
                        break;
                    case "AEPS Fund Request" :
                        Intent aepsFundReportIntent = new Intent(AllReportsNew.this, AEPSFundRequest.class);
                        aepsFundReportIntent.putExtra( "type", "aepsfundrequest" );
                        aepsFundReportIntent.putExtra( "title", "AEPS Fund Request" );
                        startActivity( aepsFundReportIntent );
                        break;
                    case "Matm Fund Request" :
                        Intent matmFundReportIntent = new Intent(AllReportsNew.this, AEPSFundRequest.class);
                        matmFundReportIntent.putExtra( "type", "matmfundrequest" );
                        // This entry's screen is titled "MATM Settlement Report", not the menu
                        // label "Matm Fund Request".
                        matmFundReportIntent.putExtra( "title", "MATM Settlement Report" );
                        startActivity( matmFundReportIntent );
                        break;
                    case "Wallet Fund Request" :
                        Intent walletFundReportIntent = new Intent(AllReportsNew.this, MainWalletFundReqStatement.class);
                        walletFundReportIntent.putExtra( "type", "fundrequest" );
                        walletFundReportIntent.putExtra( "title", "Wallet Fund Request" );
                        startActivity( walletFundReportIntent );
                        break;
                    case "UPI Transactions" :
                        // putExtra returns the same Intent, so the extras can be chained inline.
                        startActivity( new Intent(AllReportsNew.this, UpiTransactionReport.class).putExtra( "type", "Upitxn" ).putExtra( "title", "UPI Transactions" ) );
                        break;
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, since every findViewById lookup there depends
        // on it.
        setContentView( R.layout.all_report_list );
        init();
        setupReportList();
    }


    /**
     * finish() closes only this screen and returns the user to whatever activity started it.
     */
    private void onCloseClicked(View view) {
        finish();
    }
}
