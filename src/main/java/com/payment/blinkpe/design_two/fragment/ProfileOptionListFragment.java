/*
 * Shows the profile menu as a vertical list and turns a tap on a row into navigation. Most rows
 * open a screen, one opens a refund page in a web view, and the last row asks the server for the
 * user's roles. onCreateView binds the list and the host activity before it wires the adapter and
 * the touch listener. The role reply arrives in onResponse, which rebuilds the shared
 * AppState.roleItems list. chooseRole then either opens the member list at once or asks the user
 * to pick a role, and onRoleChosen maps that pick back to the same list.
 */
package com.payment.blinkpe.design_two.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.RecyclerItemClickListener;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.BankAccountPage;
import com.payment.blinkpe.views.ProfilePage;
import com.payment.blinkpe.views.linkshare.OtherServiceLinkList;
import com.payment.blinkpe.views.member.MemberListAll;
import com.payment.blinkpe.views.reports.adapter.ReportListAdapter;
import com.payment.blinkpe.views.walletsection.WalletOptions;
import com.payment.blinkpe.views.webPage.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import model.RoleItem;
import app.session.MenuItems;

public class ProfileOptionListFragment extends Fragment implements ApiCallback {

    /**
     * Host activity, assigned in bindViews. It is null until onCreateView runs, and every Intent
     * and Toast below uses it.
     */
    private Activity activity;

    private RecyclerView optionList;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        optionList.setLayoutManager(layoutManager);
        optionList.setItemAnimator(new DefaultItemAnimator());

        // The switch below matches rows by position, so its cases must follow the order of the
        // list returned by MenuItems.profileMenu. Reordering that menu changes which screen each
        // row opens.
        ReportListAdapter reportListAdapter = new ReportListAdapter(activity, MenuItems.profileMenu(getActivity()));
        optionList.setAdapter(reportListAdapter);

        // Taps are caught by a touch listener on the RecyclerView rather than by the adapter. A
        // long press does nothing.
        optionList.addOnItemTouchListener(new RecyclerItemClickListener(activity, optionList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 5 is the sixth row. A position above 5 matches no case and is ignored.
                switch (position) {
                    case 0:
                        Intent profile = new Intent(activity, ProfilePage.class);
                        startActivity(profile);
                        break;
                    case 1:
                        Intent walletTransactionList = new Intent(activity, WalletOptions.class);
                        startActivity(walletTransactionList);
                        break;
                    case 2:
                        Intent intent = new Intent(activity, BankAccountPage.class);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent bbps = new Intent(activity, OtherServiceLinkList.class);
                        startActivity(bbps);

                        break;
                    case 4:
                        // The page address goes to WebViewActivity as the "url" extra.
                        startActivity(new Intent(activity, WebViewActivity.class)
                                .putExtra("url", "https://www.refunds.example/refund.html"));
                        break;
                    case 5:
                        // Loads the roles whose members the user may list
                        fetchFromUrl("https://partners.payments.example/api/android/userchild", true);
                        break;
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    private void bindViews(View view) {
        optionList = view.findViewById(R.id.optionList);
        // Set here so that setupRecyclerView, which onCreateView calls right after, already has a
        // non-null activity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_profile_option_list_design_new, container, false);
        bindViews(view);
        // Must run after bindViews, because it uses the optionList and activity that bindViews
        // assigns.
        setupRecyclerView();
        return view;
    }


    /**
     * Index i comes from the single-choice dialog. It matches AppState.roleItems because
     * chooseRole builds the labels in that list's order. For example, picking the second label
     * sends roleItems.get(1).getType() as the "type" extra.
     */
    private void onRoleChosen(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        Intent intentMemberListForRole = new Intent(activity, MemberListAll.class);
        intentMemberListForRole.putExtra("type", AppState.roleItems.get(i).getType());
        startActivity(intentMemberListForRole);
    }

    private void fetchFromUrl(String url, boolean showLoader) {
        // With no connection, only a long toast is shown and no request is made. This fragment is
        // passed in as the ApiCallback, so the reply comes back through onResponse or onError.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            new ApiRequest(this, getActivity(), url, 1, buildRequestParams(), showLoader)
                    .execute();
        } else {
            Toast.makeText(getActivity(), "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildRequestParams() {
        // Builds a new map on every call, holding one fixed txnid entry that goes with the
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("txnid","123");
        return map;
    }

    private void chooseRole() {
        int roleIndex = 0;
        String[] roles = new String[AppState.roleItems.size()];

        // Copies the role names in list order, so that dialog index n refers to
        // AppState.roleItems.get(n).
        for (RoleItem item :
                AppState.roleItems) {
            roles[roleIndex] = item.getName();
            roleIndex++;
        }

        // A single role opens its member list directly, otherwise the user picks one
        if (AppState.roleItems.size() == 1) {
            Intent intentMemberListForRole = new Intent(activity, MemberListAll.class);
            intentMemberListForRole.putExtra("type", AppState.roleItems.get(0).getType());
            startActivity(intentMemberListForRole);
        } else {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog);
            materialAlertDialogBuilder.setTitle("Please select role");
            // The value -1 leaves no item checked, so the listener fires only when the user
            // actually picks a role.
            materialAlertDialogBuilder.setSingleChoiceItems(roles, -1, (dialog, which) -> onRoleChosen(dialog, which));
            materialAlertDialogBuilder.show();
        }
    }

    @Override
    public void onResponse(String response) {

        // The shared list is replaced before parsing. If the parse fails, the list is left empty
        // instead of keeping the roles from an earlier reply.
        AppState.roleItems = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            // Throws when "data" is missing or is not an array. The catch below logs it and shows
            // the user a message.
            JSONArray jsonArrayData = jsonObject.getJSONArray("data");

            // Parsed roles are added in array order, and chooseRole and onRoleChosen rely on that
            // order.
            AppState.roleItems.addAll(ResponseHelper.parseRoleItems(jsonArrayData));

            // An empty result means the user has no roles to list, so no dialog opens and only a
            // toast is shown.
            if (AppState.roleItems.size() > 0) {
                chooseRole();
            } else {
                Toast.makeText(activity, "You do not have permission for this option", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load roles, please try again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(String error) {

    }
}
