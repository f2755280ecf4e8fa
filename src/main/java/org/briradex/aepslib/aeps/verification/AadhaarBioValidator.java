/*
 * Builds a biometric-validation request from the caller's Aadhaar and mobile numbers, the device
 * fields of an AepsFieldSet and the agent data held by the TransactionData singleton, then posts
 * it asynchronously through Retrofit. The LiveData is returned empty before the request finishes.
 * It later receives one value: the server body on success, a StatusResponse built from the error
 * details on an HTTP error, or one holding the exception message on a failure. Callers must
 * observe it rather than read it right after the call.
 */
package org.briradex.aepslib.aeps.verification;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.ApiClient;

import org.briradex.aepslib.apiService.Body.ValidateaadharbioBody;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.StatusResponse;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AadhaarBioValidator {


         public MutableLiveData<StatusResponse>  validateAadhaarBio(Context context, String mAadhaar,String mMobile, AepsFieldSet aepsFieldSet) {

             ValidateaadharbioBody validateaadharbioBody=new ValidateaadharbioBody();
             // Concatenating with "" turns a null into the text "null" instead of passing null;
             // bcId, userid and ci get the same treatment, while the fields below are copied as
             // they are.
             validateaadharbioBody.setAadhar(""+mAadhaar);
             validateaadharbioBody.setBcId(""+ TransactionData.getInstance().getBcId());
             validateaadharbioBody.setUserid(""+ TransactionData.getInstance().getUserId());
             validateaadharbioBody.setCi(""+aepsFieldSet.getValueFourteen());
             validateaadharbioBody.setDc(aepsFieldSet.getValueFour());
             validateaadharbioBody.setDeviceSn(aepsFieldSet.getValueTen());
             validateaadharbioBody.setFingerdata(aepsFieldSet.getValueThree());
             validateaadharbioBody.setHmac(aepsFieldSet.getValueThirteen());
             // The IP is resolved from the context at call time, not taken from TransactionData.
             validateaadharbioBody.setIp(new UiHelper().resolveIpAddress(context));
             validateaadharbioBody.setLatitude(TransactionData.getInstance().getAgentLatitude());
             validateaadharbioBody.setLongitude(TransactionData.getInstance().getAgentLongitude());
             validateaadharbioBody.setMc(aepsFieldSet.getValueSix());
             validateaadharbioBody.setMi(aepsFieldSet.getValueSeven());
             validateaadharbioBody.setNmPoints(aepsFieldSet.getValueSixteen());
             validateaadharbioBody.setPhone1(mMobile);
             validateaadharbioBody.setRdsid(aepsFieldSet.getValueEight());
             validateaadharbioBody.setRdVer(aepsFieldSet.getValueNine());
             validateaadharbioBody.setSkey(aepsFieldSet.getValueFifteen());
             validateaadharbioBody.setDpid(aepsFieldSet.getValueFive());
             validateaadharbioBody.setSysId(aepsFieldSet.getValueEleven());
             validateaadharbioBody.setTs(aepsFieldSet.getValueTwelve());

             MutableLiveData<StatusResponse> liveData = new MutableLiveData<>();
             // enqueue returns at once, so this method never blocks on the network.
             Call<StatusResponse> validateCall = ApiClient.getClient("https://uat.aepsapi.example/aeps/").getIcicivalidateaadharbio(validateaadharbioBody);
             validateCall.enqueue(new Callback<StatusResponse>() {
                 @Override
                 public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                     if (response.isSuccessful()) {
                         liveData.setValue(response.body());
                     } else {
                         StatusResponse errorResponse = new StatusResponse();
                         StatusResponse errorBody = response.body();
                         // Unsuccessful responses usually carry no parsed body
                         if (errorBody != null) {
                             errorResponse.setStatusCode(errorBody.getStatusCode());
                             errorResponse.setMessage(errorBody.getMessage());
                         } else {
                             // With no body, only the HTTP reason phrase is kept and statusCode
                             // stays unset.
                             errorResponse.setMessage(response.message());
                         }
                         liveData.setValue(errorResponse);
                     }
                 }

                 @Override
                 public void onFailure(Call<StatusResponse> call, Throwable t) {
                     // Network or conversion failures carry only the exception message.
                     StatusResponse response = new StatusResponse();
                     response.setMessage(t.getMessage());
                     liveData.setValue(response);
                 }
             });
             return liveData;

         }
     }
