/*
 * Drives the home screen. It wires service tiles and two menu grids to launch recharge, money
 * transfer, AEPS, PAN, UPI and wallet screens, and it shows a banner carousel, a marquee and an
 * unread-notification count. onResume requests the balance, and onResponse stores that reply in
 * preferences and in the serviceFees map. checkServiceAvailable later reads that map and sends
 * unpaid services to a purchase screen instead. The same onResponse also handles the PCMS reply,
 * told apart by requestMode, and an agreement dialog blocks the screen until it has been accepted
 * once.
 */
package com.payment.blinkpe.design_two.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import org.briradex.aepslib.DashboardActivity;
import com.payment.blinkpe.BuyService;
import com.payment.blinkpe.R;
import com.payment.blinkpe.UtiPancard;
import com.payment.blinkpe.adapter.ClickableItemAdapter;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.database.AppDatabase;
import com.payment.blinkpe.database.dao.NotificationDao;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AgreementPrefs;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.MarqueeTextView;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.AadharNumber;
import com.payment.blinkpe.views.AadharNumberActivity;
import com.payment.blinkpe.views.billpayment.RechargeAndBillPayment;
import com.payment.blinkpe.views.mhagram_aeps_matm.HandlerActivity;
import com.payment.blinkpe.views.moneytransfer.DMTSearchAccount;
import com.payment.blinkpe.views.moneytransfer.pgpayout.PGSearchAccount;
import com.payment.blinkpe.views.notification.NotificationsListing;
import com.payment.blinkpe.views.pancards.PanCard;
import com.payment.blinkpe.views.payment_gateway.AddWalletAmount;
import com.payment.blinkpe.views.scanpay.QRScanActivity;
import com.payment.blinkpe.views.upi.upivalidate;
import com.payment.blinkpe.views.walletsection.AepsMatmWalletReqest;
import com.payment.blinkpe.views.walletsection.WalletFundRequest;
import com.payment.blinkpe.views.walletsection.WalletOptions;

import app.session.MenuItems;
import models.ActivityListModel;
import models.ServiceFee;
import notification.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import you.thiago.carouselview.CarouselView;
import you.thiago.carouselview.ImageListener;

/**
 * Serves as the ApiCallback for its own balance and PCMS requests and as the click listener for
 * both menu grids, so every grid tap ends in onItemClick.
 */
public class HomeFragment extends Fragment implements ApiCallback, ClickableItemAdapter.OnItemClickListener {
    private LinearLayout dmtLayout, aepsLayout, matmLayout, reloadLayout, cmsLayout, walletTitleLayout, aepsWalletLayout, mDmtLayout;
    private LinearLayout mobileLayout, electricityLayout, fastTagLayout, dthLayout;
    private RelativeLayout notificationSection, shimmerLayout;
    private NotificationReceiver notificationReceiver;
    private TextView mainBalanceText;
    private TextView aepsBalanceText;
    private List<String> bannerUrls;
    private CarouselView sliderView;
    private Activity activity;
    /**
     * Reset and recounted by refreshNotificationCount on each call; holds the unread total last
     * written to notificationCount.
     */
    int pendingCount = 0;
    private TextView notificationCount;
    private RecyclerView servicesGrid;

    private ImageView qrImage;
    // 1 = PCMS initiation response expected, otherwise balance response
    private int requestMode = 0;
    private RecyclerView headerList;
    private TextView walletSectionText;
    /**
     * Holds whichever Aadhaar dialog was shown last, since both dialog builders assign it and both
     * close and proceed handlers dismiss this one reference.
     */
    Dialog twoFactorDialog;
    /**
     * Filled from the servicefees array of each balance reply and keyed by slug. It stays empty
     * until the first reply arrives, so before then checkServiceAvailable lets every service
     * through. Entries are replaced by newer ones but never removed.
     */
    Map<String, ServiceFee> serviceFees = new HashMap<>();
    private boolean firstLoad = true;


    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.home_fragment_design_two, container, false);
        // bindViews must run first, because it sets the activity field that setupServicesGrid,
        // loadBanners and the dialogs use as their context.
        bindViews(view);
        setupServicesGrid();
        // Draws the carousel at once from the cached or default banners; fetchBanners, started
        // inside bindViews, draws it again when its reply has been cached.
        loadBanners();
        setupMarquee(view);
        showAgreementIfNeeded();
        return view;
    }

    @Override
    public void onPause() {

        super.onPause();
        // onResume registers a new receiver every time, so it is removed here to pair each
        // registration with one removal; unregistering a receiver that is not registered throws,
        // and the empty catch absorbs that.
        try {
            requireContext().unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts unread notifications, then listens for new ones, then requests the balance, so
        // balances and service fees are fetched again each time the screen returns.
        refreshNotificationCount();
        registerNotificationReceiver();
        refreshBalance();
    }

    /**
     * Returns true when the slug has no fee entry, or when its status is anything other than no in
     * any case. For status no it opens BuyService with the service name, id and amount and returns
     * false, so the caller skips its own launch. Example: status NO blocks, while status yes or no
     * entry at all passes.
     */
    private boolean checkServiceAvailable(String slug) {
        ServiceFee serviceFee = serviceFees.get(slug);
        if (serviceFee != null) {
            if (serviceFee.getStatus().equalsIgnoreCase("no")) {
                Intent intent = new Intent(getActivity(), BuyService.class);
                intent.putExtra("service", serviceFee.getServiceName());
                intent.putExtra("serviceId", serviceFee.getServiceId());
                intent.putExtra("amount", serviceFee.getAmount());
                startActivity(intent);
                return false;
            }
        }
        return true;
    }

    private void setupServicesGrid() {
        // Both grids use four columns, and each tap comes back to onItemClick with the tapped
        // position and its model.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);

        servicesGrid.setLayoutManager(layoutManager);
        servicesGrid.setItemAnimator(new DefaultItemAnimator());
        // The default case of onItemClick looks up the tapped position in a newly built
        // billPaymentServices list, so the order of this list decides which RechargeAndBillPayment
        // tab each of these tiles opens.
        ClickableItemAdapter billPaymentsMenuAdapter = new ClickableItemAdapter(activity, MenuItems.billPaymentServices(getActivity()), this);
        servicesGrid.setAdapter(billPaymentsMenuAdapter);
        // The other services go through the same onItemClick, which opens them by title.
        headerList.setLayoutManager(new GridLayoutManager(activity, 4));
        headerList.setAdapter(new ClickableItemAdapter(activity, MenuItems.homeServices(), this));
    }

    private void loadBanners() {
        // The defaults are kept unless the cached BANNER_ARRAY parses and holds at least one
        // entry; a missing, empty or unparsable value leaves them in place.
        bannerUrls = new ArrayList<>();
        bannerUrls.addAll(Arrays.asList(AppState.DEFAULT_BANNERS));
        String bannerStr = PreferenceUtils.getPreference(activity, "BANNER_ARRAY");
        if (CommonUtils.isNotEmpty(bannerStr)) {
            try {
                JSONArray array = new JSONArray(bannerStr);
                if (array.length() > 0) {
                    // The list is replaced before the loop runs. If an entry lacks banner_url, the
                    // JSONException ends the loop and only the URLs read before it remain, for
                    // example two out of three.
                    bannerUrls = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // Collapses a doubled public/public path segment into a single public
                        // before the URL is stored.
                        String urlString = jsonObject.getString("banner_url").replace("public/public", "public");
                        bannerUrls.add(urlString);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The page count equals the list size, so every position handed to the listener indexes an
        // existing URL.
        sliderView.setPageCount(bannerUrls.size());
        sliderView.setImageListener(bannerImageListener);
    }

    /**
     * Created as a field initializer, so it already exists when loadBanners hands it to the
     * carousel. It reads bannerUrls at draw time, so a list swapped in by a later loadBanners is
     * picked up.
     */
    ImageListener bannerImageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            CommonUtils.loadImage(bannerUrls.get(position), imageView, activity);
        }
    };

    private void bindViews(View view) {
        reloadLayout = view.findViewById(R.id.secReload);
        aepsLayout = view.findViewById(R.id.linearAeps);
        dmtLayout = view.findViewById(R.id.linearDmt);
        mDmtLayout = view.findViewById(R.id.linearMDmt);
        matmLayout = view.findViewById(R.id.linearMatm);
        cmsLayout = view.findViewById(R.id.linearCMS);

        mobileLayout = view.findViewById(R.id.linearMobile);
        dthLayout = view.findViewById(R.id.linearDTH);
        electricityLayout = view.findViewById(R.id.linearElectricity);
        fastTagLayout = view.findViewById(R.id.linearFastTag);

        sliderView = view.findViewById(R.id.rvSlider);
        notificationSection = view.findViewById(R.id.secNoti);
        notificationCount = view.findViewById(R.id.tvCount);
        servicesGrid = view.findViewById(R.id.rvHome);
        qrImage = view.findViewById(R.id.imgQr);
        walletTitleLayout = view.findViewById(R.id.tvWalletTitleCon);
        aepsWalletLayout = view.findViewById(R.id.secAepsWallet);
        headerList = view.findViewById(R.id.headerList);
        // Assigned here, before setupServicesGrid and loadBanners run, because they and the click
        // handlers below use this field as their context.
        activity = getActivity();
        shimmerLayout = view.findViewById(R.id.shimmer);
        mainBalanceText = view.findViewById(R.id.tvMainBalance);
        aepsBalanceText = view.findViewById(R.id.tvAepsBalance);
        walletSectionText = view.findViewById(R.id.tvWalletSec);
        // Starts the slider request now; its reply caches the banner array and calls loadBanners
        // again.
        fetchBanners();
        // The six quick tiles below share this one model, so checkServiceAvailable looks up the
        // same slug for all of them.
        ActivityListModel listModel = new ActivityListModel();
        reloadLayout.setOnClickListener(v -> onReload(v));
        walletSectionText.setOnClickListener(v->openWalletOptions(v));
        mobileLayout.setOnClickListener(v -> openMobileRecharge(listModel, v));
        dthLayout.setOnClickListener(v -> openDthRecharge(listModel, v));
        electricityLayout.setOnClickListener(v -> openElectricityBill(listModel, v));
        fastTagLayout.setOnClickListener(v -> openFastTag(listModel, v));

        dmtLayout.setOnClickListener(v -> openPgPayout(listModel, v));
        mDmtLayout.setOnClickListener(v -> openMoneyTransfer(listModel, v));
        aepsLayout.setOnClickListener(v -> openAeps(v));
        matmLayout.setOnClickListener(v -> openMatm(v));
        cmsLayout.setOnClickListener(v -> initiatePcms(v));
        walletTitleLayout.setOnClickListener(v -> openWalletFundRequest(v));
        aepsWalletLayout.setOnClickListener(v -> openAepsWalletRequest(v));
        // Token retrieval completes later; onTokenReceived stores the token when the task
        // finishes.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(t -> onTokenReceived(t));
        subscribeToTopic();
        qrImage.setOnClickListener(v -> startQrScan(v));
    }

    private void updateBalances() {
        // Shows the values that onResponse last stored in preferences, so it is called only after
        // those values have been written.
        mainBalanceText.setText(CommonUtils.formatAmount(activity, PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_MAIN_WALLET)));
        aepsBalanceText.setText(CommonUtils.formatAmount(activity, PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_AEPS_BALANCE)));
    }

    private void subscribeToTopic() {

        // Every install subscribes to this one fixed topic.
        String topic = "blinkpe";

        AppLogger.log("topic : " + topic);
        if (CommonUtils.isNotEmpty(topic)) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    private void setupMarquee(View view) {
        // Hidden first and shown again below only when there is text to scroll.
        view.findViewById(R.id.secNews).setVisibility(View.GONE);
        MarqueeTextView textView = view.findViewById(R.id.tvMarquee);
        String marqueeText = PreferenceUtils.getPreference(getActivity(), PreferenceUtils.KEY_MARQUEE_TEXT);
        // With no stored marquee text, the welcome line is used only if AppState.SHOW_WELCOME is
        // set; otherwise the section stays hidden.
        if (!CommonUtils.isNotEmpty(marqueeText)) {
            if (AppState.SHOW_WELCOME) {
                marqueeText = "Welcome To " + getString(R.string.app_name);
            }
        }
        if (CommonUtils.isNotEmpty(marqueeText)) {
            view.findViewById(R.id.secNews).setVisibility(View.VISIBLE);
            textView.setText(marqueeText);
        }

    }

    private void initiatePcms(View view) {
        // The PCMS reply arrives on its own callback, which sets requestMode to 1 just before
        // handing it to onResponse as a reply holding a "url". onResponse (or onError) sets
        // requestMode back to 0.
        String pcmsUrl = "https://portal.example/api/android/pcms/initiate";
        requestApi(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                requestMode = 1;
                HomeFragment.this.onResponse(response);
            }

            @Override
            public void onError(String error) {
                HomeFragment.this.onError(error);
            }
        }, pcmsUrl, true);
    }

    private void openWalletFundRequest(View view) {
        startActivity(new Intent(getActivity(), WalletFundRequest.class));
    }

    private void openAepsWalletRequest(View view) {
        Intent intent = new Intent(getActivity(), AepsMatmWalletReqest.class);
        intent.putExtra("activity_type", "aeps");
        startActivity(intent);
    }

    private void onTokenReceived(Task<String> t) {
        // A failed token task leaves any previously stored token unchanged.
        if (!t.isSuccessful()) {
            return;
        }

        // Get new FCM registration token
        String token = t.getResult();
        // The task can finish after the fragment has detached, when getActivity() returns null;
        // the token is then not saved.
        if (getActivity() != null) {
            PreferenceUtils.setPreference(getActivity(), PreferenceUtils.KEY_FCM_TOKEN, token);
        }

        AppLogger.log("Token received");
    }

    private void startQrScan(View view) {
        // Gated on the upi_service entry in serviceFees, looked up by a fixed slug rather than
        // through a list model.
        if (checkServiceAvailable("upi_service")) {
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setOrientationLocked(false);
            integrator.setCaptureActivity(QRScanActivity.class);
            integrator.initiateScan();
        }
    }

    private void openMobileRecharge(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            Intent intent = new Intent(activity, RechargeAndBillPayment.class);
            // RechargeAndBillPayment receives its tab as a string: 0 here, 1 for DTH, 2 for
            // electricity and 9 for FASTag.
            intent.putExtra("position", "0");
            startActivity(intent);
        }
    }

    private void openDthRecharge(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            Intent intent = new Intent(activity, RechargeAndBillPayment.class);
            intent.putExtra("position", "1");
            startActivity(intent);
        }
    }

    private void openElectricityBill(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            Intent intent = new Intent(activity, RechargeAndBillPayment.class);
            intent.putExtra("position", "2");
            startActivity(intent);
        }
    }


    private void openFastTag(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            Intent intent = new Intent(activity, RechargeAndBillPayment.class);
            intent.putExtra("position", "9");
            startActivity(intent);
        }
    }


    private void openPgPayout(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            // The DMT grid item in onItemClick opens this same screen with the same PDmt extra.
            startActivity(new Intent(activity, PGSearchAccount.class).putExtra("dmtType", "PDmt"));
        }
    }

    private void openMoneyTransfer(ActivityListModel listModel, View view) {
        if (checkServiceAvailable(listModel.getSlug())) {
            // Opens DMTSearchAccount with dmtType MDmt, whereas the other transfer tile opens
            // PGSearchAccount.
            startActivity(new Intent(activity, DMTSearchAccount.class).putExtra("dmtType", "MDmt"));
        }
    }

    private void openAeps(View view) {
        // No service-fee check is made for this tile. When the FAEPS auth flag is false or no,
        // only the Aadhaar dialog appears on this tap.
        if (askFaepsAuth()) {
            return;
        }
        try {
            // The AEPS dashboard gets the user id, app token and Aadhaar number from preferences.
            // Its result comes back under request code 5000 to onActivityResult, where the scan
            // parser does not claim it and passes it to super.
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("userId", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_USER_ID));
            intent.putExtra("appToken", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_APP_TOKEN));
            intent.putExtra("aadhaar", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_AADHAAR));
            startActivityForResult(intent, 5000);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void openNotifications(NotificationDao notificationDao, View view) {
        // Reads the notifications at tap time, so the listing opens only when at least one is
        // stored; otherwise a toast is shown.
        List<Notification> notifications = notificationDao.getAll();
        if (notifications.size() > 0) {
            startActivity(new Intent(getActivity(), NotificationsListing.class));
        } else {
            Toast.makeText(activity, "NotificationsListing are not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Proceed in the dialog built by showAadharDialog opens AadharNumber and then closes that
     * dialog.
     */
    private void openAadharNumber(View view) {
        startActivity(new Intent(activity, AadharNumber.class));
        twoFactorDialog.dismiss();

    }

    /**
     * Proceed in the dialog built by showAadharActivityDialog, reached through the Aeps2 item,
     * opens AadharNumberActivity instead.
     */
    private void openAadharNumberActivity(View view) {
        startActivity(new Intent(activity, AadharNumberActivity.class));
        twoFactorDialog.dismiss();

    }

    /**
     * Accepting sets the shared AppState.agreementStatus to yes, which buildRequestParams sends as
     * isAgree, and saves confirmed so showAgreementIfNeeded skips the dialog next time. If the box
     * is unticked, the status becomes no and the non-cancelable dialog stays open.
     */
    private void onAgreementSubmit(CheckBox checkBox, AgreementPrefs agreementPrefs, Dialog agreementDialog, View view) {
        if (checkBox.isChecked()) {
            AppState.agreementStatus = "yes";
            agreementPrefs.saveAgreementStatus("confirmed");
            agreementDialog.dismiss();
        } else {
            AppState.agreementStatus = "no";
            Toast.makeText(getActivity(), "Please accept terms and conditions", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the reply to this fragment's own onResponse and onError, which read it as a balance
     * reply unless requestMode is 1.
     */
    private void requestApi(String url, boolean isLoad) {
        requestApi(HomeFragment.this, url, isLoad);
    }

    private void requestApi(ApiCallback callback, String url, boolean isLoad) {
        // When offline, only a toast appears and no callback runs, so a shimmer shown by
        // refreshBalance stays visible until a later reply hides it.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            new ApiRequest(callback, activity, url, 1, buildRequestParams(), isLoad).execute();
        } else {
            Toast.makeText(activity, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private void fetchBanners() {
        // Has its own callback, so banner replies never reach onResponse and cannot be read as a
        // balance reply; errors are ignored and the cached banners stay.
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                AppLogger.log(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only the banners array is cached, as text, under BANNER_ARRAY; a reply
                    // without it throws into the catch and leaves the cache untouched.
                    String array = object.getJSONArray("banners").toString();
                    PreferenceUtils.setPreference(activity, "BANNER_ARRAY", array);
                    loadBanners();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }, requireActivity(), "https://portal.example/api/android/slider", 0, new HashMap<>(), false, false).execute();

    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        // isAgree is the only parameter and carries AppState.agreementStatus as text, so a null
        // status would be sent as the word null.
        map.put("isAgree", "" + AppState.agreementStatus);
        return map;
    }

    private void registerNotificationReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Matches broadcasts with the action onMessageReceived; each one triggers a fresh
            // unread count.
            intentFilter.addAction("onMessageReceived");
            // A new receiver object is created on every resume, and onPause unregisters the one
            // this field points to.
            notificationReceiver = new NotificationReceiver();
            getActivity().registerReceiver(notificationReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotificationCount();
        }
    }

    private void refreshBalance() {
        // The shimmer stays visible until onResponse or onError hides it; isLoad is false for this
        // request.
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            String balanceUrl = "https://portal.example/api/android/getbalance";
            requestApi(balanceUrl, false);
        }

    }

    private void refreshNotificationCount() {
        // Reset first so that repeated calls, from onResume and from each broadcast, do not add to
        // the previous total.
        pendingCount = 0;
        NotificationDao notificationDao = AppDatabase.getInstance(getActivity()).notificationDao();
        List<Notification> notifications = notificationDao.getAll();
        for (Notification notification : notifications) {
            // isRead is compared as text, so only the exact string false counts as unread; for
            // example, three stored values of false, true and false show 2.
            if (notification.getIsRead().equals("false")) {
                pendingCount++;
            }
        }
        notificationCount.setText("" + pendingCount);
        // Rebound on every count so the click handler uses the DAO fetched in this call.
        notificationSection.setOnClickListener(v -> openNotifications(notificationDao, v));
    }

    /**
     * A FAEPS auth flag of "false" or "no" (any case) sends the user through the Aadhaar dialog
     * before AEPS opens; returns whether it did.
     */
    private boolean askFaepsAuth() {
        String faepsAuth = PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_FAEPS_AUTH);
        if (faepsAuth.equalsIgnoreCase("false") || faepsAuth.equalsIgnoreCase("no")) {
            showAadharDialog();
            return true;
        }
        return false;
    }

    private void showAadharDialog() {
        // Builds a full-width sheet anchored to the bottom of the screen from the two-factor
        // layout. It is kept in twoFactorDialog so the close and proceed handlers can dismiss it.
        twoFactorDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        twoFactorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        twoFactorDialog.setContentView(R.layout.layout_aadhar_two_factor);

        Window window = twoFactorDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        twoFactorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        twoFactorDialog.findViewById(R.id.img_close).setOnClickListener(v -> dismissAadharDialog(v));
        twoFactorDialog.findViewById(R.id.btn_proceed).setOnClickListener(v -> openAadharNumber(v));
        twoFactorDialog.show();
    }

    private void showAadharActivityDialog() {
        // Same dialog as showAadharDialog except that proceed opens AadharNumberActivity; used by
        // the Aeps2 item when the PAYSPRINT 2FA flag is false or no.
        twoFactorDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        twoFactorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        twoFactorDialog.setContentView(R.layout.layout_aadhar_two_factor);

        Window window = twoFactorDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        twoFactorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        twoFactorDialog.findViewById(R.id.img_close).setOnClickListener(v -> dismissAadharActivityDialog(v));
        twoFactorDialog.findViewById(R.id.btn_proceed).setOnClickListener(v -> openAadharNumberActivity(v));
        twoFactorDialog.show();
    }

    private void showAgreementIfNeeded() {
        Dialog agreementDialog;
        AgreementPrefs agreementPrefs = new AgreementPrefs(requireActivity());
        // Any non-empty saved status counts as accepted: the shared status is set to yes and no
        // dialog is built.
        if (CommonUtils.isNotEmpty(agreementPrefs.getAgreementStatus())) {
            AppState.agreementStatus = "yes";
            return;
        }
        agreementDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        agreementDialog.setContentView(R.layout.layout_agreement);

        Window window = agreementDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        // Fills the whole screen and, with setCancelable(false) below, can be left only by
        // submitting with the box ticked.
        agreementDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // The agreement is shown as an image loaded from the stored agreement URL; with no URL
        // stored, the view stays empty.
        ImageView webView = agreementDialog.findViewById(R.id.image_view);
        CheckBox checkBox = agreementDialog.findViewById(R.id.checkBox);
        Button btnSubmit = agreementDialog.findViewById(R.id.btnSubmit);
        String agreementUrl = PreferenceUtils.getPreference(requireContext(), PreferenceUtils.KEY_AGREEMENT_URL);
        if (CommonUtils.isNotEmpty(agreementUrl)) {
            CommonUtils.loadImage(agreementUrl, webView, activity);
        }
        // Enables WebView remote debugging only when the FLAG_DEBUGGABLE bit is set in the
        // application flags.
        WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        btnSubmit.setOnClickListener(v -> onAgreementSubmit(checkBox, agreementPrefs, agreementDialog, v));
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    private void onReload(View view) {
        refreshBalance();
    }
    private void openWalletOptions(View view) {
        startActivity(new Intent(requireContext(), WalletOptions.class));
    }

    private void openMatm(View view) {
        // The MATM transaction-type choice is handed to a dialog in ResponseHelper, which the MATM
        // grid item also uses.
        ResponseHelper.showTransactionTypeDialog(requireActivity());
    }
    private void dismissAadharDialog(View v) {
        twoFactorDialog.dismiss();
    }

    private void dismissAadharActivityDialog(View v) {
        twoFactorDialog.dismiss();
    }
    @Override
    public void onResponse(String response) {
        // Hidden for every reply, PCMS ones included, before any parsing.
        shimmerLayout.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(response);
            // Mode 1 is cleared at once so the next reply is read as a balance; a PCMS reply
            // without url opens nothing.
            if (requestMode == 1) {
                requestMode = 0;
                if (object.has("url")) {
                    String url = object.getString("url");
                    // Opens the returned url in whatever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);

                }

            } else {


                if (object.has("isfaepsauth")) {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_FAEPS_AUTH, object.getString("isfaepsauth"));
                }
                // data is read as text and parsed into its own object. A reply without data throws
                // here, and the catch leaves every stored value unchanged except isfaepsauth,
                // which was stored above.
                JSONObject dataNode = new JSONObject(object.getString("data"));
                if (dataNode.has("paysprint2fa")) {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_PAYSPRINT_2FA, dataNode.getString("paysprint2fa"));
                }
                // When a key is absent, the main wallet falls back to data.balance, the micro ATM
                // balance to NO and the refer code to an empty string.
                if (dataNode.has("mainwallet")) {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_MAIN_WALLET, dataNode.getString("mainwallet"));
                } else {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_MAIN_WALLET, dataNode.getString("balance"));
                }
                if (dataNode.has("microatmbalance")) {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_MICRO_ATM_BALANCE, dataNode.getString("microatmbalance"));
                } else {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_MICRO_ATM_BALANCE, "NO");
                }

                if (object.has("refercode")) {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_REFER_CODE, object.getString("refercode"));
                } else {
                    PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_REFER_CODE, "");
                }


                // aepsbalance has no fallback. If it is missing, the exception skips
                // updateBalances and the service fees, while the values already stored above
                // remain.
                PreferenceUtils.setPreference(activity, PreferenceUtils.KEY_AEPS_BALANCE, dataNode.getString("aepsbalance"));
                updateBalances();
                Gson gson = new GsonBuilder()
                        .create();
                if (object.has("servicefees")) {
                    JSONArray servicefees = object.getJSONArray("servicefees");
                    for (int i = 0; i < servicefees.length(); i++) {
                        ServiceFee serviceFee = gson.fromJson(servicefees.get(i).toString(), ServiceFee.class);
                        // Keyed by slug, so a later entry with the same slug replaces an earlier
                        // one, and slugs absent from this reply keep their old entry.
                        serviceFees.put(serviceFee.getSlug(), serviceFee);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The QR scan started from the QR icon reports here through the host activity: the payee
     * address of a scanned upi://pay link goes to the UPI screen, which verifies it at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null for request codes other than the scanner's, so the code 5000 launches fall
        // to super, as do scans that come back with no contents.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            startActivity(new Intent(activity, upivalidate.class).putExtra("upi", upivalidate.payeeOf(result.getContents())));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onError(String error) {
        shimmerLayout.setVisibility(View.GONE);
        // Resets the mode so that after a failed PCMS request the next balance reply is still read
        // as a balance.
        requestMode = 0;
    }

    @Override
    public void onItemClick(int position, ActivityListModel listModel) {
        // Dispatches on the item's display title, so any title not matched below, including a
        // renamed one, falls to the default case.
        switch (listModel.getTitle()) {
            case "Add Money\nOnline":
                startActivity(new Intent(activity, AddWalletAmount.class));
                break;
            case "UPI":
                if (checkServiceAvailable(listModel.getSlug())) {
                    startActivity(new Intent(activity, upivalidate.class));
                }
                break;
            case "Aeps":
                // Same flow as the AEPS tile: the FAEPS check, then the dashboard under code 5000,
                // with no service-fee check.
                if (askFaepsAuth()) {
                    break;
                }

                try {
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    intent.putExtra("userId", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_USER_ID));
                    intent.putExtra("appToken", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_APP_TOKEN));
                    intent.putExtra("aadhaar", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_AADHAAR));
                    startActivityForResult(intent, 5000);
                } catch (Exception e) {
                    Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


                break;

            case "MATM":
                ResponseHelper.showTransactionTypeDialog(requireActivity());
                break;
            case "Uti":
                if (checkServiceAvailable(listModel.getSlug())) {
                    startActivity(new Intent(activity, PanCard.class));
                }
                break;
            case "NSDL":
                if (checkServiceAvailable(listModel.getSlug())) {
                    startActivity(new Intent(activity, UtiPancard.class));
                }
                break;
            case "Aeps2":
                try {
                    if (checkServiceAvailable(listModel.getSlug())) {
                        // Checks the PAYSPRINT 2FA flag stored from the balance reply rather than
                        // the FAEPS flag. It then starts the dashboard with aepsType PAYSPRINT and
                        // a base URL, and no result is expected back.
                        if (PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_PAYSPRINT_2FA).equalsIgnoreCase("false") || PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_PAYSPRINT_2FA).equalsIgnoreCase("no")) {
                            showAadharActivityDialog();
                        } else {
                            Intent intent = new Intent(activity, DashboardActivity.class);
                            intent.putExtra("userId", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_USER_ID));
                            intent.putExtra("appToken", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_APP_TOKEN));
                            intent.putExtra("aadhaar", PreferenceUtils.getPreference(activity, PreferenceUtils.KEY_AADHAAR));
                            intent.putExtra("aepsType", "PAYSPRINT");
                            intent.putExtra("baseUrl", "https://portal.example/");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();


                }
                break;

            case "M2 Aeps":
                // Opens HandlerActivity with only the user id and type aeps, with no service-fee
                // or Aadhaar check; its result also returns under code 5000.
                Intent intent = new Intent(getActivity(), HandlerActivity.class);
                intent.putExtra("appUserId", PreferenceUtils.getPreference(getActivity(),PreferenceUtils.KEY_USER_ID));
                intent.putExtra("type", "aeps");
                startActivityForResult(intent, 5000);
                break;
            case "DMT":
                if (checkServiceAvailable(listModel.getSlug())) {
                    startActivity(new Intent(activity, PGSearchAccount.class).putExtra("dmtType", "PDmt"));
                }
                break;
            // These three titles share one toast and open nothing.
            case "Cash Collect":
            case "Bus":
            case "Rail":
                Toast.makeText(activity, "Comming Soon", Toast.LENGTH_SHORT).show();
                break;
            default:
                if (checkServiceAvailable(listModel.getSlug())) {
                    Intent otherIntent = new Intent(activity, RechargeAndBillPayment.class);
                    // position is looked up in a newly built billPaymentServices list, and that
                    // item's getPosition value becomes the tab extra for RechargeAndBillPayment.
                    otherIntent.putExtra("position", MenuItems.billPaymentServices(getActivity()).get(position).getPosition());
                    startActivity(otherIntent);
                }
                break;
        }

    }

}
