/*
 * Declares the Retrofit endpoints the library calls; Retrofit generates the implementation,
 * resolves each relative path against the client's base URL, and returns a Call that sends nothing
 * until execute or enqueue is invoked. All but one endpoint are POSTs whose single @Body object is
 * serialized by the client's converter. The reply is parsed into the declared type, which is a
 * list for some endpoints and a single object for others. Nine endpoints also send SecretKey and
 * SaltKey headers, and three of those add UdfParams and accessToken.
 */
package org.briradex.aepslib.apiService;

import java.util.ArrayList;

import org.briradex.aepslib.apiService.Body.AepsAuthorizedClientBody;
import org.briradex.aepslib.apiService.Body.AepsBalInquiryScanBody;
import org.briradex.aepslib.apiService.Body.AepsBcOtpBody;
import org.briradex.aepslib.apiService.Body.AepsBcVerifyOtp;
import org.briradex.aepslib.apiService.Body.AepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.Body.AepsChangeDeviceRegisterBody;
import org.briradex.aepslib.apiService.Body.AepsCustRegistrationBody;
import org.briradex.aepslib.apiService.Body.AepsCustResendOtpBody;
import org.briradex.aepslib.apiService.Body.AepsCustomersDetailsbyMobileBody;
import org.briradex.aepslib.apiService.Body.AepsIciciBalanceBody;
import org.briradex.aepslib.apiService.Body.AepsIciciReCheckTxnBody;
import org.briradex.aepslib.apiService.Body.AepsKycDocBody;
import org.briradex.aepslib.apiService.Body.AepsLatLongBody;
import org.briradex.aepslib.apiService.Body.AepsMiniStatementBody;
import org.briradex.aepslib.apiService.Body.AepsOtpDeviceRegisterBody;
import org.briradex.aepslib.apiService.Body.AepsRedeemReportBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsBiometricBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsGetbanksBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsInitiateTransactionBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsOtpBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsVerifyOtpBody;
import org.briradex.aepslib.apiService.Body.Airtelaepsbody;
import org.briradex.aepslib.apiService.Body.Airtelaepsmodel;
import org.briradex.aepslib.apiService.Body.BalanceEnquiryBody;
import org.briradex.aepslib.apiService.Body.CashDepositeOtpBody;
import org.briradex.aepslib.apiService.Body.CashDepositefinal;
import org.briradex.aepslib.apiService.Body.CashDepostieInputBody;
import org.briradex.aepslib.apiService.Body.CashWIthdrawalBody;
import org.briradex.aepslib.apiService.Body.GetAepsEkyInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetAepsEkyResendInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetAepsEkybiometric;
import org.briradex.aepslib.apiService.Body.GetAepsEkycOtp;
import org.briradex.aepslib.apiService.Body.GetCheckEkycBody;
import org.briradex.aepslib.apiService.Body.GetEkycResendInputOtpModel;
import org.briradex.aepslib.apiService.Body.InsertKyc1Body;
import org.briradex.aepslib.apiService.Body.InsertKyc2Body;
import org.briradex.aepslib.apiService.Body.InsertKyc3Body;
import org.briradex.aepslib.apiService.Body.InsertKyc4Body;
import org.briradex.aepslib.apiService.Body.KotakAepsBalInquiryScanBody;
import org.briradex.aepslib.apiService.Body.KotakAepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.Body.ValidateaadharbioBody;
import org.briradex.aepslib.apiService.DataModel.AccessTokenResponse;
import org.briradex.aepslib.apiService.DataModel.AccessTokenResponse2;
import org.briradex.aepslib.apiService.DataModel.AccountStatementResponse;
import org.briradex.aepslib.apiService.DataModel.AepsListResponse;
import org.briradex.aepslib.apiService.DataModel.AepsTransactionDetails;
import org.briradex.aepslib.apiService.DataModel.AgentConfiguration;
import org.briradex.aepslib.apiService.DataModel.AuthChallengeResponse;
import org.briradex.aepslib.apiService.DataModel.BalanceInquiryResponse;
import org.briradex.aepslib.apiService.DataModel.BalanceResponse;
import org.briradex.aepslib.apiService.DataModel.BankInfo;
import org.briradex.aepslib.apiService.DataModel.BankListResponse;
import org.briradex.aepslib.apiService.DataModel.BankStatusResponse;
import org.briradex.aepslib.apiService.DataModel.BankTransactionResponse;
import org.briradex.aepslib.apiService.DataModel.CashWithdrawalResponse;
import org.briradex.aepslib.apiService.DataModel.DataListResponse;
import org.briradex.aepslib.apiService.DataModel.EkycStatusResponse;
import org.briradex.aepslib.apiService.DataModel.FingerprintResponse;
import org.briradex.aepslib.apiService.DataModel.EldevexStatusResponse;
import org.briradex.aepslib.apiService.DataModel.EldevexTransactionResponse;
import org.briradex.aepslib.apiService.DataModel.KeyListResponse;
import org.briradex.aepslib.apiService.DataModel.MessageStatusResponse;
import org.briradex.aepslib.apiService.DataModel.MessageStatusResponse2;
import org.briradex.aepslib.apiService.DataModel.MiniStatementResponse;
import org.briradex.aepslib.apiService.DataModel.ResultStatusResponse;
import org.briradex.aepslib.apiService.DataModel.ServiceConfigResponse;
import org.briradex.aepslib.apiService.DataModel.ServiceStatusResponse;
import org.briradex.aepslib.apiService.DataModel.SettlementResponse;
import org.briradex.aepslib.apiService.DataModel.StatusListResponse;
import org.briradex.aepslib.apiService.DataModel.StatusResponse;
import org.briradex.aepslib.apiService.DataModel.StatusResponse2;
import org.briradex.aepslib.apiService.DataModel.TransactionDetailResponse;
import org.briradex.aepslib.apiService.DataModel.TransactionDetails;
import org.briradex.aepslib.apiService.DataModel.TransactionListResponse;
import org.briradex.aepslib.apiService.DataModel.TransactionResponse;
import org.briradex.aepslib.apiService.DataModel.TxnAmountResponse;
import org.briradex.aepslib.apiService.DataModel.TxnHistoryResponse;
import org.briradex.aepslib.apiService.DataModel.TxnRecordResponse;
import org.briradex.aepslib.apiService.DataModel.TxnStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path; a leading slash
 * would replace that path instead.
 */
public interface ApiService {

    /**
     * The response is declared as a list, so callers read entries rather than a single object.
     */
    @POST("getcpdetailsSDK")
    Call<ArrayList<AgentConfiguration>> getAuthorizedClientApi(@Body AepsAuthorizedClientBody body);

/**
 * The four insertkyc steps each post their own body type to a numbered path and share the
 * MessageStatusResponse list result; nothing here enforces calling them in order.
 */
@POST("insertkyc1")
Call<ArrayList<MessageStatusResponse>> getInsertKyc1(@Body InsertKyc1Body body);

    @POST("insertkyc2")
    Call<ArrayList<MessageStatusResponse>> getInsertKyc2(@Body InsertKyc2Body body);

    @POST("insertkyc3")
    Call<ArrayList<MessageStatusResponse>> getInsertKyc3(@Body InsertKyc3Body body);

    @POST("insertkyc4")
    Call<ArrayList<MessageStatusResponse>> getInsertKyc4(@Body InsertKyc4Body body);

    /**
     * Used by AadhaarBioValidator; the result is one StatusResponse, not a list.
     */
    @POST("validateaadharbio")
    Call<StatusResponse> getIcicivalidateaadharbio(@Body ValidateaadharbioBody body);

    /**
     * Header values are passed per call, and Retrofit omits a header whose argument is null, so a
     * missing key gives a request without that header rather than an error.
     */
    @POST("GetAirtelBConboardedDetails")
    Call<AccessTokenResponse2> getAirtelBConboardedDetails(@Header("SecretKey") String secretKey,
                                                           @Header("SaltKey") String saltKey, @Body Airtelaepsbody airtelaepsbody);

    /**
     * The gateway3 pair return single objects, unlike the list-returning SDK endpoints below.
     */
    @POST("gateway3balanceenquiry")
    Call<BalanceResponse> getKotakBalInquiryScan(@Body KotakAepsBalInquiryScanBody body);

    @POST("gateway3cashwithdrawal")
    Call<TxnAmountResponse> getKotakCashWithdrawScan(@Body KotakAepsCashWithdrawScanBody body);

    /**
     * The only GET: it takes no body or parameters and returns the bank list directly as an array.
     */
    @GET("AEPSBankList")
    Call<ArrayList<BankInfo>> getBankListCommonApi();

    /**
     * Returns one SettlementResponse, not a list.
     */
    @POST("GetRedeeReport")
    Call<SettlementResponse> getRedeemReportViewModelApi(@Body AepsRedeemReportBody body);

    /**
     * Lookup by mobile and registration both yield FingerprintResponse lists, so the same parsing
     * code can read either result.
     */
    @POST("CustomersDetailsbyMobile")
    Call<ArrayList<FingerprintResponse>> getCustomersDetailsbyMobile(@Body AepsCustomersDetailsbyMobileBody body);

    @POST("CustRegistration")
    Call<ArrayList<FingerprintResponse>> getAepsCustRegistration(@Body AepsCustRegistrationBody body);

    /**
     * The resend result is a ResultStatusResponse list, a different type from the registration
     * call above.
     */
    @POST("CustResendOTP")
    Call<ArrayList<ResultStatusResponse>> getAepsCustResendOtp(@Body AepsCustResendOtpBody body);

    @POST("LatLong")
    Call<ArrayList<ServiceConfigResponse>> getAepsLatLong(@Body AepsLatLongBody body);

    @POST("onlyKycDoc")
    Call<ArrayList<ServiceStatusResponse>> getAepsKycDoc(@Body AepsKycDocBody body);

    /**
     * BCOTP and BCResendOTP take the same AepsBcOtpBody and return the same type, so one body
     * object can be reused for a resend; BCVerifyOTP needs its own AepsBcVerifyOtp body.
     */
    @POST("BCOTP")
    Call<ArrayList<StatusResponse2>> getBcOtp(@Body AepsBcOtpBody body);

    @POST("BCResendOTP")
    Call<ArrayList<StatusResponse2>> BcResendOtp(@Body AepsBcOtpBody body);

    @POST("BCVerifyOTP")
    Call<ArrayList<StatusResponse2>> BcVerifyOtp(@Body AepsBcVerifyOtp body);

    /**
     * Device OTP and new-device registration return different list types (StatusResponse2 against
     * MessageStatusResponse2), so their results are not interchangeable.
     */
    @POST("DeviceOTP")
    Call<ArrayList<StatusResponse2>> getAepsOtpApi(@Body AepsOtpDeviceRegisterBody body);

    @POST("NewDeviceReg")
    Call<ArrayList<MessageStatusResponse2>> getChangeDeviceRegisterApi(@Body AepsChangeDeviceRegisterBody body);

    /**
     * Both re-check methods post the same body type to the same path and differ only in the
     * declared response, so the one JSON reply is parsed as TxnStatusResponse here and as
     * TxnRecordResponse in the next method.
     */
    @POST("GetAePSgateway2updatetxn")
    Call<TxnStatusResponse> getIciciReCheckTxnApi(@Body AepsIciciReCheckTxnBody body);

    @POST("GetAePSgateway2updatetxn")
    Call<TxnRecordResponse> getIciciReCheckTxnCDApi(@Body AepsIciciReCheckTxnBody body);

    /**
     * The SDK balance and withdrawal endpoints return lists, while the gateway2 endpoints taking
     * the same body types return single objects.
     */
    @POST("BalanceEnquirySDK")
    Call<ArrayList<TransactionDetails>> getBalInquiryScan(@Body AepsBalInquiryScanBody body);

    /**
     * Overloaded with the gateway2ministatement method below, and Java picks by argument type: an
     * AepsBalInquiryScanBody posts to gateway2balanceenquiry and returns BalanceInquiryResponse,
     * while an AepsMiniStatementBody posts to gateway2ministatement and returns AepsListResponse.
     */
    @POST("gateway2balanceenquiry")
    Call<BalanceInquiryResponse> getIciciBalInquiryScan(@Body AepsBalInquiryScanBody body);

    /**
     * The four gateway2ekyc calls each take a distinct body type and return a distinct response
     * type; nothing here enforces their order.
     */
    @POST("gateway2ekycsendOTP")
    Call<KeyListResponse> getIciciekycOtp(@Body GetAepsEkycOtp body);

    @POST("gateway2ekycBioMetric")
    Call<StatusListResponse> getIciciekycBiometric(@Body GetAepsEkybiometric body);

    @POST("gateway2ekycvalidateOTP")
    Call<DataListResponse> getIciciekycInputOtp(@Body GetAepsEkyInputBodyOtp body);

    @POST("gateway2ekycresendOTP")
    Call<GetEkycResendInputOtpModel> getIciciekycResenrdInputOtp(@Body GetAepsEkyResendInputBodyOtp body);

    /**
     * The path contains a slash, so it resolves to a nested segment under the base URL's path.
     */
    @POST("StatusCheck/CheckEKycStatus")
    Call<EkycStatusResponse> getCheckEkycStatus(@Body GetCheckEkycBody body);

    @POST("CashWithdrawalSDK")
    Call<ArrayList<AepsTransactionDetails>> getCashWithdrawScan(@Body AepsCashWithdrawScanBody body);

    /**
     * Shares its body and response types with gateway2aadharpay and differs only in path, so
     * swapping the two compiles without error.
     */
    @POST("gateway2cashwithdrawal")
    Call<AccountStatementResponse> getIciciCashWithdrawScan(@Body AepsCashWithdrawScanBody body);

    /**
     * The three cash-deposit calls each take their own body type, so the compiler rejects posting
     * one step's body to another step.
     */
    @POST("gateway2cashdeposit_OTP")
    Call<BalanceInquiryResponse> getIciciCashDepostie(@Body CashDepositefinal body);

    @POST("gateway2ValidateOTP")
    Call<EldevexTransactionResponse> getIcicICashDepositeVaildateOtp(@Body CashDepositeOtpBody body);

    @POST("gateway2GenerateOTP")
    Call<EldevexStatusResponse> getIcicICashDepositeOtp(@Body CashDepostieInputBody cashDepostieInputBody);

    @POST("gateway2ministatement")
    Call<AepsListResponse> getIciciBalInquiryScan(@Body AepsMiniStatementBody body);

    /**
     * Returns one TxnHistoryResponse for the gateway2toptentxn path.
     */
    @POST("gateway2toptentxn")
    Call<TxnHistoryResponse> getIciciTotalTxnList(@Body AepsIciciBalanceBody body);


    /**
     * This and the following SecretKey/SaltKey endpoints take the keys as per-call arguments, so
     * every caller must supply them on each request.
     */
    @POST("AirtelAeps")
    Call<Airtelaepsmodel> getAirtelAeps(@Header("SecretKey") String secretKey, @Header("SaltKey") String saltKey, @Body Airtelaepsbody airtelaeps);

    @POST("AirtelAepsOtp")
    Call<AuthChallengeResponse> getAirtelAepsOtp(@Header("SecretKey") String secretKey,
                                                 @Header("SaltKey") String saltKey, @Body AirtelAepsOtpBody airtelAepsOtpBody);


    @POST("AirtelAepsVerifyOtp")
    Call<BankStatusResponse> getAirtelAepsVerifyOtp(@Header("SecretKey") String secretKey,
                                                    @Header("SaltKey") String saltKey, @Body AirtelAepsVerifyOtpBody airtelAepsVerifyOtpBody);


    @POST("AirtelAepsGetbanks")
    Call<BankListResponse> getAirtelAepsGetbanks(@Header("SecretKey") String secretKey,
                                                 @Header("SaltKey") String saltKey, @Body AirtelAepsGetbanksBody airtelAepsGetbanksBody);

    @POST("AirtelAepsBiometric")
    Call<AccessTokenResponse> getAirtelAepsBiometric(@Header("SecretKey") String secretKey,
                                                     @Header("SaltKey") String saltKey, @Body AirtelAepsBiometricBody airtelAepsBiometricBody);

    /**
     * The three InitiateTransaction calls add UdfParams and accessToken headers to the key pair
     * and share one body type, differing only in path and response type.
     */
    @POST("AirtelAepsInitiateTransactionNFBE")
    Call<BankTransactionResponse> getAirtelAepsInitiateTransaction(@Header("SecretKey") String secretKey,
                                                                   @Header("SaltKey") String saltKey, @Header("UdfParams") String udfHeaders, @Header("accessToken") String accessToken, @Body AirtelAepsInitiateTransactionBody airtelAepsInitiateTransactionBody);


    @POST("AirtelAepsInitiateTransactionFinancial")
    Call<CashWithdrawalResponse> getAirtelAepsInitiateTransactionFinancial(@Header("SecretKey") String secretKey,
                                                                           @Header("SaltKey") String saltKey, @Header("UdfParams") String udfHeaders, @Header("accessToken") String accessToken, @Body AirtelAepsInitiateTransactionBody airtelAepsInitiateTransactionBody);

    @POST("AirtelAepsInitiateTransactionNFMS")
    Call<TransactionListResponse> getAirtelAepsInitiateTransactionNFMS(@Header("SecretKey") String secretKey,
                                                                       @Header("SaltKey") String saltKey, @Header("UdfParams") String udfHeaders, @Header("accessToken") String accessToken, @Body AirtelAepsInitiateTransactionBody airtelAepsInitiateTransactionBody);

    @POST("gateway2aadharpay")
    Call<AccountStatementResponse> getAadharpay(@Body AepsCashWithdrawScanBody aepsCashWithdrawScanBody);

    /**
     * AadharPay/GetAP and CashWithdrawal/GetCashWithdrawal take the same body and response types,
     * so only the path selects the operation.
     */
    @POST("AadharPay/GetAP")
    Call<TransactionDetailResponse> getAadhaarpay(@Body CashWIthdrawalBody body);


    @POST("CashWithdrawal/GetCashWithdrawal")
    Call<TransactionDetailResponse> getCashwithDrawlData(@Body CashWIthdrawalBody body);

    /**
     * MiniStatement and BalanceInquery both take BalanceEnquiryBody but parse different response
     * types, MiniStatementResponse and TransactionResponse.
     */
    @POST("MiniStatement/GetStatement")
    Call<MiniStatementResponse> getMiniStatement(@Body BalanceEnquiryBody body);

    @POST("BalanceInquery/getBalance")
    Call<TransactionResponse> getBalancedata(@Body BalanceEnquiryBody body);


}
