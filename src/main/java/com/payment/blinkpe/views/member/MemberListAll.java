/*
 * Loads the members of one role into a RecyclerView and lets the user add a member or send a
 * member money through full-screen dialogs. The list request answers into the activity's own
 * onResponse, which refills the shared members list in place for the adapter. Each dialog's
 * request gets its own callback in post, so its reply never touches the list. A successful add
 * reloads the list through fetchMembers; a fund transfer leaves it as it is.
 */
package com.payment.blinkpe.views.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.reports.MainWalletFundReqStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import account.model.UserSummary;
import app.ui.binding.AddMemberBinding;
import app.ui.binding.AddMemberListBinding;
import app.ui.binding.MemberFundPopupBinding;
import app.ui.binding.MemberListRowBinding;

/**
 * Members of the role chosen in the profile menu (extra "type", the role slug). Add Member opens the
 * add form; a row's send icon the fund transfer popup, its report buttons the member's statements.
 */
public class MemberListAll extends AppCompatActivity implements ApiCallback {

    private AddMemberListBinding binding;
    /**
     * The adapter holds this same list, so onResponse clears and refills it rather than replacing
     * it, then notifies the adapter.
     */
    private final List<UserSummary> members = new ArrayList<>();
    private GenericAdapter<UserSummary> adapter;
    /**
     * The role slug from the "type" extra; it is sent when listing and fixed as the role of any
     * new member.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        binding = AddMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");

        // The row binder gets each member as the adapter binds it; the position is not used.
        adapter = new GenericAdapter<>(members, R.layout.adapter_member_list_row, (view, member, position) -> bindMember(view, member));
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportList.setAdapter(adapter);
        binding.btnAddMember.setOnClickListener(v -> showAddMember());
        fetchMembers();
    }

    /**
     * One card per member: the send icon opens the fund transfer popup, the two report buttons the
     * member's main wallet and AEPS wallet statements.
     */
    private void bindMember(View view, UserSummary member) {
        // Binds the already inflated row view instead of inflating a new one.
        MemberListRowBinding row = MemberListRowBinding.bind(view);
        row.tvName.setText(member.getName());
        row.tvId.setText(member.getId());
        row.tvMobile.setText(member.getMobile());
        row.tvEmail.setText(member.getEmail());
        row.tvCity.setText(member.getCity());
        row.imgSend.setOnClickListener(v -> showFundTransfer(member));
        // Both report buttons open the same statement screen and differ only in title and
        // statement type.
        row.btnWalletReport.setOnClickListener(v -> openStatement(member, "Main Wallet Statement", "accountstatement"));
        row.btnAepsReport.setOnClickListener(v -> openStatement(member, "AEPS Wallet Statement", "awalletstatement"));
    }

    private void fetchMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader shows only when a request actually goes out; onResponse and onError hide
            // it again.
            binding.loader.setVisibility(View.VISIBLE);
            new ApiRequest(this, this, "https://partners.payments.example/api/android/member/list", 1, params, false).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private void showMessage(String msg) {
        binding.tvMsg.setText(msg);
        // Hides the list and shows the no-data panel with the given text; used for an empty
        // result, a parse failure and a request error.
        binding.reportList.setVisibility(View.GONE);
        binding.noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
        binding.loader.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // Cleared before parsing, so a reply without "data" empties the list rather than
            // keeping old rows.
            members.clear();
            if (json.has("data")) {
                members.addAll(ResponseHelper.parseUserSummaries(this, json.getJSONArray("data")));
            }
            adapter.notifyDataSetChanged();
            // An empty list, whether from a missing "data" key or an empty array, shows the
            // server's message instead.
            if (members.isEmpty()) {
                showMessage(ResponseHelper.getResponseMessage(response));
            } else {
                binding.reportList.setVisibility(View.VISIBLE);
                binding.noData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A reply that is not JSON, or whose "data" is not an array, ends here with the
            // parsing error shown.
            showMessage(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public void onError(String msg) {
        binding.loader.setVisibility(View.GONE);
        showMessage(msg);
    }

    /** A full-screen dialog of the given content, as the app's confirmation dialogs are. */
    private Dialog showDialog(View content) {
        // The translucent no-title theme together with a MATCH_PARENT window makes the content
        // fill the screen; the window is sized after setContentView.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(content);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;
    }

    /** Posts params; a success closes the dialog and runs then, a refusal leaves it open. Both show the message. */
    private void post(String url, Map<String, String> params, Dialog dialog, Runnable then) {
        // A separate callback keeps dialog replies away from the activity's onResponse, which
        // would otherwise treat them as a member list.
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // The message toasts for any reply, success or not.
                Toast.makeText(MemberListAll.this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
                if (ResponseHelper.isSuccessResponse(response)) {
                    dialog.dismiss();
                    then.run();
                }
            }

            @Override
            public void onError(String msg) {
                // Concatenation with "" gives a String even when msg is null.
                Toast.makeText(MemberListAll.this, "" + msg, Toast.LENGTH_LONG).show();
            }
        }, this, url, 1, params, true).execute();
    }

    private void showAddMember() {
        AddMemberBinding form = AddMemberBinding.inflate(getLayoutInflater());
        form.toolbarTitle.setText("Add Member");
        // Role shows the current list's slug and is locked, so a new member always gets this role.
        form.etRole.setText(type);
        form.etRole.setEnabled(false);
        Dialog dialog = showDialog(form.getRoot());
        form.btnProceed.setOnClickListener(v -> {
            // All ten fields are required; nothing is sent until each is filled.
            if (ResponseHelper.validateRequiredFields(form.etName, form.etMobile, form.etEmail, form.etShopName,
                    form.etPancard, form.etAadhaar, form.etAddress, form.etCity, form.etState, form.etPincode)) {
                Map<String, String> params = new HashMap<>();
                params.put("role", type);
                params.put("name", form.etName.getText().toString().trim());
                params.put("mobile", form.etMobile.getText().toString().trim());
                params.put("email", form.etEmail.getText().toString().trim());
                params.put("shopname", form.etShopName.getText().toString().trim());
                params.put("pancard", form.etPancard.getText().toString().trim());
                params.put("aadharcard", form.etAadhaar.getText().toString().trim());
                params.put("address", form.etAddress.getText().toString().trim());
                params.put("city", form.etCity.getText().toString().trim());
                params.put("state", form.etState.getText().toString().trim());
                params.put("pincode", form.etPincode.getText().toString().trim());
                // On success the dialog closes and the list reloads, so the new member appears.
                post("https://partners.payments.example/api/android/member/add", params, dialog, this::fetchMembers);
            }
        });
    }

    /** The popup that moves money from the user's main wallet to the member's. */
    private void showFundTransfer(UserSummary member) {
        MemberFundPopupBinding popup = MemberFundPopupBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(popup.getRoot());
        popup.imgClose.setOnClickListener(v -> dialog.dismiss());
        popup.btnSubmit.setOnClickListener(v -> {
            // Only the amount is required; an empty remark is sent as an empty string.
            if (ResponseHelper.validateRequiredFields(popup.etAmount)) {
                Map<String, String> params = new HashMap<>();
                params.put("id", member.getId());
                params.put("amount", popup.etAmount.getText().toString().trim());
                params.put("remark", popup.etRemark.getText().toString().trim());
                // Nothing more runs after a transfer; the list is not reloaded.
                post("https://partners.payments.example/api/android/member/fundtransfer", params, dialog, () -> { });
            }
        });
    }

    /** The member's statement of this type, listed by TransactionReportFragment for the member ("agentid"). */
    private void openStatement(UserSummary member, String title, String statementType) {
        // agentid is the member's id, so the statement listed is the member's rather than the
        // user's own.
        startActivity(new Intent(this, MainWalletFundReqStatement.class)
                .putExtra("title", title)
                .putExtra("type", statementType)
                .putExtra("agentid", member.getId()));
    }
}
