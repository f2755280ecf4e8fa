/*
 * Fetches recharge plans for the number, operator and circle passed in the launching intent,
 * groups them into category tabs, and returns the amount the user picks. onCreate reads the extras
 * in init, registers the bottom-sheet callback and sends the plan request with this activity as
 * callback. onResponse parses the reply into tabTitles and allPlans, then setupPlanList builds the
 * tabs and fills visiblePlans, which showPlansForTab hands to a new PlanAdapter. Row taps come
 * back through PlanClickListener: the expand toggle stores that plan's amount, description and
 * validity and opens the sheet, whose callback renders them, while a select finishes the activity
 * with the amount as its result.
 */
package com.payment.blinkpe.views.browseplan;

import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.views.browseplan.adapter.PlanAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import listener.PlanClickListener;
import model.Plan;
import model.PlanResponse;

public class ViewPlans extends AppCompatActivity implements ApiCallback, PlanClickListener {
    private TabLayout tabLayout;
    private EditText searchEdit;
    private ImageView providerImage;
    private RecyclerView planList;
    private PlanAdapter planAdapter;
    /**
     * Full parsed plan list, replaced as a whole by onResponse.
     */
    private List<Plan> allPlans;
    /**
     * Backing list for the adapter; showPlansForTab clears and refills this same instance for the
     * selected category.
     */
    private List<Plan> visiblePlans;
    /**
     * Category names in tab order, so tab position i maps to tabTitles.get(i) in showPlansForTab.
     */
    private List<String> tabTitles;
    private String mobile;
    private String operatorId;
    private String providerName;
    private String circle;
    /**
     * Set by onPlanExpandToggle from the tapped plan, then read when the sheet is bound and when
     * its select is confirmed.
     */
    private String selectedAmount;
    private String selectedDescription;
    private BottomSheetBehavior<CardView> bottomSheet;
    private TextView priceText;
    private TextView detailText;
    private Button selectButton;
    private String validity;
    /**
     * Intent extra "type": "mobile" (any case) labels the validity "Validity -", and any other
     * value labels it "Plan -".
     */
    private String type;

    /**
     * Swaps the list for the noData panel showing the given text; used for a not-available reply
     * and for any parse failure.
     */
    private void showMessage(String alert) {

        TextView tvMsg = findViewById(R.id.tvMsg);
        tvMsg.setText(alert);
        planList.setVisibility(View.GONE);
        findViewById(R.id.noData).setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets is in place before
        // the layout is inflated.
        CommonUtils.applyScreenSettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_plan);
        // init must run before the callback registration below, because it creates bottomSheet
        // from the layout.
        init();

        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change re-reads the stored selection, so the sheet shows whichever
                // plan onPlanExpandToggle stored last; the click listeners are reattached each
                // time too.
                bindPlanDetails(bottomSheet);

                selectButton.setOnClickListener(this::confirmSelection);
                ImageView closeImage = bottomSheet.findViewById(R.id.imgCancel);
                closeImage.setOnClickListener(this::dismissSheet);
            }

            private void dismissSheet(View view) {
                // disableCon is the overlay shown while the sheet is open; hiding it here and
                // collapsing the sheet mirror onPlanExpandToggle.
                findViewById(R.id.disableCon).setVisibility(View.GONE);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            private void confirmSelection(View view) {
                // Returns the amount stored by the last expand toggle, in the same result shape as
                // onPlanChosen.
                Intent intent = new Intent();
                intent.putExtra("amount", selectedAmount);
                setResult(121, intent);

                finish();

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The overlay is hidden both when the sheet reports collapsed and when the offset
                // reaches 0 (the collapsed position), so dragging the sheet down also clears it.
                if (ViewPlans.this.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.disableCon).setVisibility(View.GONE);
                }

                if (slideOffset == 0.0) {
                    findViewById(R.id.disableCon).setVisibility(View.GONE);


                }
            }
        });
        // The activity passes itself as the callback, so the reply is handled in onResponse or
        // onError.
        fetchPlans("https://partners.service.example/api/android/recharge/getplan", true);


    }


    /**
     * Looks up the sheet's views and renders the stored selection; for example, amount "199" shows
     * the rupee string followed by 199, and for type mobile the detail reads the description, a
     * blank line, then "Validity - " and the validity.
     */
    @SuppressLint("SetTextI18n")
    private void bindPlanDetails(@NonNull View bottomSheet) {
        priceText = bottomSheet.findViewById(R.id.tvPrice);
        detailText = bottomSheet.findViewById(R.id.tvDetail);
        selectButton = bottomSheet.findViewById(R.id.btnSelect);

        String price = getString(R.string.rupee) + selectedAmount;
        priceText.setText(price);
        if (type.equalsIgnoreCase("mobile")) {
            detailText.setText(selectedDescription + "\n\nValidity - " + validity);
        } else {
            detailText.setText(selectedDescription + "\n\nPlan - " + validity);
        }
    }

    /**
     * Builds one tab per category in response order, or copies all plans when there are none,
     * because showPlansForTab leaves the list unfiltered in that case. It then attaches a vertical
     * layout manager, shows tab 0 and installs the tab listener.
     */
    private void setupPlanList() {
        if (tabTitles.size() > 0) {
            for (String title : tabTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        } else {
            // Without categories every plan is listed
            visiblePlans.addAll(allPlans);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        planList.setLayoutManager(manager);
        showPlansForTab(0);
        setupTabListener();
    }

    private void fetchPlans(String url, boolean isLoad) {
        // Without a connection only a toast is shown and no request is made; nothing here retries.
        if (NetworkUtils.isConnected(this)) {

            new ApiRequest(this, this, url, 1, buildRequestParams(), isLoad).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request body built from the extras read in init, plus the fixed type "plan"; a missing extra
     * is stored as a null value.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("operator", operatorId);
        params.put("providername", providerName);
        params.put("number", mobile);
        params.put("circle", circle);
        params.put("type", "plan");
        return params;
    }

    private void init() {
        tabLayout = findViewById(R.id.tab);
        searchEdit = findViewById(R.id.etSearch);
        providerImage = findViewById(R.id.imgProvider);
        planList = findViewById(R.id.planList);
        allPlans = new ArrayList<>();
        visiblePlans = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // BottomSheetBehavior.from requires the bottom_sheet view to carry that behavior in its
        // CoordinatorLayout params.
        bottomSheet = BottomSheetBehavior.from((CardView) findViewById(R.id.bottom_sheet));
        TextView tvPlanProvider = findViewById(R.id.forPlan);
        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);
        type = getIntent().getStringExtra("type");
        mobile = getIntent().getStringExtra("mobile");
        operatorId = getIntent().getStringExtra("provider_id");
        providerName = getIntent().getStringExtra("provider_name");
        circle = getIntent().getStringExtra("circle");
        tvPlanProvider.setText(providerName);
        CommonUtils.loadProviderImage(providerName, providerImage, this,type);

        // Resets the shared selected-tab index that PlanTitleAdapter reads for its highlight, so a
        // previous selection does not carry over.
        AppState.selectedTab = 0;
    }

    /**
     * With categories, switching tabs re-filters by position, and tab 0 is already shown by
     * setupPlanList; without categories it just shows the unfiltered list again.
     */
    public void setupTabListener() {
        if (tabTitles.size() > 0) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    showPlansForTab(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            showPlansForTab(0);
        }
    }

    /**
     * With categories, this rebuilds visiblePlans from allPlans by case-insensitive match, e.g.
     * tab "Talktime" keeps plans whose category is "TALKTIME", and position must lie within
     * tabTitles. Without categories the list is kept as is. A new adapter over the same list is
     * set on each call.
     */
    void showPlansForTab(int position) {
        if (tabTitles.size() > 0) {
            visiblePlans.clear();
            String selectedTitle = tabTitles.get(position);
            for (Plan plan : allPlans) {
                if (plan.getCategory().equalsIgnoreCase(selectedTitle)) {
                    visiblePlans.add(plan);
                }
            }
        }
        planAdapter = new PlanAdapter(visiblePlans, this, this,type);
        planList.setAdapter(planAdapter);

        planAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(String JSonResponse) {

        try {
            // A not-available reply is detected as text in either checked casing before any JSON
            // parsing, so it never reaches the parser.
            if (JSonResponse.contains("Plan Not Available") || JSonResponse.contains("plan not available")){
                showMessage("Sorry plans are not available");
            }else {
                JSONObject response = new JSONObject(JSonResponse);
                PlanResponse planResponse = ResponseHelper.parsePlanResponse(response);
                tabTitles = planResponse.getCategories();
                allPlans = planResponse.getPlans();
                // setupPlanList reads tabTitles and allPlans, so both are assigned first.
                setupPlanList();
                if (tabTitles.size() == 0) {
                    tabLayout.setVisibility(View.GONE);
                }
            }
            }catch(Exception e){

                // Any failure in parsing or list setup, including a null reply hitting contains,
                // ends on the error message instead of crashing.
                e.printStackTrace();
                showMessage("Sorry something went wrong please try again after some time");
         }
     }

    @Override
    public void onError(String msg) {
        // The empty-string prefix turns a null msg into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onPlanExpandToggle(int position, Plan plan) {
        selectedAmount = plan.getAmount();
        selectedDescription = plan.getDescription();
        validity = plan.getValidity();
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            findViewById(R.id.disableCon).setVisibility(View.VISIBLE);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            findViewById(R.id.disableCon).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlanChosen(int position, Plan plan) {
        // A direct select from a row skips the sheet and returns that plan's amount under "amount"
        // with result code 121.
        Intent intent = new Intent();
        intent.putExtra("amount", plan.getAmount());
        setResult(121, intent);

        finish();
    }

}
