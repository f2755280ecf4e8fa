/*
 * Collects a customer's mobile number, deposit amount and account number, checks them against
 * limits read from TransactionData, and requests a cash-deposit OTP over Retrofit. onCreate
 * inflates the layout and then calls initViews; it must run first, since initViews binds every
 * view field that the later listeners use. The three input fields share one enable rule,
 * updateButtonState, which their text watchers re-run on each edit. Five quick-amount buttons add
 * fixed sums to the amount field. A successful OTP response is copied into an Intent for
 * IciciCashDepositeOtpActivity, and this screen then finishes.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.apiService.Body.CashDepostieInputBody;
import org.briradex.aepslib.apiService.DataModel.EldevexStatusResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IciciCashDepositActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mobileEdit, amountEdit, accountEdit;
    private RelativeLayout parentLayout;
    /**
     * Referring to this in a field initializer is fine because only the reference is stored; Glide
     * uses it in initViews after onCreate has started.
     */
    private Context context = IciciCashDepositActivity.this;
    private TextView customerNameText;
    private LinearLayout scanButtonLayout;
    /**
     * Both start at -1.0 and are only replaced in onCreate; if parsing fails they keep -1.0, so
     * any positive total in onClick counts as above maxAmount.
     */
    private Double minAmount = -1.0, maxAmount = -1.0;
    private View crossView,headerTitleBar;
    private ImageView logoImage;
    /**
     * Filled in initViews from the "TransactionType" extra of the launching Intent.
     */
    String transactionType;
    private AppCompatButton buttonOne,buttonTwo,buttonThree,buttonFour,buttonFive;


    /**
     * Enables the submit layout only when the mobile field holds exactly 10 characters with its
     * spaces removed (for example "987 654 3210") and amount and account are both non-blank after
     * trimming; otherwise it turns gray and stops taking clicks.
     */
    private void updateButtonState() {
        boolean isFilled = mobileEdit.getText().toString()
                .replace(" ", "").length() == 10
                && !TextUtils.isEmpty(amountEdit.getText().toString().trim())
                && !TextUtils.isEmpty(accountEdit.getText().toString().trim());
        if (isFilled) {
            scanButtonLayout.setClickable(true);
            scanButtonLayout.setBackgroundResource(AppResources.DrawableRes.layout_button_bg);
        } else {
            scanButtonLayout.setClickable(false);
            scanButtonLayout.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        }
    }



    /**
     * The dialog passed in is dismissed in both callbacks, so the caller must hand over one that
     * is already showing. The body is built from the field text as it stands when the call is
     * made.
     */
    public void requestOtp(Dialog dialog,String mobile) {

        CashDepostieInputBody cashDepostieInputBody = new CashDepostieInputBody();
        cashDepostieInputBody.setAccountNumber("" + accountEdit.getText().toString().trim());
        cashDepostieInputBody.setAmount("" + amountEdit.getText().toString().trim());
        cashDepostieInputBody.setBcid("" + TransactionData.getInstance().getBcId());
        // The IIN is a fixed literal here rather than a value from TransactionData.
        cashDepostieInputBody.setIin("508534");
        cashDepostieInputBody.setMobileNumber(mobile);

        // enqueue returns at once; onResponse or onFailure then runs later on the main thread, as
        // Retrofit does on Android.
        ApiClient.getApiService("https://uat.aeps-service.example/aeps/")
                .getIcicICashDepositeOtp(cashDepostieInputBody).enqueue(new Callback<EldevexStatusResponse>() {
            @Override
            public void onResponse(Call<EldevexStatusResponse> call, Response<EldevexStatusResponse> response) {
                dialog.dismiss();
                // Only HTTP 200 reaches the status check; any other code shows the generic server
                // message.
                if(response.code()==200){
                    // "000" is the only status that moves on to the OTP screen.
                    if(response.body().getStatusCode().equals("000")){
                        Intent intent=new Intent(IciciCashDepositActivity.this,IciciCashDepositeOtpActivity.class);
                        intent.putExtra("TransactionType","IciciCashDepositActivity");
                        // Every field comes from the first element of the data list, and the "" +
                        // prefix turns a null value into the text "null" instead of a null extra.
                        intent.putExtra("fingpaytransactionid",""+response.body().getData().get(0).getEldevexTransactionId());
                        intent.putExtra("cdpkid",""+response.body().getData().get(0).getCdpkId());
                        intent.putExtra("bankrrn",""+response.body().getData().get(0).getBankRrn());
                        intent.putExtra("fprrn",""+response.body().getData().get(0).getFpRrn());
                        intent.putExtra("stan",""+response.body().getData().get(0).getStan());
                        intent.putExtra("merchanttranid",""+response.body().getData().get(0).getMerchantTranId());
                        intent.putExtra("responsecode",""+response.body().getData().get(0).getResponseCode());
                        intent.putExtra("responsemessage",""+response.body().getData().get(0).getResponseMessage());
                        intent.putExtra("accountnumber",""+response.body().getData().get(0).getAccountNumber());
                        intent.putExtra("mobilenumber",""+response.body().getData().get(0).getMobileNumber());
                        intent.putExtra("beneficiaryname",""+response.body().getData().get(0).getBeneficiaryName());
                        intent.putExtra("transactiontimestamp",""+response.body().getData().get(0).getTransactionTimestamp());
                        intent.putExtra("Amount",""+amountEdit.getText().toString().trim());
                        intent.putExtra("Account_no",""+accountEdit.getText().toString().trim());
                        intent.putExtra("customerName",""+getIntent().getStringExtra("customerName"));
                        // Because this activity finishes straight away, the flag passes any
                        // pending result target on to the OTP screen, so a caller that used
                        // startActivityForResult hears from that screen instead.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();

                        new UiHelper().animateTransition(IciciCashDepositActivity.this);

                    }else{
                        // Any other status shows the server's own message, and the user stays on
                        // this screen with the fields unchanged.
                        new UiHelper().showMessage(parentLayout, ""+response.body().getMessage(), AppConstants.MESSAGE_ERROR);
                    }
                }else{
                    new UiHelper().showMessage(parentLayout,
                            "Server Error.Please try again later",
                            AppConstants.MESSAGE_ERROR);
                }

            }

            @Override
            public void onFailure(Call<EldevexStatusResponse> call, Throwable t) {
                // Transport failures, such as no network or a timeout, end up here rather than in
                // onResponse.
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout,
                        "Connection Problem.Please try again later.",
                        AppConstants.MESSAGE_ERROR);
            }
        });

    }

    /**
     * Must be called after setContentView, or every findViewById here returns null. Glide shows
     * the placeholder drawable until the logo URL has loaded.
     */
    public void initViews() {

        mobileEdit = findViewById(AppResources.IdRes.edit_mobile);
        amountEdit = findViewById(AppResources.IdRes.ammount_edit);
        accountEdit = findViewById(AppResources.IdRes.account_edit);
        scanButtonLayout = findViewById(AppResources.IdRes.btn_scan_cashdeposite);
        parentLayout = findViewById(AppResources.IdRes.ParentUpLayout);
        customerNameText = findViewById(AppResources.IdRes.tv_customerName_depoit);
        crossView = findViewById(AppResources.IdRes.cross);
        logoImage = findViewById(AppResources.IdRes.logo_appHeader);
        headerTitleBar = findViewById(AppResources.IdRes.tittlebar_top);
        buttonOne=findViewById(AppResources.IdRes.btn_one);
        buttonTwo=findViewById(AppResources.IdRes.btn_two);
        buttonThree=findViewById(AppResources.IdRes.btn_three);
        buttonFour=findViewById(AppResources.IdRes.btn_four);
        buttonFive=findViewById(AppResources.IdRes.btn_five);
        Glide.with(context)
                .load(TransactionData.getInstance().getLogoUrl())
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.aeps_logo))
                .into(logoImage);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        // A missing "customerName" extra is shown as "Welcome null !" because of string
        // concatenation.
        customerNameText.setText("Welcome "+getIntent().getStringExtra("customerName")+" !");
        transactionType=getIntent().getStringExtra("TransactionType");
    }

    /**
     * Adds the tapped button's sum to the current amount. Example: the field holds "1500" and
     * btn_three is tapped, giving 3500; with maxAmount 3000 an error appears and the field keeps
     * "1500", otherwise it becomes "3500".
     */
    @Override
    public void onClick(View view) {
        int amount;
        // An empty field counts as 0, so the first tap sets the amount to the button's sum.
        if(! amountEdit.getText().toString().equalsIgnoreCase("")){
            amount=Integer.parseInt(amountEdit.getText().toString().trim());
        }else{
            amount=0;
        }
        if(view.getId()==AppResources.IdRes.btn_one){
            amount = amount + 500;
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            buttonOne.startAnimation(zoomIn);
        }else if(view.getId()==AppResources.IdRes.btn_two){
            amount = amount + 1000;
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            buttonTwo.startAnimation(zoomIn);
        }else if(view.getId()==AppResources.IdRes.btn_three){
            amount = amount + 2000;
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            buttonThree.startAnimation(zoomIn);
        }else if(view.getId()==AppResources.IdRes.btn_four){
            amount = amount + 5000;
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            buttonFour.startAnimation(zoomIn);
        }else if(view.getId()==AppResources.IdRes.btn_five){
            amount = amount + 10000;
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            buttonFive.startAnimation(zoomIn);
        }
        // The int total is widened to double for the comparison, while the message shows the
        // limit's raw text from TransactionData.
        if (amount>maxAmount) {
            new UiHelper().showMessage(parentLayout, "Amount Should be less than ₹" + TransactionData.getInstance().getMaxAmount()  + "!", AppConstants.MESSAGE_ERROR);
        }else {
            amountEdit.setText("" + amount);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_account_input);
        // The platform action bar is hidden because the layout draws its own header with a logo
        // and a cross.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        initViews();
        crossView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UiHelper().closeActivity(IciciCashDepositActivity.this);
            }
        });
        // The limits are held as strings in TransactionData and parsed once here; a parse failure
        // is only logged.
        try {
            minAmount = Double.parseDouble(TransactionData.getInstance().getMinAmount());
            maxAmount = Double.parseDouble(TransactionData.getInstance().getMaxAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks run in a fixed order: mobile empty, mobile length, amount below minimum, amount
        // above maximum, account empty. Only when all of them pass is a progress dialog shown and
        // requestOtp called.
        scanButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spaces inserted by the formatting watcher are stripped before the length
                // check and before the number is sent.
                String mobile = mobileEdit.getText().toString()
                        .replace(" ", "");
                if (TextUtils.isEmpty(mobile)) {
                    new UiHelper().showMessage(parentLayout, "Please enter customer's " +
                            "10 digit mobile number!", AppConstants.MESSAGE_ERROR);
                } else if (mobile.length() != 10) {
                    new UiHelper().showMessage(parentLayout, "Please enter customer's " +
                            "10 digit mobile number!", AppConstants.MESSAGE_ERROR);

                }else if (  (minAmount > Float.parseFloat(amountEdit.getText().toString()))) {
                    new UiHelper().showMessage(parentLayout, "Amount should be more than ₹" +TransactionData.getInstance().getMinAmount()   + "!", AppConstants.MESSAGE_ERROR);
                } else if ( (maxAmount < Float.parseFloat(amountEdit.getText().toString()))) {
                    new UiHelper().showMessage(parentLayout, "Amount should be less than ₹" + TransactionData.getInstance().getMaxAmount() + "!", AppConstants.MESSAGE_ERROR);
                } else if (TextUtils.isEmpty(accountEdit.getText().toString().trim())) {
                    new UiHelper().showMessage(parentLayout, "Please Input Account Number", AppConstants.MESSAGE_ERROR);
                } else {
                    // The dialog created here belongs to requestOtp, whose callbacks close it.
                    requestOtp(new UiHelper().showProgressDialog(IciciCashDepositActivity.this),mobile);
                }
            }
        });
        // Groups the mobile number digits with spaces while typing
        mobileEdit.addTextChangedListener(new TextWatcher() {

            // Each setText in onTextChanged puts the cursor back at the start, so it is moved to
            // the end again here.
            public void afterTextChanged(Editable p1) {
                mobileEdit.setSelection(mobileEdit.getText().toString().length());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Inserts spaces at fixed lengths of the trimmed text, so "987" becomes "987 " and an
            // 8-character "987 6543" becomes "987 654 3". When a deletion leaves 5 or 10
            // characters, one more trailing character is removed.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int count) {

                String strMobile = mobileEdit.getText().toString().trim();
                // The watcher is detached while it calls setText, which would otherwise fire this
                // callback again and again; it is attached again below.
                mobileEdit.removeTextChangedListener(this);
                // A count of zero means no characters were inserted, so the edit was a deletion.
                if (count == 0) {
                    // for deleting charactr

                    if (strMobile.length() == 5 || strMobile.length() == 10) {
                        mobileEdit.setText(strMobile.substring(0, strMobile.length() - 1));
                    }
                } else {
                    if (strMobile.length() < 1 || strMobile.length() > 10) {
                    } else if (strMobile.length() == 3 || strMobile.length() == 9) {
                        mobileEdit.setText(strMobile.substring(0, strMobile.length()) + " ");
                    } else if (strMobile.length() == 4 || strMobile.length() == 8) {
                        mobileEdit.setText(strMobile.substring(0, strMobile.length() - 1) + " " + strMobile.charAt(strMobile.length() - 1));
                    }
                }
                mobileEdit.addTextChangedListener(this);


                // Twelve characters means ten digits plus two spaces, so the keyboard is hidden
                // once the number is complete.
                if (mobileEdit.getText().toString().length() == 12 && mobileEdit.isFocused()) {

                    new UiHelper().hideKeyboard(mobileEdit, IciciCashDepositActivity.this);
                }
                // Runs after formatting so that the rule sees the final spaced text.
                updateButtonState();
            }
        });

        // Any edit to the account number re-evaluates whether the submit layout is enabled.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This catches both typed amounts and the setText calls made by the quick-amount buttons
        // in onClick.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last because setOnClickListener above makes the layout clickable again; this call
        // sets the starting gray, unclickable state for empty fields.
        updateButtonState();
    }

    /**
     * Back closes the screen through the same UiHelper call as the cross view.
     */
    @Override
    public void onBackPressed() {
        new UiHelper().closeActivity(IciciCashDepositActivity.this);
    }
}
