/*
 * Lets the user pick a bank from a list fetched from a remote service and hands the choice back to
 * the calling activity. onCreate binds the views, opens a progress dialog and passes it to
 * loadBanks, whose Retrofit callback dismisses it and, on status "000", fills the list adapter and
 * stores the same list in ServiceListHolder. Typing in the filter field filters the adapter once a
 * non-empty list has loaded. A row click returns "BankName" and "BankIIN" with RESULT_OK, while
 * the close button and Back both return RESULT_CANCELED through cancelSelection.
 */
package org.briradex.aepslib.aeps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ApiClient;

import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.airtelaeps.BankListAdapter;
import org.briradex.aepslib.apiService.Body.AirtelAepsGetbanksBody;
import org.briradex.aepslib.apiService.DataModel.BankListResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.ServiceListHolder;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtelBankSelectionacitiy extends AppCompatActivity {
    private ListView listView;
    private RelativeLayout parentLayout;
    private EditText filterEditText;
    /**
     * Stays null until a "000" response arrives, so the filter watcher can tell whether there is
     * anything to filter yet.
     */
    private ArrayList<BankListResponse.BankEntry> banks = null;
    private View closeButton;
    private BankListAdapter bankAdapter;
    private Context context = this;


    /**
     * Shared by the close button and Back: hides the keyboard, reports RESULT_CANCELED with an
     * empty Intent, shows the cancellation toast and finishes.
     */
    private void cancelSelection() {
        new UiHelper().hideKeyboard(filterEditText, this);
        setResult(Activity.RESULT_CANCELED, new Intent());
        Toast.makeText(context, AppConstants.CANCELLED_MESSAGE, Toast.LENGTH_SHORT).show();
        finish();
        // Called after finish so the slide animation applies to this screen's exit.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * The dialog must be non-null, because both the response and failure callbacks dismiss it. The
     * body carries the BC id and access token, and the secret and salt keys go as separate call
     * arguments; appending "" turns a null value into the text "null" rather than passing null.
     */
    public void loadBanks(final Dialog dialog) {
        AirtelAepsGetbanksBody body = new AirtelAepsGetbanksBody();
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setAccesstoken(DashboardActivity.accessToken + "");
        ApiClient.getService("").getAirtelAepsGetbanks(TransactionData.getInstance().getSecretKey() + "", TransactionData.getInstance().getSaltKey() + "", body).enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                dialog.dismiss();
                // Only HTTP 200 is parsed; any other code shows the server-error snackbar.
                if (response.code() == 200) {
                    // A null body or null status code throws here and ends in the generic error
                    // snackbar instead of crashing the callback.
                    try {
                        if (response.body().getStatusCode().equals("000")) {
                            banks = response.body().getData();
                            bankAdapter = new BankListAdapter(context, response.body().getData());
                            listView.setAdapter(bankAdapter);
                            // The same list is stored as both service and biller list; the
                            // row-click handler reads the biller copy.
                            ServiceListHolder.getInstance().setServiceList(response.body().getData());
                            ServiceListHolder.getInstance().setBillerList(response.body().getData());
                        } else {
                            new UiHelper().showSnackbar(parentLayout, "Bank list not found!", AppConstants.ERROR_TYPE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_TYPE);
                    }
                } else {
                    new UiHelper().showSnackbar(parentLayout, "Server Error.Please try again later", AppConstants.ERROR_TYPE);
                }

            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showSnackbar(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR_TYPE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_bank_selectionacitiy);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        listView = findViewById(R.id.listView);
        parentLayout = findViewById(R.id.ParentLayout);
        filterEditText = findViewById(R.id.filterEditTexts);
        closeButton = findViewById(R.id.crosss);

        // The dialog created here is owned by loadBanks, which dismisses it whichever way the call
        // ends.
        loadBanks(new UiHelper().showProgressDialog(context));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelSelection();
            }
        });

        filterEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Skips filtering while the list is still loading, after a failed load, or when
                // the list is empty.
                if (bankAdapter != null && banks != null && !banks.isEmpty()) {
                    bankAdapter.getFilter().filter(cs);
                }
            }
        });

        /**** attach listener to the listview ****/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Looks up the clicked row position in the list ServiceListHolder received in
                // loadBanks; the IIN is turned into a string by appending "".
                intent.putExtra("BankName", ServiceListHolder.getInstance().getBillerList().get(position).getBankName());
                intent.putExtra("BankIIN", ServiceListHolder.getInstance().getBillerList().get(position).getIin() + "");
                setResult(Activity.RESULT_OK, intent);
                // closes the activity and returns the result to the caller
                finish();
            }


        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the close button.
        cancelSelection();
    }
}
