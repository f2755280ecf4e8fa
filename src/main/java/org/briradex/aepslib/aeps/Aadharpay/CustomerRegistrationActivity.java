/*
 * Takes a customer's mobile number, looks the customer up through a remote API and moves to the
 * next Aadhaar Pay step based on the reply. A TextWatcher inserts spaces while digits are typed
 * and hides the keyboard at twelve characters. The proceed button strips the spaces, requires
 * exactly ten digits and calls fetchCustomerByMobile. That method posts the mobile number with the
 * bc id and keys from the TransactionData singleton through Retrofit. Status "001" in the first
 * reply element opens bank selection and "002" opens CustomerRegisterActivity, each passing the
 * TransactionType extra on. onStart empties the field whenever the screen becomes visible.
 */
package org.briradex.aepslib.aeps.Aadharpay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ApiClient;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.aeps.CustomerRegisterActivity;
import org.briradex.aepslib.apiService.Body.AepsCustomersDetailsbyMobileBody;
import org.briradex.aepslib.apiService.DataModel.FingerprintResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerRegistrationActivity extends AppCompatActivity {

    private Button proceedButton;
    private EditText mobileEdit;
    private ImageView aepsLogo;
    private LinearLayout parentLayout;
    private Context context = this;
    private String transactionType;
    /**
     * The proceed button acts only while this equals "Exist", which is its starting value.
     */
    private String customerStatus = "Exist";

    private void init() {
        proceedButton = findViewById(AppResources.IdRes.btn_proceed);
        mobileEdit = findViewById(AppResources.IdRes.edit_mobile_verify);
        aepsLogo = findViewById(AppResources.IdRes.AepsTypeLogo);
        parentLayout = findViewById(AppResources.IdRes.ParentLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_customer_registration);
        init();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        // Groups the mobile number as "XXX XXXXX XX" while typing
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so a space that this watcher appended at the end is not counted in the
                // length checks below.
                String mobile = mobileEdit.getText().toString().trim();
                // Removed so the setText calls below do not call this method again; it is
                // re-attached after the edits.
                mobileEdit.removeTextChangedListener(this);
                // i2 is the number of characters just added, so 0 means a deletion. If the trimmed
                // text is then 5 or 10 long, one more trailing character is dropped.
                if (i2 == 0) {
                    if (mobile.length() == 5 || mobile.length() == 10) {
                        mobileEdit.setText(mobile.substring(0, mobile.length() - 1));
                    }
                } else if (mobile.length() >= 1 && mobile.length() <= 10) {
                    // Trace for typing 9876543210: "987" becomes "987 ", and "987 6543" (length 8)
                    // becomes "987 654 3". The field ends as "987 654 3210". Lengths 4 and 8 put a
                    // space before the character just typed.
                    if (mobile.length() == 3 || mobile.length() == 9) {
                        mobile = mobile.substring(0, mobile.length()) + " ";
                        mobileEdit.setText(mobile);
                    } else if (mobile.length() == 4 || mobile.length() == 8) {
                        mobile = mobile.substring(0, mobile.length() - 1) + " " + mobile.charAt(mobile.length() - 1);
                        mobileEdit.setText(mobile);
                    }
                }
                mobileEdit.addTextChangedListener(this);

                // Twelve is ten digits plus the two inserted spaces.
                if (mobileEdit.getText().toString().length() == 12) {
                    if (mobileEdit.isFocused()) {
                        UiHelper helper = new UiHelper();
                        helper.hideKeyboard(mobileEdit, CustomerRegistrationActivity.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after the watcher rewrites the text, so typing
                // continues at the tail.
                mobileEdit.setSelection(mobileEdit.getText().toString().length());
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerStatus.equalsIgnoreCase("Exist")) {
                    // Spaces are removed so that only digits are counted, for example "987 654
                    // 3210" becomes 10 digits.
                    String mobile = mobileEdit.getText().toString().replace(" ", "");

                    // Empty input and a wrong digit count show the same message; a 9-digit entry
                    // such as "987 654 321" is rejected here.
                    if (TextUtils.isEmpty(mobile)) {
                        UiHelper helper = new UiHelper();
                        helper.showSnackbar(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.errorType);
                    } else if (mobile.length() != 10) {
                        UiHelper helper = new UiHelper();
                        helper.showSnackbar(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.errorType);
                    } else {
                        fetchCustomerByMobile(mobile);
                    }
                }

            }
        });

        // A caller can set fromInside to show the prompt as soon as the screen opens.
        if (getIntent().getBooleanExtra("fromInside", false)) {
            UiHelper uiHelper = new UiHelper();
            uiHelper.showSnackbar(parentLayout, "Please Enter Customer Mobile Number!", AppConstants.errorType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the field each time the activity starts, including on return from another screen.
        // This edit adds no characters and leaves length 0, so the watcher changes nothing.
        mobileEdit.setText("");
    }

    private void fetchCustomerByMobile(String customerMobile) {
        UiHelper uiHelper = new UiHelper();
        // The progress dialog stays up during the asynchronous call and is dismissed in both
        // callbacks.
        Dialog dialog = uiHelper.showProgressDialog(context);

        AepsCustomersDetailsbyMobileBody getCustomerBody = new AepsCustomersDetailsbyMobileBody();
        // The bcId, salt key and secret key come from getBcId, getSaltKey and getSecretKey
        // respectively. Keep this mapping as it is.
        getCustomerBody.setBcId(TransactionData.getInstance().getBcId());
        getCustomerBody.setCustno(customerMobile);
        getCustomerBody.setSaltkey(TransactionData.getInstance().getSaltKey());
        getCustomerBody.setSecretkey(TransactionData.getInstance().getSecretKey());

        Call<ArrayList<FingerprintResponse>> call = ApiClient.getApiService("https://uat.payments.example/AEPS/")
                .getCustomersDetailsbyMobile(getCustomerBody);
        call.enqueue(new Callback<ArrayList<FingerprintResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<FingerprintResponse>> call, Response<ArrayList<FingerprintResponse>> response) {
                try {
                    // Only HTTP 200 bodies are read; any other code shows the server error
                    // message.
                    if (response.code() == 200) {
                        if (response.body() == null || response.body().isEmpty()) {
                            UiHelper uiHelper = new UiHelper();
                            uiHelper.showSnackbar(parentLayout, "Data not found!", AppConstants.errorType);
                        } else {
                            // Only the first element is checked. A null status code throws inside
                            // the try and ends in the generic error message.
                            String status = response.body().get(0).getStatusCode();
                            if (status.equalsIgnoreCase("001")) {
                                dialog.dismiss();
                                Intent intent = new Intent(context, AadhaarpayBankselectionActivity.class);
                                intent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                intent.putExtra("customerName", response.body().get(0).getCustName());
                                // A fixed PidOptions XML document is passed on as IciciPidData,
                                // together with the customer name from the reply.
                                intent.putExtra("IciciPidData",
                                        "<?xml version=\"1.0\"?>" +
                                                " <PidOptions ver=\"1.0\">" +
                                                " <Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" />" +
                                                " <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts>" +
                                                " </PidOptions>");
                                intent.putExtra("edit_mobile_verify", customerMobile);
                                // This screen finishes at once, so any result request from the
                                // caller is forwarded to the next activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                                finish();

                                UiHelper helper = new UiHelper();
                                helper.animateExit(CustomerRegistrationActivity.this);
                            } else if (status.equalsIgnoreCase("002")) {
                                dialog.dismiss();
                                Intent intent = new Intent(context, CustomerRegisterActivity.class);
                                intent.putExtra("edit_mobile_verify", customerMobile);
                                intent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                                finish();
                                UiHelper helper = new UiHelper();
                                helper.animateExit(CustomerRegistrationActivity.this);
                            } else {
                                UiHelper uiHelper = new UiHelper();
                                // The "" + prefix shows "null" when the reply has no message.
                                uiHelper.showSnackbar(parentLayout, "" + response.body().get(0).getMessage(), AppConstants.errorType);
                            }
                        }
                    } else {
                        UiHelper uiHelper = new UiHelper();
                        uiHelper.showSnackbar(parentLayout, "Server Error.Please try again later", AppConstants.errorType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UiHelper uiHelper = new UiHelper();
                    uiHelper.showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.errorType);
                }
                // Runs on every path, including after an exception. On success paths the dialog
                // was already dismissed before navigating.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ArrayList<FingerprintResponse>> call, Throwable t) {
                // Reached when no HTTP response arrives at all, for example when the network is
                // down.
                dialog.dismiss();
                UiHelper uiHelper = new UiHelper();
                uiHelper.showSnackbar(parentLayout, "Connection Problem.Please try again later.", AppConstants.errorType);
            }
        });


    }

    @Override
    public void onBackPressed() {
        UiHelper helper = new UiHelper();
        helper.handleBackPress(this);
    }
}
