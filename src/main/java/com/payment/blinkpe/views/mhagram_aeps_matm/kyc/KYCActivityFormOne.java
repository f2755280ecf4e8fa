/*
 * Collects the first page of a KYC form, keeping its values in a KycFormData object that passes
 * between this screen and form two as an intent extra. On proceed, the non-empty inputs are copied
 * into that object, which is sent to form two with request code 5000. When form two returns, its
 * copy replaces the local one, and onResume writes the non-empty fields back into the inputs. The
 * date of birth is never typed; it comes from a dialog date picker and is formatted with
 * AppState.dateFormat. init must run right after setContentView, because every other method uses
 * the views and data object it sets.
 */
package com.payment.blinkpe.views.mhagram_aeps_matm.kyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.views.mhagram_aeps_matm.model.KycFormData;

import java.util.Calendar;
import java.util.Date;

public class KYCActivityFormOne extends AppCompatActivity {

    /**
     * Holds the values shared with form two; it is replaced by the object form two returns, so
     * edits made there show here on return.
     */
    private KycFormData kycData;

    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText emailInput;
    private EditText phoneOneInput;
    private EditText phoneTwoInput;
    private EditText dobInput;
    private EditText stateInput;
    private EditText districtInput;
    private EditText addressInput;
    private EditText cityInput;
    private EditText blockInput;

    private Button proceedButton;

    /**
     * The picker is looked up in the dialog's inflated view, not the activity layout. DatePicker
     * and Calendar both count months from zero, so the month passes straight through; for example,
     * picker month 0 becomes January.
     */
    private void onDatePicked(View view, DialogInterface dialog, int which) {
        DatePicker picker = view.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        Date time = calendar.getTime();
        String formattedDate = AppState.dateFormat.format(time);
        dobInput.setText(formattedDate);
    }

    private void openNextForm(View view) {
        copyInputsToData();
        Intent aeps_kyc = new Intent(KYCActivityFormOne.this, KYCActivityFormTwo.class);
        // "appUserId" and "type" from HandlerActivity go on to form two, which sends them.
        aeps_kyc.putExtras(getIntent());
        aeps_kyc.putExtra("data", kycData);
        startActivityForResult(aeps_kyc, 5000);
    }

    /**
     * Only inputs with text overwrite a field, so an input the user cleared leaves the value
     * stored earlier in kycData unchanged.
     */
    private void copyInputsToData(){
        if(CommonUtils.hasText(firstNameInput)){
            kycData.setFirstName(firstNameInput.getText().toString());
        }
        if(CommonUtils.hasText(lastNameInput)){
            kycData.setLastName(lastNameInput.getText().toString());
        }
        if(CommonUtils.hasText(emailInput)){
            kycData.setEmail(emailInput.getText().toString());
        }
        if(CommonUtils.hasText(phoneOneInput)){
            kycData.setPhoneOne(phoneOneInput.getText().toString());
        }
        if(CommonUtils.hasText(phoneTwoInput)){
            kycData.setPhoneTwo(phoneTwoInput.getText().toString());
        }
        if(CommonUtils.hasText(dobInput)){
            kycData.setDob(dobInput.getText().toString());
        }
        if(CommonUtils.hasText(stateInput)){
            kycData.setState(stateInput.getText().toString());
        }
        if(CommonUtils.hasText(districtInput)){
            kycData.setDistrict(districtInput.getText().toString());
        }
        if(CommonUtils.hasText(addressInput)){
            kycData.setAddress(addressInput.getText().toString());
        }
        if(CommonUtils.hasText(cityInput)){
            kycData.setCity(cityInput.getText().toString());
        }
        if(CommonUtils.hasText(blockInput)){
            kycData.setBlock(blockInput.getText().toString());
        }
    }

    /**
     * Mirrors copyInputsToData: a field that is null or empty in kycData leaves that input's
     * current text in place.
     */
    private void fillInputsFromData(){
        if(CommonUtils.isNotEmpty(kycData.getFirstName())) firstNameInput.setText(kycData.getFirstName());
        if(CommonUtils.isNotEmpty(kycData.getLastName())) lastNameInput.setText(kycData.getLastName());
        if(CommonUtils.isNotEmpty(kycData.getEmail())) emailInput.setText(kycData.getEmail());
        if(CommonUtils.isNotEmpty(kycData.getPhoneOne())) phoneOneInput.setText(kycData.getPhoneOne());
        if(CommonUtils.isNotEmpty(kycData.getPhoneTwo())) phoneTwoInput.setText(kycData.getPhoneTwo());
        if(CommonUtils.isNotEmpty(kycData.getDob())) dobInput.setText(kycData.getDob());
        if(CommonUtils.isNotEmpty(kycData.getState())) stateInput.setText(kycData.getState());
        if(CommonUtils.isNotEmpty(kycData.getDistrict())) districtInput.setText(kycData.getDistrict());
        if(CommonUtils.isNotEmpty(kycData.getAddress())) addressInput.setText(kycData.getAddress());
        if(CommonUtils.isNotEmpty(kycData.getCity())) cityInput.setText(kycData.getCity());
        if(CommonUtils.isNotEmpty(kycData.getBlock())) blockInput.setText(kycData.getBlock());
    }

    /**
     * A new, empty KycFormData is made on every onCreate, so a recreated screen starts without
     * earlier values.
     */
    private void init() {
        kycData = new KycFormData();
        firstNameInput = findViewById(R.id.etFirstName);
        lastNameInput = findViewById(R.id.etLastName);
        emailInput = findViewById(R.id.etEmail);
        phoneOneInput = findViewById(R.id.etPhoneOne);
        phoneTwoInput = findViewById(R.id.etPhoneTwo);
        dobInput = findViewById(R.id.etDOB);
        stateInput = findViewById(R.id.etState);
        districtInput = findViewById(R.id.etDistrict);
        addressInput = findViewById(R.id.etAddress);
        cityInput = findViewById(R.id.etCity);
        blockInput = findViewById(R.id.etBlock);
        proceedButton = findViewById(R.id.btnProceed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 matches the request code used in openNextForm.
        if(requestCode == 5000){
            // If form two returns no intent, calling getParcelableExtra on null throws; the
            // exception is caught and the previous kycData is kept.
            try {
                kycData = data.getParcelableExtra("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Form two sent the KYC: the flow ends here, back where HandlerActivity was opened.
            if (resultCode == KYCActivityFormTwo.RESULT_SUBMITTED) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_kyc);

        init();
        // Without focus the keyboard does not open, so a tap reaches the click listener and the
        // dialog is the only way to set the date.
        dobInput.setFocusable(false);
        dobInput.setOnClickListener(view -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(KYCActivityFormOne.this);
            // The inflated view is handed to onDatePicked, which reads the picker from it when OK
            // is pressed; dismissing the dialog leaves the field unchanged.
            View vi = LayoutInflater.from(this).inflate(R.layout.date_picker, null);
            alertDialog.setView(vi);
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                onDatePicked(vi, dialog, which);
            });
            alertDialog.create().show();
        });

        proceedButton.setOnClickListener((view) -> openNextForm(view));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onActivityResult, so data returned by form two is shown here; on
        // first start kycData is empty and nothing is filled. The catch covers a null kycData.
        try {
            fillInputsFromData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
