/*
 * Holds both KYC pages in one parcelable KycFormData: page one's fields arrive in it, this page's
 * inputs are copied into it, and the whole object is what goes back or gets sent. Going back, by
 * button or by system back, copies the inputs first so nothing typed here is lost, and returns
 * RESULT_OK. Proceed validates, copies, and posts both pages' values together with the user id and
 * type from the intent.
 */
package com.payment.blinkpe.views.mhagram_aeps_matm.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.mhagram_aeps_matm.model.KycFormData;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.AepsKycPageBinding;

/**
 * Second page of the KYC form: the shop and its place. It gets the details of page one in "data"
 * (and "appUserId", "type" from HandlerActivity) and hands them back in "data", with this page's,
 * when the agent goes back. Proceed sends both pages to the server; once it has taken them, page
 * one gets RESULT_SUBMITTED and closes too.
 */
public class KYCActivityFormTwo extends AppCompatActivity implements ApiCallback {

    /**
     * RESULT_FIRST_USER is the first result code free for app use, so page one can tell a finished
     * submission from a plain return with RESULT_OK or a cancel.
     */
    public static final int RESULT_SUBMITTED = RESULT_FIRST_USER;

    private AepsKycPageBinding binding;
    /**
     * Carries page one's values; this page's fields are written into it by copyInputsToData.
     */
    private KycFormData kycData;

    private void copyInputsToData() {
        kycData.setShopName(binding.etShopName.getText().toString());
        kycData.setShopType(binding.etShopType.getText().toString());
        kycData.setPan(binding.etPan.getText().toString());
        kycData.setPincode(binding.etPincode.getText().toString());
        kycData.setLandmark(binding.etLandmark.getText().toString());
        kycData.setLocation(binding.etLocation.getText().toString());
        kycData.setLocationType(binding.etLocationType.getText().toString());
        kycData.setMohalla(binding.etMohhalla.getText().toString());
        kycData.setPopulation(binding.etPopulation.getText().toString());
        kycData.setQualification(binding.etQualification.getText().toString());
    }

    /**
     * Restores this page's fields, so coming back here after going back to page one shows what was
     * typed before.
     */
    private void fillInputsFromData() {
        binding.etShopName.setText(kycData.getShopName());
        binding.etShopType.setText(kycData.getShopType());
        binding.etPan.setText(kycData.getPan());
        binding.etPincode.setText(kycData.getPincode());
        binding.etLandmark.setText(kycData.getLandmark());
        binding.etLocation.setText(kycData.getLocation());
        binding.etLocationType.setText(kycData.getLocationType());
        binding.etMohhalla.setText(kycData.getMohalla());
        binding.etPopulation.setText(kycData.getPopulation());
        binding.etQualification.setText(kycData.getQualification());
    }

    private void returnData() {
        copyInputsToData();
        // The data goes back even on a back press, so page one keeps this page's input for its
        // next visit.
        setResult(RESULT_OK, new Intent().putExtra("data", kycData));
        finish();
    }

    private Map<String, String> requestParams() {
        Map<String, String> params = new HashMap<>();
        // These two come straight from this activity's intent, not from kycData.
        params.put("user_id", getIntent().getStringExtra("appUserId"));
        params.put("type", getIntent().getStringExtra("type"));
        params.put("firstname", kycData.getFirstName());
        params.put("lastname", kycData.getLastName());
        params.put("email", kycData.getEmail());
        params.put("phone1", kycData.getPhoneOne());
        params.put("phone2", kycData.getPhoneTwo());
        params.put("dob", kycData.getDob());
        params.put("state", kycData.getState());
        params.put("district", kycData.getDistrict());
        params.put("address", kycData.getAddress());
        params.put("city", kycData.getCity());
        params.put("block", kycData.getBlock());
        params.put("shopname", kycData.getShopName());
        params.put("shoptype", kycData.getShopType());
        params.put("pancard", kycData.getPan());
        params.put("pincode", kycData.getPincode());
        params.put("landmark", kycData.getLandmark());
        params.put("location", kycData.getLocation());
        params.put("locationtype", kycData.getLocationType());
        params.put("mohalla", kycData.getMohalla());
        params.put("population", kycData.getPopulation());
        params.put("qualification", kycData.getQualification());
        return params;
    }

    private void submit() {
        // Only shop name, shop type, PAN and pincode are required; the other fields of this page
        // may be sent empty.
        if (!ResponseHelper.validateRequiredFields(binding.etShopName, binding.etShopType, binding.etPan,
                binding.etPincode)) {
            return;
        }
        // Copied after validation so the request carries the current inputs.
        copyInputsToData();
        new ApiRequest(this, this, "https://partners.example/api/android/mhagram/kyc/submit", 1, requestParams(), true).execute();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AepsKycPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a "data" extra the form starts from a fresh KycFormData.
        kycData = getIntent().getParcelableExtra("data");
        if (kycData == null) {
            kycData = new KycFormData();
        }
        fillInputsFromData();

        binding.btnBack.setOnClickListener(view -> returnData());
        binding.btnProceed.setOnClickListener(view -> submit());
    }

    @Override
    public void onBackPressed() {
        // System back does the same as the back button, returning the data with RESULT_OK rather
        // than cancelling.
        returnData();
    }

    @Override
    public void onResponse(String response) {
        // The message toasts for both outcomes; a failed submit leaves the page open for
        // corrections.
        Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
        if (ResponseHelper.isSuccessResponse(response)) {
            setResult(RESULT_SUBMITTED, new Intent().putExtra("data", kycData));
            finish();
        }
    }

    @Override
    public void onError(String error) {
        // A request error only toasts; the page and its inputs stay as they are.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
