/*
 * Shows one sender's limits and beneficiary list, refreshing both from the endpoint each time the
 * activity resumes. setUp must run in onCreate, before onResume: onResume reads senderNumber, and
 * onResponse writes to minText, maxText and the adapter, all of which setUp assigns. Replies
 * refill the shared beneficiaries list that the adapter shows, with parse and bindRow supplied by
 * each subclass. bindRow calls showRow, whose Proceed button carries the sender extras and the
 * chosen item to DMTTransaction.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.moneytransfer.model.TransferBeneficiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A sender's limits and beneficiaries (reloaded on every return) for money transfer (DMTBeneficiaryList) and
 * payout (PGBeneficiaryList); a beneficiary's Proceed opens DMTTransaction with the beneficiary under the
 * screen's extra name, Add Beneficiary opens the screen's add form. Each screen shows its own layout and
 * hands its views to setUp.
 */
public abstract class BeneficiaryListScreen<T extends TransferBeneficiary> extends AppCompatActivity implements ApiCallback {

    /**
     * Same endpoint for every reload.
     */
    private final String url;
    /**
     * Activity opened by Add Beneficiary; it receives only the sender number.
     */
    private final Class<? extends Activity> addBeneficiary;
    /**
     * Extra key under which the chosen beneficiary is passed to DMTTransaction; each subclass
     * supplies its own, e.g. "dataMDMT".
     */
    private final String beneficiaryExtra;
    private String senderName, senderNumber, dmtType;
    private TextView minText, maxText;
    /**
     * Final and shared with the adapter. Replies clear and refill this same list instead of
     * replacing it, so the adapter always sees the current data.
     */
    private final List<T> beneficiaries = new ArrayList<>();
    private GenericAdapter<T> adapter;

    protected BeneficiaryListScreen(String url, Class<? extends Activity> addBeneficiary, String beneficiaryExtra) {
        this.url = url;
        this.addBeneficiary = addBeneficiary;
        this.beneficiaryExtra = beneficiaryExtra;
    }

    /** The beneficiaries of the reply's "beneficiaries" array. */
    protected abstract List<T> parse(JSONArray array);

    /** Shows one beneficiary in a row of the list's row layout (calling showRow). */
    protected abstract void bindRow(View view, T item, int position);

    protected void setUp(TextView nameText, TextView contactText, TextView minText, TextView maxText,
                         RecyclerView benList, @LayoutRes int rowLayout, View addButton) {
        this.minText = minText;
        this.maxText = maxText;
        senderName = getIntent().getStringExtra("sender_name");
        senderNumber = getIntent().getStringExtra("sender_number");
        // Passed through unchanged from the search screen to the transaction screen.
        dmtType = getIntent().getStringExtra("dmtType");
        nameText.setText(senderName);
        contactText.setText(senderNumber);

        // this::bindRow lets each subclass bind its own row layout while the adapter stays
        // generic.
        adapter = new GenericAdapter<>(beneficiaries, rowLayout, this::bindRow);
        benList.setLayoutManager(new LinearLayoutManager(this));
        benList.setAdapter(adapter);

        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, addBeneficiary);
            intent.putExtra("sender_number", senderNumber);
            // Nothing is returned to this screen; a new beneficiary appears because onResume
            // reloads the list when the add screen closes.
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, e.g. after adding a beneficiary, so the limits
        // and the list stay current.
        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            // The same "verification" type the search screen sends; here the reply is read for
            // both limits and the beneficiaries array.
            params.put("type", "verification");
            params.put("mobile", senderNumber);
            new ApiRequest(this, this, url, 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    protected void showRow(T item, TextView name, TextView account, TextView bank, TextView ifsc, TextView mobile,
                           View proceedButton) {
        name.setText(item.getName());
        account.setText(item.getAccount());
        bank.setText(item.getBankName());
        ifsc.setText(item.getIfsc());
        mobile.setText(item.getMobile());
        proceedButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, DMTTransaction.class);
            intent.putExtra("sender_name", senderName);
            intent.putExtra("sender_number", senderNumber);
            intent.putExtra("dmtType", dmtType);
            // The item is passed whole, so T can only compile here as a type Intent extras accept,
            // such as Parcelable or Serializable.
            intent.putExtra(beneficiaryExtra, item);
            startActivity(intent);
        });
    }

    /** After every reply: a toast when there is no beneficiary. */
    protected void showEmpty(boolean empty) {
        if (empty) {
            Toast.makeText(this, "No beneficiary added yet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // A failed status leaves the earlier limits and list on screen unchanged.
            if (!ResponseHelper.getResponseStatus(response).equalsIgnoreCase("TXN")) {
                Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject object = new JSONObject(response);
            JSONObject data = object.getJSONObject("data");
            // A missing key throws before the list is touched, so on malformed data the old rows
            // stay.
            minText.setText("Available Limit : " + CommonUtils.formatAmount(this, data.getString("availablelimit")));
            maxText.setText("Monthly Limit : " + CommonUtils.formatAmount(this, data.getString("totallimit")));

            // Cleared before adding so that a reload does not duplicate rows.
            beneficiaries.clear();
            beneficiaries.addAll(parse(object.getJSONArray("beneficiaries")));
            // The adapter holds this same list, so only a redraw is needed.
            adapter.notifyDataSetChanged();
            // The toast shows on every reload that returns an empty array, not only the first.
            showEmpty(beneficiaries.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        AppLogger.log(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
