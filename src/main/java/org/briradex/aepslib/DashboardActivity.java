/*
 * On a fresh launch it chains two Retrofit calls under one progress dialog. The configuration
 * reply fills the shared TransactionData singleton and sets kotakLive, and only on success does
 * the position call follow, refining the amount limits and then showing the agent details and
 * logo. The chosen fingerprint device is saved by spinner index in preferences and as a device
 * code in TransactionData. Each service button sets the static bankType and serviceType, then
 * starts the OTP flow, the customer-mobile flow, or a screen opened for a result.
 */
package org.briradex.aepslib;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import api.ApiClient;
import org.briradex.aepslib.aeps.Aadharpay.CustomerRegistrationActivity;
import org.briradex.aepslib.aeps.CashDeposite.IciciCashDepositActivity;
import org.briradex.aepslib.aeps.Ekyc.AadhaarPanInput;
import org.briradex.aepslib.aeps.MobileVerifyActivity;
import org.briradex.aepslib.aeps.airtelaeps.AirtelOtpscreenactivity;
import org.briradex.aepslib.aeps.verification.AadhaarValidationbio;
import org.briradex.aepslib.apiService.Body.AepsAuthorizedClientBody;
import org.briradex.aepslib.apiService.Body.AepsLatLongBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsOtpBody;
import org.briradex.aepslib.apiService.DataModel.AgentConfiguration;
import org.briradex.aepslib.apiService.DataModel.AuthChallengeResponse;
import org.briradex.aepslib.apiService.DataModel.ServiceConfigResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home of the AEPS library. The app opens it with "userId", "appToken", "aadhaar", "aepsType" and
 * "baseUrl"; it loads the agent's configuration (getcpdetailsSDK, then LatLong) into
 * TransactionData, lets the agent pick the fingerprint device and opens each service at its first
 * screen. The service screens come back here with "fromReceipt".
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Airtel access token from AirtelAepsBiometric, sent with every Airtel transaction.
     */
    public static String accessToken = "";
    /**
     * "Airtel", "ICICI" or "Kotak": the bank of the service in progress.
     */
    public static String bankType = "";
    /**
     * "BE" balance enquiry, "MS" mini statement, "CW" cash withdrawal.
     */
    public static String serviceType = "";
    /**
     * The configuration's "iskotaklive": balance enquiry, mini statement, cash withdrawal and
     * Aadhaar Pay go through Kotak.
     */
    private static boolean kotakLive = false;

    /**
     * Every startActivityForResult here uses this code, and onActivityResult reacts only to
     * results carrying it.
     */
    private static final int REQUEST_SERVICE = 300;

    /**
     * Index order is the one the capture screens read from AppConstants.DEVICE_TYPE_KEY.
     */
    private static final String[] DEVICE_NAMES = {"Mantra", "Morpho", "Tatvik", "Startek", "SecuGen", "Evolute"};
    /**
     * This array runs parallel to DEVICE_NAMES, so the code at an index belongs to the name at the
     * same index; the two must always be edited together.
     */
    private static final String[] DEVICE_CODES = {"MANTRA.MSIPL", "Morpho.SmartChip", "TATVIK.TATVIK", "STARTEK.ACPL", "SECUGEN.SGI", "EVOLUTE.EVOLUTE"};

    /**
     * Equals this activity and is used wherever a Context is needed, including inside the Retrofit
     * callbacks.
     */
    private Context context = this;
    private LinearLayout parentLayout;
    private TextView agentText;
    private ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_dashboard);
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        parentLayout = findViewById(R.id.dashboard_parent);
        agentText = findViewById(R.id.tv_agent_details);
        logoView = findViewById(R.id.logo_appHeader);
        findViewById(R.id.btn_balance_enquiry).setOnClickListener(this);
        findViewById(R.id.btn_mini_statement).setOnClickListener(this);
        findViewById(R.id.btn_cash_withdrawal).setOnClickListener(this);
        findViewById(R.id.btn_aadhaar_pay).setOnClickListener(this);
        findViewById(R.id.btn_cash_deposit).setOnClickListener(this);
        findViewById(R.id.btn_ekyc).setOnClickListener(this);
        findViewById(R.id.btn_aadhaar_validation).setOnClickListener(this);
        // The spinner is set up before any network call, so TransactionData already holds a device
        // code even if the configuration load later fails.
        initDeviceSpinner();

        String baseUrl = getIntent().getStringExtra("baseUrl");
        // Assigning the static ApiClient.BASE_URL changes it for the whole process. Without the
        // extra, or with an empty one, whatever value it held before stays.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiClient.BASE_URL = baseUrl;
        }
        // Coming back from a receipt skips both network calls and shows whatever the
        // TransactionData singleton already holds from the earlier load.
        if (getIntent().getBooleanExtra("fromReceipt", false)) {
            showAgentDetails();
        } else {
            // The dialog created here is passed down the chain, and whichever callback ends the
            // chain dismisses it. Each exit branch of both calls must therefore dismiss it once.
            loadConfiguration(new UiHelper().showProgressDialog(context));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls see the new extras. The configuration is not
        // reloaded; only the stored details are shown again.
        setIntent(intent);
        showAgentDetails();
    }

    private void initDeviceSpinner() {
        Spinner deviceSpinner = findViewById(R.id.spinner_device);
        // Spinner positions equal indexes into DEVICE_NAMES and DEVICE_CODES, which lets
        // selectDevice use a position directly.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DEVICE_NAMES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceSpinner.setAdapter(adapter);
        String saved = AppConstants.getPreference(context, AppConstants.DEVICE_TYPE_KEY);
        // An empty preference means no device has been chosen yet, so index 0 is used. Otherwise
        // the saved text, for example "2", is parsed back to the index that selectDevice wrote.
        int index = saved.isEmpty() ? 0 : Integer.parseInt(saved);
        deviceSpinner.setSelection(index);
        // The listener is attached only after this, so selectDevice runs directly to store the
        // saved choice at once. A later onItemSelected for the same position just writes the same
        // values again.
        selectDevice(index);
        deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectDevice(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void selectDevice(int index) {
        // The index is stored as text, so index 3 is saved as "3", the form initDeviceSpinner
        // parses back.
        AppConstants.setPreference(context, AppConstants.DEVICE_TYPE_KEY, "" + index);
        // Callers must pass an index within both arrays. Both sources here, the spinner position
        // and the saved preference, come from DEVICE_NAMES positions.
        TransactionData.getInstance().setDeviceCode(DEVICE_CODES[index]);
    }

    /**
     * getcpdetailsSDK gives the agent's ids, keys, contacts, logo and amount limits.
     */
    private void loadConfiguration(final Dialog dialog) {
        AepsAuthorizedClientBody body = new AepsAuthorizedClientBody();
        // A missing extra becomes the text "null" through the "" + concatenation, rather than a
        // null field in the body.
        body.setUserid("" + getIntent().getStringExtra("userId"));
        body.setAppToken("" + getIntent().getStringExtra("appToken"));
        // The reply is a list, and only its first element is read below.
        ApiClient.getClient("").getAuthorizedClientApi(body).enqueue(new Callback<ArrayList<AgentConfiguration>>() {
            @Override
            public void onResponse(Call<ArrayList<AgentConfiguration>> call, Response<ArrayList<AgentConfiguration>> response) {
                // A 200 response with a missing or empty body is handled like any other server
                // failure: the dialog is dismissed and a generic error is shown.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    AgentConfiguration configuration = response.body().get(0);
                    // Only the status code "000" counts as success. Any other code dismisses the
                    // dialog and shows the configuration's own message, which prints as "null"
                    // when absent.
                    if ("000".equals(configuration.getStatusCode())) {
                        TransactionData data = TransactionData.getInstance();
                        data.setBcId(configuration.getBcId());
                        data.setSaltKey(configuration.getSaltKey());
                        data.setSecretKey(configuration.getSecretKey());
                        data.setUserId(configuration.getUserId());
                        data.setBcMobile(configuration.getBcPhone());
                        data.setBcEmail(configuration.getBcEmail());
                        data.setLogoUrl(configuration.getAndroidLogoUrl());
                        // These limits are provisional; loadServiceConfiguration overwrites them
                        // when its reply carries both values.
                        data.setMinAmount(configuration.getMiniAmount());
                        data.setMaxAmount(configuration.getMaxAmount());
                        // Boolean.TRUE.equals turns a null flag into false instead of throwing on
                        // unboxing.
                        kotakLive = Boolean.TRUE.equals(configuration.getKotakLive());
                        // The position call runs only after a successful configuration, because
                        // its body reads the bcId and userId that were just stored.
                        loadServiceConfiguration(dialog);
                    } else {
                        dialog.dismiss();
                        new UiHelper().showMessage(parentLayout, "" + configuration.getMessage(), AppConstants.ERROR);
                    }
                } else {
                    dialog.dismiss();
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AgentConfiguration>> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }

    /**
     * LatLong records the agent's position and answers with the service limits.
     */
    private void loadServiceConfiguration(final Dialog dialog) {
        // These defaults stay whenever lastKnownLocation returns null, that is, when no permission
        // is granted or no cached fix exists.
        String latitude = "0.0";
        String longitude = "0.0";
        Location location = lastKnownLocation();
        if (location != null) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
        }
        // TransactionData keeps the position in agentLatitude and agentLongitude; the
        // transaction screens read it from there.
        TransactionData.getInstance().setAgentLatitude(latitude);
        TransactionData.getInstance().setAgentLongitude(longitude);

        AepsLatLongBody body = new AepsLatLongBody();
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setUserid(TransactionData.getInstance().getUserId());
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        ApiClient.getClient("").getAepsLatLong(body).enqueue(new Callback<ArrayList<ServiceConfigResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<ServiceConfigResponse>> call, Response<ArrayList<ServiceConfigResponse>> response) {
                // Dismissed first in both outcomes, because this callback ends the progress chain
                // started in onCreate.
                dialog.dismiss();
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    ServiceConfigResponse serviceConfig = response.body().get(0);
                    // The limits are replaced only as a pair. If either is null, both
                    // configuration limits stay, so min and max never come from different replies.
                    if (serviceConfig.getMiniAmount() != null && serviceConfig.getMaxAmount() != null) {
                        TransactionData.getInstance().setMinAmount(serviceConfig.getMiniAmount());
                        TransactionData.getInstance().setMaxAmount(serviceConfig.getMaxAmount());
                    }
                    // Agent details appear only after both calls succeed; on any failure the text
                    // view keeps what the layout gave it.
                    showAgentDetails();
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ServiceConfigResponse>> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }

    private Location lastKnownLocation() {
        // Either location permission is enough. This method never requests permission, so without
        // an earlier grant it returns null and the defaults are used.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried before the network provider, so a cached GPS fix wins even when the network
        // one is newer. getLastKnownLocation only returns cached fixes and never waits for a new
        // one.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    private void showAgentDetails() {
        TransactionData data = TransactionData.getInstance();
        // Null fields print as "null" through string concatenation.
        agentText.setText("BC Id : " + data.getBcId() + "\nMobile : " + data.getBcMobile() + "\nEmail : " + data.getBcEmail());
        // The library's own logo drawable is shown while the agent logo URL loads.
        Glide.with(context).load(data.getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logoView);
    }

    /**
     * The Airtel services start with an OTP to the BC mobile; its verification token opens the OTP
     * screen, which names the transaction screen to end on.
     */
    private void startAirtelService(final String activityName) {
        // bankType is set before the request, so it keeps this flow's value even if the OTP
        // request fails.
        bankType = "Airtel";
        final Dialog dialog = new UiHelper().showProgressDialog(context);
        AirtelAepsOtpBody body = new AirtelAepsOtpBody();
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setBcMobile(TransactionData.getInstance().getBcMobile());
        // The configuration's secret and salt keys go with the request; "" + turns a missing key
        // into the text "null".
        ApiClient.getClient("").getAirtelAepsOtp("" + TransactionData.getInstance().getSecretKey(), "" + TransactionData.getInstance().getSaltKey(), body).enqueue(new Callback<AuthChallengeResponse>() {
            @Override
            public void onResponse(Call<AuthChallengeResponse> call, Response<AuthChallengeResponse> response) {
                dialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    // The first data entry's verificationToken goes to the OTP screen. A "000"
                    // status with no data entries is reported with the reply's message, like any
                    // other failure.
                    if ("000".equals(response.body().getStatusCode()) && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        Intent intent = new Intent(context, AirtelOtpscreenactivity.class);
                        intent.putExtra("activityName", activityName);
                        intent.putExtra("verificationtoken", "" + response.body().getData().get(0).getVerificationToken());
                        startActivity(intent);
                        new UiHelper().finishActivity(DashboardActivity.this);
                    } else {
                        new UiHelper().showMessage(parentLayout, "" + response.body().getMessage(), AppConstants.ERROR);
                    }
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<AuthChallengeResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }

    /**
     * The Kotak services need no BC login: the customer's mobile opens the Kotak screen that the
     * AepsIntent names.
     */
    private void startKotakService(String aepsIntent) {
        bankType = "Kotak";
        Intent intent = new Intent(context, MobileVerifyActivity.class);
        intent.putExtra("AepsIntent", aepsIntent);
        // The screen is started with plain startActivity, not for a result, so this flow's outcome
        // never reaches onActivityResult. The screen to open is passed by name in AepsIntent.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The kotakLive checks come first, so while the flag is set, balance enquiry, mini
        // statement, cash withdrawal and Aadhaar Pay never reach the branches below. For example,
        // with kotakLive true, the Aadhaar Pay button sets serviceType "CW" and opens the
        // customer-mobile flow.
        if (kotakLive && (id == R.id.btn_balance_enquiry || id == R.id.btn_mini_statement)) {
            // Both buttons open the same target screen and differ only in serviceType.
            serviceType = id == R.id.btn_balance_enquiry ? "BE" : "MS";
            startKotakService("KotakBalanceInquiryActivity");
        } else if (kotakLive && (id == R.id.btn_cash_withdrawal || id == R.id.btn_aadhaar_pay)) {
            serviceType = "CW";
            startKotakService("KotakAadhaarPayActivity");
        } else if (id == R.id.btn_balance_enquiry) {
            serviceType = "BE";
            startAirtelService("AirtelBalanceInquiryActivity");
        } else if (id == R.id.btn_mini_statement) {
            serviceType = "MS";
            // Mini statement opens the same balance-inquiry screen as balance enquiry; serviceType
            // "MS" is what tells them apart.
            startAirtelService("AirtelBalanceInquiryActivity");
        } else if (id == R.id.btn_cash_withdrawal) {
            serviceType = "CW";
            startAirtelService("AirtelCashWithdrawActivity");
        } else if (id == R.id.btn_aadhaar_pay) {
            // Aadhaar Pay goes through customer registration first. TransactionType names the
            // withdrawal screen to reach afterwards, and fromInside is passed as false.
            bankType = "ICICI";
            Intent intent = new Intent(context, CustomerRegistrationActivity.class);
            intent.putExtra("TransactionType", "IciciCashWithdrawActivity");
            intent.putExtra("fromInside", false);
            startActivityForResult(intent, REQUEST_SERVICE);
        } else if (id == R.id.btn_cash_deposit) {
            bankType = "ICICI";
            // Cash deposit opens its screen directly with a customerName extra and skips the
            // registration step that Aadhaar Pay uses.
            Intent intent = new Intent(context, IciciCashDepositActivity.class);
            intent.putExtra("TransactionType", "IciciCashDepositActivity");
            intent.putExtra("customerName", "Customer");
            startActivityForResult(intent, REQUEST_SERVICE);
        } else if (id == R.id.btn_ekyc) {
            bankType = "ICICI";
            // The e-KYC and validation screens are started with REQUEST_SERVICE, so a message they
            // hand back is shown on return.
            startActivityForResult(new Intent(context, AadhaarPanInput.class), REQUEST_SERVICE);
        } else if (id == R.id.btn_aadhaar_validation) {
            bankType = "ICICI";
            startActivityForResult(new Intent(context, AadhaarValidationbio.class), REQUEST_SERVICE);
        }
    }

    /**
     * A service screen that is left hands back "StatusCode" and "Message"; the message is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The message is shown as an error whatever the resultCode is. A result without data or
        // without a Message shows nothing, and StatusCode is not read.
        if (requestCode == REQUEST_SERVICE && data != null && data.getStringExtra("Message") != null) {
            new UiHelper().showMessage(parentLayout, data.getStringExtra("Message"), AppConstants.ERROR);
        }
    }
}
