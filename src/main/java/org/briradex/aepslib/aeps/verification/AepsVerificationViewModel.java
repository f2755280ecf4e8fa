/*
 * Exposes Aadhaar biometric validation to the UI by handing each call to a new
 * AadhaarBioValidator, so every call sends its own request and returns its own LiveData, which
 * later calls never update.
 */
package org.briradex.aepslib.aeps.verification;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.StatusResponse;

public class AepsVerificationViewModel extends AndroidViewModel {

    public LiveData<StatusResponse> validateAadhaar(Context context, String aadhaar, String mobileNumber, AepsFieldSet aepsFieldSet){
       return new AadhaarBioValidator().validateAadhaarBio(context,aadhaar,mobileNumber,aepsFieldSet);
    }



    public AepsVerificationViewModel(@NonNull Application application) {
        super(application);
    }
}
