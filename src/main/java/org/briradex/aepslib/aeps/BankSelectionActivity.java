/*
 * Shows a searchable list of banks and returns the tapped bank's name, IIN and image URL to the
 * caller, or a cancel result. The list lives in the BankListHolder singleton. If an earlier
 * opening already filled it, the screen shows it at once; otherwise it is fetched and stored
 * there. Every edit of the filter box rebuilds the rows, and shownBanks keeps the bank objects in
 * the same order as the adapter's names, so a tap position maps back to its bank.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ApiClient;
import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.DataModel.BankInfo;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.BankListHolder;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bank picker of the ICICI screens: the AEPSBankList banks, filtered by name. Returns "BankName",
 * "BankIIN" and "BankImageUrl", or RESULT_CANCELED.
 */
public class BankSelectionActivity extends AppCompatActivity {
    private ListView listView;
    private RelativeLayout parentLayout;
    private EditText filterEditText;
    private Context context = this;
    /**
     * Banks currently listed, index-aligned with the adapter rows. It is replaced on every filter
     * pass and stays empty until showBanks runs with a loaded list.
     */
    private ArrayList<BankInfo> shownBanks = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_bank_selectionacitiy);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        listView = findViewById(R.id.listView);
        parentLayout = findViewById(R.id.ParentLayout);
        filterEditText = findViewById(R.id.filterEditTexts);
        adapter = new ArrayAdapter<>(context, R.layout.bank_list, R.id.OOpName, new ArrayList<String>());
        listView.setAdapter(adapter);

        findViewById(R.id.crosss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelSelection();
            }
        });
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showBanks(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shownBanks, which works only because showBanks rebuilds it
                // together with the adapter rows.
                BankInfo bank = shownBanks.get(position);
                Intent intent = new Intent();
                intent.putExtra("BankName", bank.getBankName());
                // Adding an empty string makes the IIN and URL strings, and turns a null into the
                // text "null" rather than a missing extra.
                intent.putExtra("BankIIN", bank.getIin() + "");
                intent.putExtra("BankImageUrl", bank.getUrl() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // A list cached by an earlier opening skips the network call, and an empty filter matches
        // every bank.
        if (BankListHolder.getInstance().getBanks() != null) {
            showBanks("");
        } else {
            loadBanks(new UiHelper().showProgressDialog(context));
        }
    }

    private void loadBanks(final Dialog dialog) {
        ApiClient.getClient("https://uat.payments.example/AEPS/").getBankListCommonApi().enqueue(new Callback<ArrayList<BankInfo>>() {
            @Override
            public void onResponse(Call<ArrayList<BankInfo>> call, Response<ArrayList<BankInfo>> response) {
                dialog.dismiss();
                // A non-200 code, a null body or an empty list leaves the holder unset, so the
                // next opening tries the fetch again.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    BankListHolder.getInstance().setBanks(response.body());
                    // Uses the box's current text, so a filter typed while the request was running
                    // applies to the freshly loaded list.
                    showBanks(filterEditText.getText().toString());
                } else {
                    new UiHelper().showMessage(parentLayout, "Bank list not found!", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BankInfo>> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }

    private void showBanks(String filter) {
        ArrayList<BankInfo> banks = BankListHolder.getInstance().getBanks();
        // Nothing to show before the list is loaded; text typed meanwhile is applied when loading
        // ends.
        if (banks == null) {
            return;
        }
        shownBanks = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (BankInfo bank : banks) {
            // Case-insensitive substring test against the trimmed filter. For example, " nat "
            // matches "National Bank". The empty prefix keeps a null name from throwing here.
            if (("" + bank.getBankName()).toLowerCase().contains(filter.trim().toLowerCase())) {
                shownBanks.add(bank);
                names.add(bank.getBankName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private void cancelSelection() {
        // Back and the close icon both end here, so a caller whose user picked no bank gets
        // RESULT_CANCELED with an empty intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        Toast.makeText(context, AppConstants.CANCELLED_MESSAGE, Toast.LENGTH_SHORT).show();
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        cancelSelection();
    }
}
