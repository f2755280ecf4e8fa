/*
 * Walks a connected card reader from vendor authentication through key loading and EMV setup to a
 * card read, then hands the card data to PostDataActivity. onResume has the reader verify a fixed
 * challenge signed with a stored or downloaded RSA key, unless NO_AUTH skips that step.
 * GetMposKeysTask then reuses locally stored keys, or fetches new ones and loads the main key,
 * IPEK and EMV data. Each step starts the next, often from a background thread, and state passes
 * through static SdkState fields. Tasks clear SdkState.errorMessage before running and report it
 * through showDialogIfNeeded afterwards.
 */
package com.eldevex.microatmsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldevex.microatmsdk.custom.MessageDialog;
import com.eldevex.microatmsdk.data.AccountInfo;
import com.eldevex.microatmsdk.data.AidResponse;
import com.eldevex.microatmsdk.data.ApiEndpoints;
import com.eldevex.microatmsdk.data.AuthKeyRequest;
import com.eldevex.microatmsdk.data.AuthRequestData;
import com.eldevex.microatmsdk.data.BankInfo;
import com.eldevex.microatmsdk.data.CardData;
import com.eldevex.microatmsdk.data.DeviceDetails;
import com.eldevex.microatmsdk.data.DukptKeyRequest;
import com.eldevex.microatmsdk.data.KekResponse;
import com.eldevex.microatmsdk.data.KekVerifyRequest;
import com.eldevex.microatmsdk.data.KeyGenResponse;
import com.eldevex.microatmsdk.data.KeyInjectionRequest;
import com.eldevex.microatmsdk.data.KeysRequest;
import com.eldevex.microatmsdk.data.KeysResponse;
import com.eldevex.microatmsdk.data.KeysResponseModel;
import com.eldevex.microatmsdk.data.LimitsResponse;
import com.eldevex.microatmsdk.data.MposKeysData;
import com.eldevex.microatmsdk.data.PaymentData;
import com.eldevex.microatmsdk.data.TerminalRequest;
import com.eldevex.microatmsdk.data.TransactionRequest;
import com.eldevex.microatmsdk.datacache.AppDataCache;
import com.eldevex.microatmsdk.utils.AppUtils;
import com.eldevex.microatmsdk.utils.BluetoothPosConnector;
import com.eldevex.microatmsdk.utils.EncodingUtils;
import com.eldevex.microatmsdk.utils.HttpHelper;
import com.eldevex.microatmsdk.utils.RsaUtils;
import com.eldevex.microatmsdk.utils.SdkState;
import com.google.gson.Gson;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.EmvTagDef;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ICAidResult;
import com.mf.mpos.pub.result.ICPublicKeyResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadDukptResult;
import com.mf.mpos.pub.result.LoadKekResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Started with extras such as SUPER_MERCHANTID, MERCHANT_USERID, TYPE, AMOUNT and NO_AUTH. It
 * finishes itself when a guarded start* method finds the reader disconnected, when the card read
 * is cancelled, fails or needs an IC card, or after forwarding to PostDataActivity.
 */
public class VendorVerifyActivity extends Activity {

    private String statusMessage;
    private TextView statusText;
    private TextView versionText;
    private TextView statusUpdateText;
    private ProgressBar progressBar;

    /**
     * Both merchant ids, together with imei, go as arguments to every HttpHelper.postRequest call
     * in this class, and they are forwarded unchanged to PostDataActivity.
     */
    private String superMerchantId;
    private String merchantUserId;

    /**
     * PEM body of the RSA private key. onResume loads it from the "mposAuthKey" preference, and
     * the saveAuthKeyTo* methods refresh it after a download; verifyVendor parses it.
     */
    private String authKey;
    /**
     * Written by verifyVendor before it calls startVendorVerify, which reads it, so
     * startVendorVerify must not run before verifyVendor has set it.
     */
    private byte[] authKeyBytes;

    private String merchantPassword;
    private String mobileNumber;

    private String amount;
    private String remarks;
    private String txnId;
    private String imei;
    private double latitude;
    private double longitude;

    /**
     * Read from the MERCHANT_DATA JSON in onCreate; it stays 0 when that preference is missing or
     * empty. It is sent with the auth-key, EMV-parameter and transaction-limit requests.
     */
    private int merchantDataId;

    /**
     * Created on the first successful card read and reused after that. Fields that a later read
     * leaves blank keep their earlier values; the object is published as SdkState.accountInfo.
     */
    private AccountInfo cardData;
    private MessageDialog messageDialog;

    /**
     * Comes from the TYPE extra and defaults to 2. startTransaction maps it to a request code, and
     * the card-read setup uses it to choose amount handling, the EMV transaction type and whether
     * PIN entry runs separately.
     */
    private int transactionType;
    private boolean amountEditable = false;
    /**
     * When true, onResume skips the auth-key and vendor-verification steps and goes straight to
     * GetMposKeysTask.
     */
    private boolean noAuth = false;

    MposKeysData mposKeys;
    /**
     * A single instance reused on every resume; onResume overwrites its merchant id and serial
     * number before each AuthKeyTask run.
     */
    private AuthKeyRequest authKeyRequest = new AuthKeyRequest();
    private AppDataCache dataCache;
    private Gson gson = new Gson();
    private Context context;


    /**
     * Each entry is a hex string that DownloadPukTask converts with Misc.asc2hex and adds to the
     * reader as an IC public key, one entry at a time in array order.
     */
    private final String[] pukKeys = new String[] {"9F0605A0000003339F220102DF050420211231DF060101DF070101DF028190A3767ABD1B6AA69D7F3FBF28C092DE9ED1E658BA5F0909AF7A1CCD907373B7210FDEB16287BA8E78E1529F443976FD27F991EC67D95E5F4E96B127CAB2396A94D6E45CDA44CA4C4867570D6B07542F8D4BF9FF97975DB9891515E66F525D2B3CBEB6D662BFB6C3F338E93B02142BFC44173A3764C56AADD202075B26DC2F9F7D7AE74BD7D00FD05EE430032663D27A57DF040103DF031403BB335A8549A03B87AB089D006F60852E4B8060",
            "9F0605A0000003339F220103DF050420221231DF060101DF070101DF0281B0B0627DEE87864F9C18C13B9A1F025448BF13C58380C91F4CEBA9F9BCB214FF8414E9B59D6ABA10F941C7331768F47B2127907D857FA39AAF8CE02045DD01619D689EE731C551159BE7EB2D51A372FF56B556E5CB2FDE36E23073A44CA215D6C26CA68847B388E39520E0026E62294B557D6470440CA0AEFC9438C923AEC9B2098D6D3A1AF5E8B1DE36F4B53040109D89B77CAFAF70C26C601ABDF59EEC0FDC8A99089140CD2E817E335175B03B7AA33DDF040103DF031487F0CD7C0E86F38F89A66F8C47071A8B88586F26",
            "9F0605A0000003339F220104DF050420221231DF060101DF070101DF0281F8BC853E6B5365E89E7EE9317C94B02D0ABB0DBD91C05A224A2554AA29ED9FCB9D86EB9CCBB322A57811F86188AAC7351C72BD9EF196C5A01ACEF7A4EB0D2AD63D9E6AC2E7836547CB1595C68BCBAFD0F6728760F3A7CA7B97301B7E0220184EFC4F653008D93CE098C0D93B45201096D1ADFF4CF1F9FC02AF759DA27CD6DFD6D789B099F16F378B6100334E63F3D35F3251A5EC78693731F5233519CDB380F5AB8C0F02728E91D469ABD0EAE0D93B1CC66CE127B29C7D77441A49D09FCA5D6D9762FC74C31BB506C8BAE3C79AD6C2578775B95956B5370D1D0519E37906B384736233251E8F09AD79DFBE2C6ABFADAC8E4D8624318C27DAF1DF040103DF0314F527081CF371DD7E1FD4FA414A665036E0F5E6E5"
    };

    /**
     * Filled by PrepareReadCardTask and then published through SdkState.readCardParam.
     * ReadCardTask reads it from that static field, not from this one.
     */
    ReadCardParam readCardParam = new ReadCardParam();
    /**
     * Taken from the MPOS_SERIAL_NUMBER extra and used as the key-store key in GetKeysTask and
     * LoadDukptTask. GetMposKeysTask looks records up by the serial read from the reader, so a
     * stored record is only found there when the two values agree.
     */
    String mposSerialNumber;
    int pendingStep = 0;

    /**
     * Both KSNs are set by ReadCardTask from the card-read result. They are forwarded to
     * PostDataActivity, and pinKsn is also copied into SdkState.pinKsn before PIN entry.
     */
    String magKsn;
    String pinKsn;

    /**
     * Set only for transaction types 8 and 10, just before startInputPin, which passes it to
     * Controler.InputPin.
     */
    String pan;
    /**
     * Hex string of the decrypted KEK (32 characters) followed by the server's check value.
     * decryptKekFromServer sets it and loadKek slices it at offsets 0, 16 and 32.
     */
    private String kekToLoad;

    /**
     * Reads the reader's serial number and firmware version, builds a key-injection request with
     * fixed user id, key type and amount values plus the current location, and hands it to
     * KekDownloadTask. Any failure, including a disconnected reader, is only logged, so no dialog
     * appears and the flow stops.
     */
    private void requestKekFetch() {

        AppUtils.logDebug("get kek method");
        statusUpdateText.setVisibility(View.GONE);

        try {

            ReadPosInfoResult posinfo = Controler.ReadPosInfo2();
            String posSerialNumber = posinfo.sn;

            KeyInjectionRequest keyInjectionRequest = new KeyInjectionRequest();

            AppUtils.logDebug("auth ley home" + "test");
            AppUtils.logDebug("firm :" + posinfo.posVer);
            keyInjectionRequest.setSerialNumber(posSerialNumber);
            keyInjectionRequest.setUserId("test");
            keyInjectionRequest.setKeyType(0);
            keyInjectionRequest.setAmount(100_000);
            keyInjectionRequest.setPosVersion(posinfo.posVer);
            keyInjectionRequest.setLatitude(latitude);
            keyInjectionRequest.setLongitude(longitude);

            new KekDownloadTask().execute(keyInjectionRequest);

        } catch (Throwable e) {
            AppUtils.logError(e.toString());
        }

    }

    /**
     * Returns the hex of the decrypted KEK followed by a 6-character check value, or "" when
     * either 3DES decryption fails. The KEK comes from decrypting encryptedKek with key. The check
     * value is the first 6 hex characters of checkBlock decrypted under the encryptedKek bytes.
     * For example, a 16-byte key and a 16-byte encrypted KEK give 32 hex characters plus 6, that
     * is 38 in all.
     */
    public static String computeKekKcv(String key, String encryptedKek, String checkBlock, String algorithm) {

        StringBuffer kcv = new StringBuffer();
        kcv.setLength(0);
        String kekHex;

        byte[] keyBytes = AppUtils.hexToBytes(key);
        byte[] encryptedKekBytes = AppUtils.hexToBytes(encryptedKek);
        byte[] kekBytes = tripleDesDecrypt(keyBytes, encryptedKekBytes, algorithm);
        if (kekBytes == null) {
            return "";
        }

        kekHex = AppUtils.bytesToHex(kekBytes);
        kcv.append(kekHex);

        byte[] checkBlockBytes = AppUtils.hexToBytes(checkBlock);
        // The key for this step is encryptedKekBytes, the ciphertext, not kekBytes. A 16-byte
        // ciphertext is expanded to K1|K2|K1 by tripleDesDecrypt.
        byte[] resultKcvbyte = tripleDesDecrypt(encryptedKekBytes, checkBlockBytes, algorithm);
        if (resultKcvbyte == null) {
            return "";
        }

        String kcvstring = AppUtils.bytesToHex(resultKcvbyte);
        String newKcv = null;
        // Six hex characters are the first three bytes of the decrypted block. ECB NoPadding
        // output has the same length as checkBlock, so a 16-hex-character check block gives 8
        // bytes and enough characters to slice.
        newKcv = kcvstring.subSequence(0, 6).toString();

        kcv.append(newKcv);

        return kcv.toString();
    }


    /**
     * Dismisses the progress dialog, copies the merchant, amount and location fields plus both
     * KSNs into the next activity, and finishes this one. The card data itself is not in the
     * intent; it travels through SdkState.accountInfo.
     */
    private void openPostDataActivity(String pinKsn, String magKsn) {

        AppUtils.dismissProgress();

        Intent intent = new Intent(context, PostDataActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT lets PostDataActivity return its result to whichever
        // activity started this one, which is needed because finish() removes this activity
        // straight after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("SUPER_MERCHANTID", superMerchantId);
        intent.putExtra("MERCHANT_USERID", merchantUserId);
        intent.putExtra("MERCHANT_PASSWORD", merchantPassword);
        intent.putExtra("MOBILE_NUMBER", mobileNumber);

        intent.putExtra("AMOUNT", amount);
        intent.putExtra("AMOUNT_EDITABLE", amountEditable);
        intent.putExtra("REMARKS", remarks);
        intent.putExtra("TXN_ID", txnId);
        intent.putExtra("IMEI", imei);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("TYPE", transactionType);
        intent.putExtra("PIN_KSN", pinKsn);
        intent.putExtra("MAG_KSN", magKsn);
        // The serial number sent on comes from SdkState.posSerialNumber, not from the
        // MPOS_SERIAL_NUMBER extra held in mposSerialNumber.
        intent.putExtra("MPOS_SERIAL_NUMBER", SdkState.posSerialNumber);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the double-length KEK into the reader, then always reports the outcome, success or
     * fail, to the server through KekVerifyTask. The request also carries the KEK key and check
     * value from SdkState.keyRequest, so KekDownloadTask must have stored that first.
     */
    private void loadKek(String kekToLoad) {
        AppUtils.logDebug("LoadKek method called");

        // kekToLoad is split into the first key half (hex characters 0-15), the second half
        // (16-31) and the check value (32-37). A 38-character string fills all three.
        byte[] b1 = Misc.asc2hex(kekToLoad, 0, 16, 0);
        byte[] b2 = Misc.asc2hex(kekToLoad, 16, 16, 0);
        byte[] kcv1 = Misc.asc2hex(kekToLoad, 32, 6, 0);

        LoadKekResult result = Controler.LoadKek(CommEnum.KEKTYPE.DOUBLE, b1, b2, kcv1);
        KekVerifyRequest kekVerifyRequest = new KekVerifyRequest();

        kekVerifyRequest.setKekKey(SdkState.keyRequest.getKekKey());
        kekVerifyRequest.setKcv(SdkState.keyRequest.getKcv());
        kekVerifyRequest.setResult(result.loadResult ? "success" : "fail");
        new KekVerifyTask().execute(kekVerifyRequest);
    }

    /**
     * Loads the TMK from SdkState.keyData, which GetKeysTask set, into key index 0 as a
     * double-length key encrypted under the KEK already in the reader. Success moves on to the
     * DUKPT load; failure or an exception shows a dialog and ends the flow.
     */
    private void loadMainKey() {
        try {
            String tmk = SdkState.keyData.getTmk();

            // Same 16/16/6 hex split as loadKek: two key halves followed by a 3-byte check value.
            byte[] b1 = Misc.asc2hex(tmk, 0, 16, 0);
            byte[] b2 = Misc.asc2hex(tmk, 16, 16, 0);
            byte[] kcv1 = Misc.asc2hex(tmk, 32, 6, 0);
            LoadMainKeyResult result = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK, CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE, b1, b2, kcv1);
            AppUtils.logDebug("result.loadResult :" + result.loadResult);

            if (result.loadResult) {
                startLoadDukpt();
            } else {

                // loadMainKey is reached from GetKeysTask.doInBackground, so the dialog must be
                // posted to the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.showMessageDialog(VendorVerifyActivity.this, "Load Main Key Failed", true);
                    }
                });

                AppUtils.logDebug("load main key failed");
            }

        } catch (Exception e) {

            e.printStackTrace();

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppUtils.showMessageDialog(VendorVerifyActivity.this, "Load Main Key Failed", true);
                }
            });
        }

    }

    // Returns true when there is no pending error message; otherwise shows it and returns false.
    private boolean showDialogIfNeeded() {
        try {
            // A finishing activity counts as "no error", so callers may still start their next
            // step. No dialog is built in that case.
            if (isFinishing()) {
                return true;
            }

            boolean error = SdkState.errorMessage != null && SdkState.errorMessage.length() > 0;

            if (!error) {
                return true;
            }

            messageDialog = new MessageDialog(this, SdkState.errorMessage, true);
            messageDialog.setTitle(this.getString(AppResourceIds.StringIds.alert_dialog_title));
            messageDialog.setCancelable(false);

            // The message is consumed here, so each error is shown at most once even if several
            // tasks call this method afterwards.
            SdkState.errorMessage = "";

            // The progress dialog is dismissed only on the error path; on success it stays up
            // until a later step dismisses it.
            AppUtils.dismissProgress();
        } catch (Exception e) {
            // A failure while building the dialog is logged and treated as no error, so the caller
            // goes on.
            AppUtils.logError(e.toString());
            return true;
        }

        try {
            messageDialog.show();
        } catch (Exception e) {
            AppUtils.logError(e.toString());
        }

        return false;
    }

    /**
     * Maps transactionType to a request code: 2 "cw", 3 "cd", 4 "bi", 7 "ms", 8 "pc", 9 "ca", 10
     * "rp", 11 "pr". Any other value, such as 5, sends nothing and the flow stops here.
     * TransactionTask goes on to card-read setup when the request succeeds.
     */
    private void startTransaction() {

        if (transactionType == 2) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("cw");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 3) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("cd");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 4) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("bi");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 9) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("ca");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 8) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("pc");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 10) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("rp");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 7) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("ms");
            transactionRequest.setMerchantDataId(merchantDataId);

            new TransactionTask().execute(transactionRequest);

        } else if (transactionType == 11) {

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.setTransactionCode("pr");
            transactionRequest.setMerchantDataId(merchantDataId);
            AppUtils.logDebug("purchase startswiper");
            new TransactionTask().execute(transactionRequest);
        }
    }

    /**
     * Parses the PEM key in authKey and encrypts a fixed challenge with it; the result in
     * authKeyBytes is what the reader checks. The same challenge string appears in
     * startVendorVerify, and the two must match for verification to pass. A parse or encryption
     * failure shows a dialog and stops the flow.
     */
    private void verifyVendor() {
        try {

            AppUtils.logDebug("In vendorVerification method");

            PrivateKey pvKey = RsaUtils.parsePrivateKey(authKey);

            byte[] bytesSrcVerif = EncodingUtils.hexToBytes("969b5b7084e1cc34a24add51cacd8e93bc23950235c5b908edfe88c398048c6c");
            authKeyBytes = RsaUtils.encryptWithPrivateKey(bytesSrcVerif, pvKey);

            startVendorVerify();
        } catch (Exception e) {
            AppUtils.logException(e);
            e.printStackTrace();
            AppUtils.showMessageDialog(VendorVerifyActivity.this, "Vendor Verification Failed", true);
        }
    }

    /**
     * Base64-decodes the downloaded key into authKey.cer in the app's external Documents
     * directory, reads it back through RsaUtils.readPemBody, stores the PEM body in the
     * "mposAuthKey" preference and reloads authKey from there. The file is deleted once the key is
     * in preferences.
     */
    private void saveAuthKeyToExternal(String fileBase64) throws IOException {

        AppUtils.logDebug("in decodeBase64BinaryToFile method!!");
        // Apache Commons Codec Base64 is used for decoding here; invalid characters are skipped by
        // that decoder rather than raising an error.
        byte[] data = org.apache.commons.codec.binary.Base64.decodeBase64(fileBase64);
        AppUtils.logDebug("data : " + data);
        String fileName = "authKey.cer";

        File myExternalFile = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        String path = myExternalFile.getAbsolutePath() + "/" + fileName;
        AppUtils.logDebug("Path: " + path);

        File file = new File(path);

        // A failed createNewFile is only logged; FileOutputStream below creates or truncates the
        // file on its own.
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            AppUtils.logError(e.toString());
        }
        OutputStream stream = new FileOutputStream(file);
        stream.write(data);
        AppUtils.logDebug("stream : " + stream);
        stream.close();

        InputStream fis = new FileInputStream(file);
        String fileReadToString = RsaUtils.readPemBody(fis);

        fis.close();

        dataCache.prefs.putString("mposAuthKey", fileReadToString);
        // authKey is read back from preferences rather than assigned directly, so it matches what
        // onResume will load next time.
        authKey = dataCache.prefs.getString("mposAuthKey");

        if (file.exists()) {
            boolean deleted = file.delete();
            AppUtils.logDebug("dir deleted : " + deleted);
        }

        AppUtils.logDebug("end of decodeBase64BinaryToFile!!");
    }

    /**
     * Same steps as saveAuthKeyToExternal but in the app's private files directory.
     * FileOutputStream truncates any authKey.cer left from an earlier run before writing.
     */
    private void saveAuthKeyToInternal(String fileBase64) throws IOException {

        AppUtils.logDebug("in decodeBase64BinaryToFile method!!");
        byte[] data = org.apache.commons.codec.binary.Base64.decodeBase64(fileBase64);
        AppUtils.logDebug("data : " + data);
        File file = new File(context.getFilesDir(), "authKey.cer");
        OutputStream stream = new FileOutputStream(file);
        stream.write(data);

        AppUtils.logDebug("stream : " + stream);
        stream.close();

        InputStream fis = new FileInputStream(file);
        String fileReadToString = RsaUtils.readPemBody(fis);

        fis.close();

        dataCache.prefs.putString("mposAuthKey", fileReadToString);
        authKey = dataCache.prefs.getString("mposAuthKey");

        if (file.exists()) {
            boolean deleted = file.delete();
            AppUtils.logDebug("file deleted : " + deleted);
        }

        AppUtils.logDebug("end of decodeBase64BinaryToFile!!");
    }

    /**
     * Splits SdkState.keyRequest's KEK-plus-KCV string, decrypts the KEK part, and builds
     * kekToLoad from the decrypted KEK and the server's check value. The locally computed check
     * value is only logged. The KEK is then loaded through startLoadKek on the calling thread.
     */
    private void decryptKekFromServer() {

        String kekkcvFromServer = SdkState.keyRequest.getKekKcv();
        // For a 38-character value, characters 0-31 are the encrypted double-length KEK and
        // characters 32-37 are the server's check value.
        String kekEncrypted = kekkcvFromServer.substring(0,32); //get first 32 string of kek
        String kcvFromServer = kekkcvFromServer.substring(32);

        AppUtils.logDebug("kcvServer = " + kcvFromServer);
        AppUtils.logDebug("MKCheckValueParam = " + "0000000000000000");
        AppUtils.logDebug("algorithm = " + "DESede");

        // The check block is 16 zero hex characters, that is 8 zero bytes, so the computed check
        // value is the first 3 bytes of that block decrypted under the encrypted KEK.
        String kekAndKcv = computeKekKcv("TRANSMISSION_KEY_PLACEHOLDER", kekEncrypted, "0000000000000000", "DESede");
        // If computeKekKcv returned "", this substring throws; KekDownloadTask's catch records
        // that as the error message.
        String kekDecrypted = kekAndKcv.substring(0, 32);
        String kcvDecrypted = kekAndKcv.substring(32);

        AppUtils.logDebug("kcvDecrypted = " + kcvDecrypted);

        kekToLoad = kekDecrypted + kcvFromServer;

        startLoadKek();
    }

    /**
     * Decrypts data with two- or three-key 3DES in ECB mode without padding. The algorithm
     * argument names the key type for SecretKeySpec, but the cipher transformation is always
     * "DESede/ECB/NOPadding". Key lengths other than 16 or 24 bytes, and any crypto failure,
     * return null.
     */
    public static byte[] tripleDesDecrypt(byte[] key, byte[] data, String algorithm) {
        byte[] buffer;
        SecretKey secretKey;
        Cipher cipher;

        try {
            buffer = new byte[24];
            if (key.length == 16) {
                // A 16-byte key K1|K2 becomes the 24-byte K1|K2|K1 by copying its first 8 bytes to
                // the end. Key bytes 00..0F give buffer 00..0F followed by 00..07.
                System.arraycopy(key, 0, buffer, 0, 16);
                System.arraycopy(key, 0, buffer, 16, 8);
                secretKey = new SecretKeySpec(buffer, algorithm);
                cipher = Cipher.getInstance("DESede/ECB/NOPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                // With NoPadding, data must be a multiple of 8 bytes; otherwise doFinal throws,
                // and the general catch turns that into null.
                return cipher.doFinal(data);
            } else if (key.length == 24) {
                System.arraycopy(key, 0, buffer, 0, 24);
                secretKey = new SecretKeySpec(buffer, algorithm);
                cipher = Cipher.getInstance("DESede/ECB/NOPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey);

                return cipher.doFinal(data);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppUtils.logError(String.valueOf(e));
            return null;
        } catch (Exception e) {
            AppUtils.logError(String.valueOf(e));
            return null;
        }
        return null;
    }

    /**
     * Reads the launch extras, binds the status views and loads merchantDataId from cached
     * merchant data. No network or reader work happens here; that starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutRes.microatm_keyinjection_screen);
        context = this;

        AppUtils.logDebug("onCreate of VendorVerifyActivity");

        dataCache = new AppDataCache(context);
        mposKeys = new MposKeysData();

        Intent intent = getIntent();

        if (intent != null) {
            superMerchantId = intent.getStringExtra("SUPER_MERCHANTID");
            merchantUserId = intent.getStringExtra("MERCHANT_USERID");
            merchantPassword = intent.getStringExtra("MERCHANT_PASSWORD");
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            mposSerialNumber = intent.getStringExtra("MPOS_SERIAL_NUMBER");

            // Null or blank mobile number, amount and remarks become "". A blank amount for types
            // 2 and 3 later fails Double.parseDouble in prepareReadCardParams, which records that
            // as the error shown to the user.
            if(!AppUtils.isNotBlank(mobileNumber)) {
                mobileNumber = "";
            }

            amount = intent.getStringExtra("AMOUNT");

            if(!AppUtils.isNotBlank(amount)) {
                amount = "";
            }

            remarks = intent.getStringExtra("REMARKS");

            if(!AppUtils.isNotBlank(remarks)) {
                remarks = "";
            }

            txnId = intent.getStringExtra("TXN_ID");
            imei = intent.getStringExtra("IMEI");
            amountEditable = intent.getBooleanExtra("AMOUNT_EDITABLE", false);
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
            // TYPE defaults to 2 and NO_AUTH to false, so a bare intent runs the full
            // authenticated flow for type 2.
            transactionType = intent.getIntExtra("TYPE", 2);
            noAuth = intent.getBooleanExtra("NO_AUTH", false);
        }

        progressBar = (ProgressBar) findViewById(AppResourceIds.IdRes.progress_bar);

        statusText = (TextView)findViewById(AppResourceIds.IdRes.tv_status);
        statusText.setText("Processing...");
        statusUpdateText = (TextView)findViewById(AppResourceIds.IdRes.tv_status_update);

        versionText = (TextView)findViewById(AppResourceIds.IdRes.tv_version);

        String versionCode = AppUtils.getAppVersionCode(context);
        if(AppUtils.isNotBlank(versionCode)) {
            versionText.setText("Version : " + versionCode);
        }

        String merchantData = dataCache.prefs.getString("MERCHANT_DATA");
        if(merchantData != null && !merchantData.isEmpty()) {
            // Gson maps the cached JSON onto AuthRequestData; only its merchant data id is kept.
            AuthRequestData authRequestData = gson.fromJson(merchantData, AuthRequestData.class);
            merchantDataId = authRequestData.getMerchantDataId();
        }
    }

    /**
     * Starts the flow again each time the activity returns to the foreground. With NO_AUTH it goes
     * straight to the key check; otherwise it verifies the vendor with the cached key, or
     * downloads the key first when none is cached.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.logDebug("onResume method invoked");

        if(noAuth) {

            new GetMposKeysTask().execute();

        } else {

            // The assignment inside the condition loads authKey for verifyVendor; when it is
            // blank, AuthKeyTask downloads it instead.
            if(AppUtils.isNotBlank(authKey = dataCache.prefs.getString("mposAuthKey"))) {
                AppUtils.logDebug("Direct VendorVerification is called, without Calling mposAuthKey API");
                verifyVendor();
            } else {
                AppUtils.logDebug("With mposAuthKey API calling!!");

                authKeyRequest.setMerchantDataId(merchantDataId);
                authKeyRequest.setPosSerialNumber(SdkState.posSerialNumber);

                new AuthKeyTask().execute(authKeyRequest);

            }
        }
    }

    /**
     * Requests the vendor auth key for the merchant and reader serial. A successful, non-blank key
     * is character-pair swapped, decoded and saved to preferences, and then verifyVendor runs on
     * the UI thread. Any error ends up in SdkState.errorMessage and is shown in onPostExecute.
     */
    public class AuthKeyTask extends AsyncTask<AuthKeyRequest, Object, String> {

        KeyGenResponse keyGenResponse;

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
        }

        @Override
        protected String doInBackground(AuthKeyRequest... params) {

            String message = null;

            try {

                AuthKeyRequest authKeyRequest = params[0];

                String apiEndPoint = ApiEndpoints.getAuthKeyUrl();

                String data = gson.toJson(authKeyRequest);

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(data)) {

                    InputStream httpResponse = HttpHelper.postRequest(apiEndPoint, data, context, imei, superMerchantId, merchantUserId);
                    AppUtils.logDebug("HttpResponse : " + httpResponse);
                    String resultString = null;
                    if (httpResponse != null) {

                        keyGenResponse = (KeyGenResponse) AppUtils.parseResponse(httpResponse, KeyGenResponse.class, context);
                        AppUtils.logDebug("General Response : " + keyGenResponse);
                        if (keyGenResponse != null) {

                            if (keyGenResponse.isStatus()) {

                                AppUtils.logDebug("getKeyGenResponse.data : " + keyGenResponse.getData());

                                if (keyGenResponse.getData() != null) {

                                    resultString = keyGenResponse.getData().getAuthKey();

                                } else {

                                    message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                                    SdkState.errorMessage = message;
                                }

                            } else {

                                message = keyGenResponse.getMessage();
                                SdkState.errorMessage = message;
                            }

                        } else {
                            message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                            SdkState.errorMessage = message;
                        }
                    } else {

                        message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        SdkState.errorMessage = message;
                    }

                    // Goes on only when no branch above recorded an error and the server returned
                    // a non-blank key.
                    if (SdkState.errorMessage.isEmpty() && SdkState.errorMessage.length() == 0 &&
                            AppUtils.isNotBlank(resultString)) {

                        try {

                            StringBuilder stringBuilder = new StringBuilder();

                            AppUtils.logDebug("result.length() : " + resultString.length());
                            // Swap every two consecutive characters
                            for (int i = 0; i < resultString.length(); i++) {

                                // Each pass takes characters i and i+1 in reverse order, so "ab12"
                                // becomes "ba21".
                                String hexSet = "" + resultString.charAt(i + 1) + resultString.charAt(i);
                                stringBuilder.append(hexSet);
                                // Together with the loop's own i++, this steps two characters per
                                // pass.
                                i++;
                            }

                            AppUtils.logDebug("string length : " + stringBuilder.length());

                            saveAuthKeyToInternal(stringBuilder.toString());

                        } catch (IOException e) {
                            AppUtils.logDebug("Task MT catch");
                            // The wrapped IOException is caught by the outer handler below, which
                            // stores it as the error message, so verifyVendor is not reached.
                            throw new RuntimeException(e);
                        }

                        // verifyVendor may show a dialog and starts the reader verification, so it
                        // is run on the UI thread rather than in this background method.
                        runOnUiThread(VendorVerifyActivity.this::verifyVendor);
                    }
                }

            } catch (Exception e) {

                AppUtils.logError(String.valueOf(e));
                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return null;
        }

        /**
         * Always called with null; the only outcome is an error dialog when one was recorded.
         */
        @Override
        protected void onPostExecute(String message) {

            keyGenResponse = null;

            showDialogIfNeeded();

            super.onPostExecute(message);
        }
    }

    /**
     * Fetches the encrypted KEK for the reader and stores the returned CardData in
     * SdkState.keyRequest. It then decrypts the KEK and loads it on the reader, all from the
     * background thread. onPostExecute only reports errors; the next step comes from loadKek's
     * KekVerifyTask.
     */
    public class KekDownloadTask extends AsyncTask<KeyInjectionRequest, Object, Object> {

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
        }

        @Override
        protected Object doInBackground(KeyInjectionRequest... params) {
            try {
                KeyInjectionRequest keyInjectionRequest = params[0];
                String apiEndPoint = ApiEndpoints.getKekDownloadUrl();
                String keysRequest = gson.toJson(keyInjectionRequest);

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(keysRequest)) {
                    InputStream httpResponse = HttpHelper.postRequest(apiEndPoint, keysRequest, context, imei, superMerchantId, merchantUserId);
                    if (httpResponse != null) {
                        // This response is read through readResponse with an explicit gzip flag,
                        // while most other tasks use parseResponse with the context.
                        boolean isGZipped = AppUtils.isGzip(context);
                        AppUtils.logDebug("isGzip : " + isGZipped);
                        KekResponse kekResponse = (KekResponse) AppUtils.readResponse(httpResponse, KekResponse.class, isGZipped);
                        if (kekResponse != null) {
                            AppUtils.logDebug(kekResponse.toString());
                            if (kekResponse.isStatus()) {
                                CardData cardData = kekResponse.getData();
                                if (cardData != null) {
                                    SdkState.keyRequest = cardData;
                                }

                            } else {
                                SdkState.errorMessage = kekResponse.getMessage();
                            }

                        } else {
                            // An error message already recorded is kept; the generic "response
                            // null" text is used only when none exists.
                            if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                                SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                            }
                        }

                    } else {
                        if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                            SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        }
                    }
                }

                if (SdkState.errorMessage != null) {

                    AppUtils.logDebug("decryptKek method called");

                    // decryptKekFromServer reads SdkState.keyRequest and then loads the KEK
                    // through startLoadKek, which also starts KekVerifyTask.
                    decryptKekFromServer();
                }

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object message) {

            showDialogIfNeeded();

            super.onPostExecute(message);
        }
    }

    /**
     * Clears every IC public key on the reader, and only when the reader answers NOERROR goes on
     * to set the EMV TLV parameters and then download the public keys. A different result stops
     * the flow without a message.
     */
    public void startClearCpk(){

        if (Controler.posConnected()) {

            if (Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.CLEAR,null).commResult.equals(CommEnum.COMMRET.NOERROR)) {
                new SetEmvParamTlvTask().execute();
            }

        } else {

            AppUtils.logDebug("ConnectPos called in clearcpk");
            // Each guarded start method passes its own code to BluetoothPosConnector before
            // showing a toast and finishing this activity.
            new BluetoothPosConnector(context, 2);
            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    /**
     * Has the reader check authKeyBytes against the fixed challenge. When it passes,
     * GetMposKeysTask decides which keys still need loading; a failure shows a dialog and stops
     * the flow.
     */
    public void startVendorVerify() {

        if (Controler.posConnected()) {

            // The bytes are turned into hex and back before being passed to vendorVerify, so the
            // reader receives the same bytes that verifyVendor produced.
            String encString = EncodingUtils.bytesToHexString(authKeyBytes);

            byte[] bytesSrcVerif = EncodingUtils.hexToBytes("969b5b7084e1cc34a24add51cacd8e93bc23950235c5b908edfe88c398048c6c");

            boolean verify = Controler.vendorVerify(bytesSrcVerif, EncodingUtils.hexToBytes(encString));

            if (verify) {

                AppUtils.logDebug("Vendor verification successful!!");

                new GetMposKeysTask().execute();

            } else {
                AppUtils.logDebug("Vendor verification failed!!");
                AppUtils.showMessageDialog(VendorVerifyActivity.this, "Vendor Verification Failed", true);
            }

        } else {

            AppUtils.logDebug("ConnectPos called from VendorVerify");
            new BluetoothPosConnector(context, 13);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }

    }

    /**
     * Reports the KEK load result to the server. A successful response stores LOAD_KEK as "TRUE"
     * and returns the server's message; onPostExecute then starts the key check again through
     * GetMposKeysTask.
     */
    public class KekVerifyTask extends AsyncTask<KekVerifyRequest, Object, String> {

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(KekVerifyRequest... params) {

            String message = null;
            try {

                AppUtils.logDebug("doInBackground of KekVerfTask");

                KekVerifyRequest keyVerifyRequest = params[0];
                String apiEndPoint = ApiEndpoints.getKekVerifyUrl();
                String verifyReq = gson.toJson(keyVerifyRequest);

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(verifyReq)) {

                    InputStream httpResponse = HttpHelper.postRequest(apiEndPoint, verifyReq, context, imei, superMerchantId, merchantUserId);

                    if (httpResponse != null) {

                        boolean isGZipped = AppUtils.isGzip(context);

                        AppUtils.logDebug("isGzip : " + isGZipped);

                        DeviceDetails verifyResponse = (DeviceDetails) AppUtils.readResponse(httpResponse, DeviceDetails.class, isGZipped);

                        if (verifyResponse != null) {

                            AppUtils.logDebug(verifyResponse.toString());

                            if (verifyResponse.isStatus()) {

                                dataCache.prefs.putString("LOAD_KEK", "TRUE");
                                // The early return skips the errorMessage assignment below, so
                                // that line is reached only on the failure paths.
                                return verifyResponse.getMessage();

                            } else {

                                message = verifyResponse.getMessage();
                            }

                        } else {

                            message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        }
                    } else {

                        message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                    }

                    SdkState.errorMessage = message;
                }

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Goes on only with no error and a non-blank result, so a successful response whose
            // message is blank stops here without a dialog.
            boolean noError = showDialogIfNeeded();

            if (noError && AppUtils.isNotBlank(result)) {

                new GetMposKeysTask().execute();
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Sends the loaded IPEK, its check value and the reader serial for server verification, and
     * records the outcome as VERIFY_IPEK, which GetMposKeysTask reads. On success it sets the EMV
     * tags from cached EMV parameters, or fetches those parameters first when none are cached.
     */
    public class VerifyIpekTask extends AsyncTask<DukptKeyRequest, Object, Object> {

        DeviceDetails verifyResponse;

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
        }

        @Override
        protected Object doInBackground(DukptKeyRequest... params) {

            try {

                DukptKeyRequest dukptKeyRequest = params[0];

                String verifyReq = gson.toJson(dukptKeyRequest);
                String apiEndPoint = ApiEndpoints.getVerifyKeysUrl();
                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(verifyReq)) {

                    InputStream httpResponse = HttpHelper.postRequest(apiEndPoint, verifyReq, context, imei, superMerchantId, merchantUserId);
                    if (httpResponse != null) {

                        AppUtils.isGzip(context);

                        verifyResponse = (DeviceDetails) AppUtils.parseResponse(httpResponse, DeviceDetails.class, context);

                        if (verifyResponse != null) {

                            AppUtils.logDebug(verifyResponse.toString());

                            if (verifyResponse.isStatus()) {

                                // The "true" value, together with the key-store load status, lets
                                // a later GetMposKeysTask skip downloading keys again.
                                dataCache.prefs.putString("VERIFY_IPEK", "true");

                            } else {

                                dataCache.prefs.putString("VERIFY_IPEK", "false");
                                SdkState.errorMessage = verifyResponse.getMessage();
                            }

                        } else {

                            SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        }
                    } else {
                        SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                    }
                }

                if (SdkState.errorMessage.isEmpty() && SdkState.errorMessage.length() == 0) {

                    AppUtils.logDebug("error message in verify/keys task "
                            + SdkState.errorMessage + " " + SdkState.errorMessage.length());

                    String emvAIDParamsjsonString = dataCache.prefs.getString("EMV_AID_PARAMS_RESPMODEL");

                    AppUtils.logDebug("emvAIDParamsjsonString " + emvAIDParamsjsonString);
                    if (emvAIDParamsjsonString != null && !emvAIDParamsjsonString.isEmpty()) {

                        AppUtils.logDebug("Globals.emvAidParamsRespModel != null so goToSetEmvTag called");
                        // startEmvTagSetup runs directly on this background thread, while the
                        // fetch path below is posted to the UI thread because it starts a new
                        // AsyncTask.
                        startEmvTagSetup();

                    } else {

                        AppUtils.logDebug("Globals.emvAidParamsRespModel == null so goToKeysVerfActivity called");
                        runOnUiThread(VendorVerifyActivity.this::startFetchEmvParams);

                    }

                    // Recorded only after a successful verification; an error message skips this
                    // whole block.
                    AppUtils.recordApiCall(context, "KEYS_VERIFY");

                }

            } catch (Exception e) {
                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object message) {
            verifyResponse = null;
            showDialogIfNeeded();
            super.onPostExecute(message);
        }

    }

    /**
     * Downloads the key set (TMK, IPEK, KSN) for the reader serial, keeps it in SdkState.keyData
     * and the KEYRESPONSE_MODEL preference, and saves the IPEK with a timestamp in the key store.
     * It then loads the main key, which leads on to the DUKPT load and IPEK verification.
     */
    public class GetKeysTask extends AsyncTask<KeysRequest, Object, Object> {

        KeysResponseModel responseModel;
        KeysResponse keysResponse;

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
            // The progress dialog stays up after a successful run; showDialogIfNeeded dismisses it
            // only on error. Otherwise it is dismissed later by DownloadPukTask or
            // openPostDataActivity.
            AppUtils.showProgress(VendorVerifyActivity.this.context);
        }

        @Override
        protected Object doInBackground(KeysRequest... params) {

            try {

                System.gc();
                KeysRequest request = params[0];

                String apiEndPoint = ApiEndpoints.getKeysUrl();
                String keysRequest = gson.toJson(request);

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(keysRequest)) {

                    InputStream httpResponse = HttpHelper.postRequest(apiEndPoint, keysRequest, context,
                            imei, superMerchantId, merchantUserId);

                    AppUtils.logDebug("before null check httpResponse != null");
                    if (httpResponse != null) {

                        boolean isGZipped = AppUtils.isGzip(context);

                        AppUtils.logDebug("isGzip : " + isGZipped);

                        keysResponse = (KeysResponse) AppUtils.parseResponse(httpResponse, KeysResponse.class, context);

                        if (keysResponse != null) {

                            AppUtils.logDebug(keysResponse.toString());

                            if (keysResponse.isStatus()) {

                                KeysResponseModel model = keysResponse.getData();

                                if (model != null) {

                                    responseModel = model;
                                    SdkState.keyData = model;

                                    dataCache.prefs.putString("KEYRESPONSE_MODEL", gson.toJson(responseModel));
                                }

                            } else {
                                SdkState.errorMessage = keysResponse.getMessage();
                            }

                        } else {

                            SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        }
                    } else {

                        SdkState.errorMessage = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                    }
                }

                AppUtils.logDebug("Error in Globals.ErrorMsg " + SdkState.errorMessage.length());

                if (SdkState.errorMessage.isEmpty() && SdkState.errorMessage.length() <= 0) {

                    AppUtils.logDebug("There is no error");

                    if (responseModel != null) {

                        // recordApiCall must run before the store lookup below: the KEYS_RESPONSE
                        // value read back is the date saved with the keys.
                        AppUtils.recordApiCall(context, "KEYS_RESPONSE");
                        String getDate = dataCache.store.get("KEYS_RESPONSE");
                        AppUtils.logDebug("date stored in database " + getDate);

                        // Keys are saved only when the IPEK, the intent serial and the stored date
                        // are all non-blank. The main key load below runs either way.
                        if (AppUtils.isNotBlank(responseModel.getIpek()) && AppUtils
                                .isNotBlank(mposSerialNumber) && AppUtils.isNotBlank(getDate)) {


                            dataCache.keyStore.saveKeys(mposSerialNumber, responseModel.getIpek(), getDate);

                        } else {
                            AppUtils.logDebug("Values passing to the database are null");
                        }

                        startLoadMainKey();

                    } else {

                        AppUtils.logDebug("Key Response model is null");
                    }
                }


            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return responseModel;
        }

        @Override
        protected void onPostExecute(Object message) {
            keysResponse = null;
            AppUtils.logDebug("onPostExecute of KeysTask");
            showDialogIfNeeded();
            super.onPostExecute(message);
        }
    }

    /**
     * Reads the serial from the reader and looks up stored keys for it. The result is handed to
     * onPostExecute, which chooses between continuing the setup with those keys and downloading
     * fresh ones.
     */
    class GetMposKeysTask extends AsyncTask<Void, Object, Object> {

        KeysRequest keysRequest;

        public GetMposKeysTask() {
            keysRequest = new KeysRequest();
        }

        @Override
        protected Object doInBackground(Void... params) {

            MposKeysData mposKeysData = null;

            try {

                if (Controler.posConnected()) {

                    ReadPosInfoResult posinfo = Controler.ReadPosInfo2();
                    String serialNumber = posinfo.sn;
                    // LoadDukptTask sends this serial to the server when verifying the IPEK.
                    SdkState.keysSerialNumber = serialNumber;

                    keysRequest.setSerialNumber(serialNumber);

                    AppUtils.logDebug("serialNumber " + serialNumber);
                    mposKeysData = dataCache.keyStore.getKeysData(serialNumber);
                    AppUtils.logDebug("mposKeysData " + mposKeysData);

                } else {

                    AppUtils.logDebug("connectPos called in DownloadPukAct");
                    // Unlike the other connection guards, this path does not finish the activity;
                    // it returns a null result, so onPostExecute does nothing more.
                    new BluetoothPosConnector(context, 6);

                    AppUtils.logDebug("calling register receiver in getkeys");

                    AppUtils.showShortToast(context, "Device not connected");
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            return mposKeysData;
        }

        @Override
        protected void onPostExecute(Object result) {

            MposKeysData mposKeysData = (MposKeysData) result;

            // A null result, from a disconnected reader, an exception or a store lookup returning
            // null, ends the flow here with no message.
            if (mposKeysData != null) {

                String mposKeysDate = mposKeysData.getKeysDate();

                if (AppUtils.isDateValid(context, mposKeysDate)) {

                    // Boolean.parseBoolean gives true only for "true", ignoring case, so a missing
                    // key-load status or VERIFY_IPEK preference forces a new key download.
                    boolean loadKey = Boolean.parseBoolean(mposKeysData.getKeyLoadStatus());
                    boolean ipekLoad = Boolean.parseBoolean(dataCache.prefs.getString("VERIFY_IPEK"));

                    AppUtils.logDebug("keyLoadSuccess " + loadKey);
                    AppUtils.logDebug("mposKeysData.getResponseKeys() != null " + (mposKeysData.getResponseKeys() != null));

                    if (mposKeysData.getResponseKeys() != null && loadKey && ipekLoad) {

                        continueSetupFlow();

                    } else {

                        AppUtils.logDebug("GetKeys API Calling because of load and ipek values");
                        new GetKeysTask().execute(keysRequest);
                    }

                } else {

                    AppUtils.logDebug("GetKeys API Calling");
                    new GetKeysTask().execute(keysRequest);
                }
            }

            super.onPostExecute(mposKeysData);
        }
    }

    /**
     * SdkState.transactionMode records how far EMV setup got: 1 resumes at the AID download, 2 at
     * clearing public keys, 3 at loading public keys, and any other value goes straight to the
     * transaction request. The setup tasks set it to 1, 2, 3 and 4 as each stage succeeds.
     */
    public void continueSetupFlow() {

        if (SdkState.transactionMode == 1) {

            startDownloadAid();

        } else if (SdkState.transactionMode == 2) {

            startClearCpk();

        } else if (SdkState.transactionMode == 3) {

            startDownloadPuk();

        } else {

            startTransaction();
        }
    }

    /**
     * Reached from KekDownloadTask's background thread by way of decryptKekFromServer; finish() on
     * the disconnected path ends the flow.
     */
    public void startLoadKek() {

        if (Controler.posConnected()) {

            loadKek(kekToLoad);

        } else {

            AppUtils.logDebug("ConnectPos called in decrypandloadkek");
            new BluetoothPosConnector(context, 3);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    public void startLoadDukpt() {

        if (Controler.posConnected()) {

            new LoadDukptTask().execute();

        } else {

            AppUtils.logDebug("ConnectPos called in LoadDuptAct");
            new BluetoothPosConnector(context, 8);

            AppUtils.showShortToast(context, "Device not connected");
            finish();

        }
    }

    public void startLoadMainKey() {

        if (Controler.posConnected()) {

            loadMainKey();

        } else {

            AppUtils.logDebug("ConnectPos Called in LoadMainKeyAct");
            new BluetoothPosConnector(context, 9);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    /**
     * Restarts the key check without a connection guard; GetMposKeysTask itself handles a
     * disconnected reader.
     */
    public void startGetMposKeys() {

        new GetMposKeysTask().execute();
    }

    /**
     * Loads the IPEK and KSN from SdkState.keyData into DUKPT key index 0. On success it marks the
     * key-store record as loaded and passes the IPEK, the reader's check value and the reader
     * serial to VerifyIpekTask. On failure or an exception it shows a dialog and returns null, so
     * no verification runs.
     */
    class LoadDukptTask extends AsyncTask {

        @Override
        protected DukptKeyRequest doInBackground(Object... params) {

            DukptKeyRequest dukptKeyRequest = new DukptKeyRequest();

            try {

                AppUtils.logDebug("loadDukpt");
                String ipek = SdkState.keyData.getIpek();
                byte[] ipekBytes = Misc.asc2hex(ipek);
                String ksn = SdkState.keyData.getKsn();
                byte[] ksnBytes = Misc.asc2hex(ksn);

                AppUtils.logDebug("ksn :" + ksn);

                LoadDukptResult result = Controler.LoadDukpt((byte) 4, CommEnum.KEYINDEX.INDEX0, ipekBytes, ksnBytes);
                if (result.loadResult) {

                    boolean LoadIPEKSuccess = result.loadResult;

                    AppUtils.logDebug("LoadIPEKSuccess " + LoadIPEKSuccess);
                    AppUtils.logDebug("mpos_serialNumber " + mposSerialNumber);

                    // The key-load status is stored as "true" as soon as the reader accepts the
                    // IPEK, before the server has verified it. GetMposKeysTask also requires
                    // VERIFY_IPEK before reusing the keys.
                    dataCache.keyStore.updateKeyLoadStatus(mposSerialNumber, String.valueOf(LoadIPEKSuccess));

                    dukptKeyRequest.setIpek(ipek);
                    // The check value bytes from the reader are converted to a hex string for the
                    // request.
                    dukptKeyRequest.setCheckValue(Misc.hex2asc(result.checkvalue));
                    dukptKeyRequest.setSerialNumber(SdkState.keysSerialNumber);


                } else {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            AppUtils.showMessageDialog(VendorVerifyActivity.this, "Load Dukpt  Failed", true);

                        }
                    });


                    AppUtils.logDebug("Calling finish at LoadDukptTask ");
                    dukptKeyRequest = null;

                }

            } catch (Exception e) {

                e.printStackTrace();
                dukptKeyRequest = null;

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.showMessageDialog(VendorVerifyActivity.this, "Load Dukpt  Failed", true);
                    }
                });
            }

            return dukptKeyRequest;
        }

        @Override
        protected void onPostExecute(Object dukptKeyRequest) {

            if (dukptKeyRequest != null) {

                new VerifyIpekTask().execute((DukptKeyRequest) dukptKeyRequest);
            }

            super.onPostExecute(dukptKeyRequest);
        }
    }

    /**
     * Parses the cached EMV parameter JSON into SdkState.bankInfo, which later steps read for EMV
     * tags and the AID list, and sets the tags when they are non-blank. Blank tags only log, and
     * the flow stops.
     */
    public void startEmvTagSetup() {

        if (Controler.posConnected()) {

            String emvJsonData = dataCache.prefs.getString("EMV_AID_PARAMS_RESPMODEL");

            SdkState.bankInfo = gson.fromJson(emvJsonData, BankInfo.class);

            String emvVal = SdkState.bankInfo.getEmvTags();

            if (AppUtils.isNotBlank(emvVal)) {
                new SetEmvParamTask().execute();
            } else {
                AppUtils.logDebug("emvVal is not valid");
            }

        } else {

            AppUtils.logDebug("ConnectPos Called in emvTag");
            new BluetoothPosConnector(context, 11);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    /**
     * Pushes the EMV TLV string to the reader; on success it sets transactionMode to 1 and starts
     * the AID download, on failure it finishes the activity. An exception is only printed and the
     * flow stops.
     */
    class SetEmvParamTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            try {

                String emvTagVal = SdkState.bankInfo.getEmvTags();

                if (AppUtils.isNotBlank(emvTagVal)) {

                    boolean emvSetupResult = Controler.SetEmvParamTlv(emvTagVal);
                    AppUtils.logDebug("Emv : " + emvSetupResult);
                    if (emvSetupResult) {

                        AppUtils.recordApiCall(context, "EMV_TAG_PREF");

                        SdkState.transactionMode = 1;

                        startDownloadAid();

                    } else {

                        finish();
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            super.onPostExecute(result);
        }
    }

    /**
     * Fetches EMV parameters for the merchant, caches them as EMV_AID_PARAMS_RESPMODEL, and calls
     * startEmvTagSetup from this background thread, whether or not the fetch succeeded. Failures
     * inside that call are recorded only when no earlier message exists.
     */
    public class FetchEmvParamsTask extends AsyncTask<Object, Object, Object> {

        AidResponse response;

        @Override
        protected void onPreExecute() {
            SdkState.errorMessage = "";
            statusText.setText("Processing...");
        }

        @Override
        protected Object doInBackground(Object[] params) {

            try {

                TerminalRequest terminalRequest = new TerminalRequest();
                terminalRequest.setMerchantDataId(merchantDataId);

                String aidString = gson.toJson(terminalRequest);

                String apiEndPoint = ApiEndpoints.getFetchEmvParamsUrl();

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(aidString)) {

                    InputStream apiResp = HttpHelper.postRequest(apiEndPoint, aidString, context,
                            imei, superMerchantId, merchantUserId);

                    String message = null;

                    if (apiResp != null) {

                        boolean isGZipped = AppUtils.isGzip(context);
                        AppUtils.logDebug("isGzip : " + isGZipped);
                        response = (AidResponse) AppUtils.parseResponse(apiResp, AidResponse.class, context);

                        if (response != null) {

                            AppUtils.logDebug(response.toString());

                            if (response.isStatus()) {

                                BankInfo bankInfo = response.getData();

                                if (bankInfo != null) {

                                    // This cached JSON is what VerifyIpekTask checks on later runs
                                    // to skip this fetch.
                                    dataCache.prefs.putString("EMV_AID_PARAMS_RESPMODEL", gson.toJson(bankInfo));
                                }

                            } else {

                                message = response.getMessage();
                                SdkState.errorMessage = message;

                            }

                        } else {

                            message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                            SdkState.errorMessage = message;
                        }

                    } else {

                        message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        SdkState.errorMessage = message;

                    }
                }

                startEmvTagSetup();

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            showDialogIfNeeded();
            response = null;

            super.onPostExecute(result);
        }
    }

    /**
     * Starts DownloadAidTask only when SdkState.bankInfo holds a non-empty AID list; an empty list
     * stops the flow with no message.
     */
    public void startDownloadAid() {

        if (Controler.posConnected()) {

            if (AppUtils.isNotEmpty((ArrayList<String>) SdkState.bankInfo.getAidList())) {

                new DownloadAidTask().execute();
            }


        } else {

            AppUtils.logDebug("connect pos called in downloadAid");
            new BluetoothPosConnector(context, 4);

            AppUtils.showShortToast(context, "Device not connected");
            finish();

        }
    }

    /**
     * Adds every AID in SdkState.bankInfo to the reader, retrying the whole list when any add
     * fails. On success it sets transactionMode to 2 and moves on to clearing the public keys;
     * otherwise it shows a failure dialog.
     */
    class DownloadAidTask extends AsyncTask<Object, Object, Object> {

        private static final int MAX_RETRY_ATTEMPTS = 2;
        private static final long RETRY_DELAY_MS = 1000;
        /**
         * Shared across the loop and the recursive call in finally, so the attempt limit counts
         * every pass from both.
         */
        private int retryCount = 0;
        private boolean isDownloadSuccessful = false;

        @Override
        protected Object doInBackground(Object... params) {

            try {
                downloadAidsWithRetry();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted to the UI thread because doInBackground runs off it.
            if (!isDownloadSuccessful) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.showMessageDialog(VendorVerifyActivity.this, "Download AID Failed", true);
                    }
                });
            }

            return null;
        }

        private void downloadAidsWithRetry() {

            try {
                // With retryCount starting at 0 and MAX_RETRY_ATTEMPTS 2, passes run with
                // retryCount 1, 2 and 3, so at most three tries when no exception occurs.
                while (retryCount <= MAX_RETRY_ATTEMPTS && !isDownloadSuccessful) {
                    retryCount++;
                    AppUtils.logDebug("MAX_RETRY_ATTEMPTS " + MAX_RETRY_ATTEMPTS);
                    AppUtils.logDebug("retryCount in while loop " + retryCount);
                    List<String> aidList = SdkState.bankInfo.getAidList();

                    if (AppUtils.isNotEmpty((ArrayList<String>) aidList)) {

                        boolean allAdded = true;

                        for (int index = 0; index < aidList.size(); index++) {

                            String aid = aidList.get(index);
                            AppUtils.logDebug("Aid value  (" + index + ") : " + aid);

                            ICAidResult result = Controler.ICAidManage(CommEnum.ICAIDACTION.ADD, Misc.asc2hex(aid));

                            AppUtils.logDebug("Result (" + index + ") : " + result.toString());
                            AppUtils.logDebug("Comm Result (" + index + ") : " + result.commResult.toString());
                            if (!result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                                allAdded = false;
                            }
                        }

                        // A single failed add sends the loop to the next pass, which adds the
                        // whole list again from the first AID.
                        if (!allAdded) {
                            continue;
                        }

                        isDownloadSuccessful = true;
                        SdkState.transactionMode = 2;

                        AppUtils.recordApiCall(context, "DOWNLOAD_AID_PREF");

                        AppUtils.logDebug("isDownloadSuccessful true");
                        AppUtils.logDebug("Globals.AID_count " + SdkState.transactionStage);

                        // startClearCpk runs on this background thread and goes on to set the TLV
                        // parameters and download the public keys.
                        startClearCpk();

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                AppUtils.logDebug("------------------inside finally block-----------------------------");
                // After a normal loop exit retryCount is 3, so this recursion runs only when an
                // exception left the loop early with attempts to spare.
                if (!isDownloadSuccessful && retryCount <= MAX_RETRY_ATTEMPTS) {
                    downloadAidsWithRetry();
                }
            }
        }

        @Override
        protected void onPostExecute(Object result) {

            super.onPostExecute(result);
        }
    }

    public void startFetchEmvParams() {

        if (Controler.posConnected()) {

            new FetchEmvParamsTask().execute();

        } else {


            AppUtils.logDebug("connect pos called in downloadAid");
            new BluetoothPosConnector(context, 15);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    /**
     * Sets the EMV TLV parameters after the public keys are cleared. On success it sets
     * transactionMode to 3 and goes on to the public-key download; on failure it finishes the
     * activity.
     */
    class SetEmvParamTlvTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            try {

                String emvTagVal = SdkState.bankInfo.getEmvTags();

                if (AppUtils.isNotBlank(emvTagVal)) {

                    boolean emvSetupResult = Controler.SetEmvParamTlv(emvTagVal);
                    AppUtils.logDebug("Emv : " + emvSetupResult);

                    if (emvSetupResult) {

                        AppUtils.recordApiCall(context, "EMV_TAG_PREF");

                        SdkState.transactionMode = 3;

                        startDownloadPuk();

                    } else {
                        finish();
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            super.onPostExecute(result);
        }
    }

    /**
     * Adds each entry of pukKeys to the reader, sets transactionMode to 4 and starts the
     * transaction request. Per-key results are only logged, so a failed add does not stop the
     * flow.
     */
    class DownloadPukTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            try {

                AppUtils.logDebug("DownloadPuk ");

                for (int index = 0; index < pukKeys.length; index++) {

                    String puk = pukKeys[index];

                    int pukCount = index + 1;
                    AppUtils.logDebug("Downlaod PUK length(" + pukCount + "/" + pukKeys.length + ")");
                    AppUtils.logDebug("Downlaod PUK  (" + index + ") : " + puk);
                    ICPublicKeyResult result = Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.ADD, Misc.asc2hex(puk));
                    AppUtils.logDebug("Result (" + index + ") : " + result.toString());
                    AppUtils.logDebug("Comm Result (" + index + ") : " + result.commResult.toString());
                }

                SdkState.transactionMode = 4;

                // startTransaction is called from this background thread; TransactionTask's
                // onPostExecute still runs on the UI thread.
                startTransaction();


            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            // This is where the progress dialog shown by GetKeysTask is normally dismissed on the
            // setup path.
            if (!isFinishing()) {
                AppUtils.dismissProgress();
            }

            super.onPostExecute(result);

        }
    }

    public void startDownloadPuk() {

        if (Controler.posConnected()) {

            new DownloadPukTask().execute();

        } else {

            AppUtils.logDebug("connectPos called in DownloadPukAct");
            new BluetoothPosConnector(context, 5);

            AppUtils.showShortToast(context, "Device not connected");
            finish();

        }
    }

    public void startCardRead() {

        if (Controler.posConnected()) {

            AppUtils.logDebug("Called from callSwipeTask12");
            new ReadCardTask().execute();

        } else {

            AppUtils.logDebug("ConnectPos called from ReadCardAct");
            new BluetoothPosConnector(context, 12);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    public void startInputPin() {

        if (Controler.posConnected()) {

            new InputPinTask().execute();

        } else {

            AppUtils.logDebug("ConnectPos called in inputPinActivity");
            new BluetoothPosConnector(context, 7);

            AppUtils.showShortToast(context, "Device not connected");
            finish();

        }
    }

    public void startPrepareCard() {

        if (Controler.posConnected()) {

            new PrepareReadCardTask().execute();

        } else {

            AppUtils.logDebug("ConnectPos called from SwipeCardAct");
            new BluetoothPosConnector(context, 1);

            AppUtils.showShortToast(context, "Device not connected");
            finish();
        }
    }

    /**
     * Prompts for the PIN on the reader and, on OK, stores the PIN block in SdkState.accountInfo
     * and forwards to PostDataActivity. It is used for transaction types 8 and 10. A cancel or
     * timeout is only logged, and the activity stays open.
     */
    public class InputPinTask extends AsyncTask {


        private InputPinResult readPin() {

            AppUtils.logDebug("doInBackground");

            InputPinResult result = null;

            try {

                SdkState.pinKsn = pinKsn;

                // The 6 and 30 are the same values prepareReadCardParams sets as PIN max length
                // and card timeout; pan must already be set by ReadCardTask.
                result = Controler.InputPin((byte) 6, (byte) 30, pan);

            } catch (Exception e) {
                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return result;
        }

        @Override
        protected void onPreExecute() {

            AppUtils.logDebug("Pre execute");

            SdkState.errorMessage = "";

            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return readPin();
        }

        @Override
        protected void onPostExecute(Object result) {

            InputPinResult pinResult = (InputPinResult) result;

            // A null result means InputPin threw, so the recorded exception text is shown as a
            // dialog.
            if (pinResult == null) {
                showDialogIfNeeded();
            } else if (pinResult.commResult == CommEnum.COMMRET.NOERROR) {
                if (pinResult.keyType.equals(CommEnum.POSKEYTYPE.OK)) {

                    String newpinblock = Misc.hex2asc(pinResult.pinBlock);
                    SdkState.accountInfo.setNewPinBlock(newpinblock);
                    AppUtils.logDebug("Newpinblock:" + newpinblock + "\nksn:" + Misc.hex2asc(pinResult.pinKsn));
                    // The PIN KSN sent on is the one from this PIN result, not the pinKsn from the
                    // card read.
                    openPostDataActivity(Misc.hex2asc(pinResult.pinKsn), magKsn);

                } else if (pinResult.keyType.equals(CommEnum.POSKEYTYPE.CANCEL)) {
                    AppUtils.logDebug(context.getString(AppResourceIds.StringIds.user_cancel));
                } else if (pinResult.keyType.equals(CommEnum.POSKEYTYPE.TIMEOUT)) {
                    AppUtils.logDebug(context.getString(AppResourceIds.StringIds.timeout));
                }

            } else if (pinResult.commResult == CommEnum.COMMRET.TIMEOUT) {
                AppUtils.logDebug(context.getString(AppResourceIds.StringIds.timeout));

            }


            super.onPostExecute(result);
        }
    }

    /**
     * Builds the card-read parameters on a background thread and, when no error was recorded,
     * starts the card read.
     */
    public class PrepareReadCardTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {

            AppUtils.logDebug("Pre execute");

            SdkState.errorMessage = "";

            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            return prepareReadCardParams();
        }

        @Override
        protected void onPostExecute(Object result) {

            boolean noError = showDialogIfNeeded();

            if (noError) {

                startCardRead();
            }

            super.onPostExecute(result);
        }

        /**
         * Fills readCardParam from transactionType and amount, requests a fixed list of EMV tags,
         * and publishes the result as SdkState.readCardParam. An unparsable amount is caught and
         * recorded, so the card read is not started.
         */
        private Void prepareReadCardParams() {

            AppUtils.logDebug("doInBackground");

            try {

                readCardParam.setAllowfallback(true);
                if (transactionType == 2 || transactionType == 3) {
                    // The amount is sent in hundredths: "12.5" gives Math.round(1250.0), that is
                    // 1250.
                    readCardParam.setAmount(Math.round(Double.parseDouble(amount) * 100));
                    readCardParam.setMposFourthLineContent("Amount : " + amount);
                    readCardParam.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
                    readCardParam.setTransName("");
                } else {
                    readCardParam.setTransType(CommEnum.TRANSTYPE.FUNC_BALANCE);
                    readCardParam.setTransName("Get card number");
                    readCardParam.setAmount(0L);
                }
                readCardParam.setCardTimeout((byte) 30);
                readCardParam.setPinMaxLen((byte) 6);
                readCardParam.setPinInput((byte) 1);
                readCardParam.setRequireReturnCardNo((byte) 1);
                // This later call leaves the transaction name empty for every type, including the
                // "Get card number" set above.
                readCardParam.setTransName("");

                // Type 2 sends EMV transaction type 1, type 4 sends 49, and every other type,
                // including 3, sends 0.
                if (transactionType == 2) {
                    readCardParam.setEmvTransactionType((byte) 1);
                    AppUtils.logDebug("CW 9c tag: 0x01");
                } else if (transactionType == 4) {
                    readCardParam.setEmvTransactionType((byte) 49);
                    AppUtils.logDebug("BI 9c tag: 0x31");
                } else {
                    readCardParam.setEmvTransactionType((byte) 0);
                    AppUtils.logDebug("Other 9c tag: 0x00");
                }

                // These EMV tags are the ones requested back from the reader with the card result.
                List tags = new ArrayList<>();


                tags.add(EmvTagDef.EMV_TAG_9F02_TM_AUTHAMNTN);
                tags.add(EmvTagDef.EMV_TAG_9F26_IC_AC);
                tags.add(EmvTagDef.EMV_TAG_9F27_IC_CID);
                tags.add(EmvTagDef.EMV_TAG_9F10_IC_ISSAPPDATA);
                tags.add(EmvTagDef.EMV_TAG_9F37_TM_UNPNUM);
                tags.add(EmvTagDef.EMV_TAG_9F36_IC_ATC);
                tags.add(EmvTagDef.EMV_TAG_95_TM_TVR);
                tags.add(EmvTagDef.EMV_TAG_9A_TM_TRANSDATE);
                tags.add(EmvTagDef.EMV_TAG_9C_TM_TRANSTYPE);
                tags.add(EmvTagDef.EMV_TAG_5F2A_TM_CURCODE);
                tags.add(EmvTagDef.EMV_TAG_82_IC_AIP);
                tags.add(EmvTagDef.EMV_TAG_9F1A_TM_CNTRYCODE);
                tags.add(EmvTagDef.EMV_TAG_9F03_TM_OTHERAMNTN);
                tags.add(EmvTagDef.EMV_TAG_9F33_TM_CAP);
                tags.add(EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT);
                tags.add(EmvTagDef.EMV_TAG_9F35_TM_TERMTYPE);
                tags.add(EmvTagDef.EMV_TAG_9F1E_TM_IFDSN);
                tags.add(EmvTagDef.EMV_TAG_84_IC_DFNAME);
                tags.add(EmvTagDef.EMV_TAG_9F09_TM_APPVERNO);
                tags.add(EmvTagDef.EMV_TAG_9F63_TM_BIN);
                tags.add(EmvTagDef.EMV_TAG_9F41_TM_TRSEQCNTR);
                tags.add(EmvTagDef.EMV_TAG_9F07_IC_AUC);
                tags.add(EmvTagDef.EMV_TAG_9F06_TM_AID);


                readCardParam.setTags(tags);

                AppUtils.logDebug("param.setTags(tags) tags have been set");

                // ReadCardTask reads the parameters from this static field.
                SdkState.readCardParam = readCardParam;

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }
            return null;
        }
    }

    /**
     * Reads the card with SdkState.readCardParam and acts on the card type. It fills AccountInfo
     * for magnetic, IC or contactless reads, then asks for a PIN or forwards to PostDataActivity.
     * A cancel or an IC-card-required result finishes the activity.
     */
    public class ReadCardTask extends AsyncTask {

        @Override
        protected void onPreExecute() {

            AppUtils.logDebug("Pre execute in ReadCardTask");

            SdkState.errorMessage = "";

            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            return readCard();
        }

        @Override
        protected void onPostExecute(Object result) {

            ReadCardResult cardResult = (ReadCardResult) result;

            if (!isFinishing()) {

                // Null covers both a non-NOERROR reader result and an exception; in both cases the
                // reader link is cancelled and disconnected and the activity finishes, so the
                // recorded error message is not shown here.
                if (cardResult != null) {

                    AppUtils.logDebug("result is not null");

                    AppUtils.logVerbose("result.cardType " + cardResult.cardType);

                    switch (cardResult.cardType) {
                        case 0:

                            AppUtils.showShortToast(context, context.getString(AppResourceIds.StringIds.user_cancel));
                            finish();
                            break;
                        case 1:
                        case 2:
                        case 3: {
                            StringBuilder data = new StringBuilder();
                            if (cardResult.cardType == 1) {
                                data.append("\ncardType:Mag Card");
                            } else if (cardResult.cardType == 2) {
                                data.append("\ncardType:IC Card");
                            } else if (cardResult.cardType == 3) {
                                data.append("\ncardType:RF Card");
                            }

                            if (cardData == null) {
                                cardData = new AccountInfo();
                            }

                            String pan = cardResult.pan;
                            if (AppUtils.isNotBlank(pan)) {
                                cardData.setPan(pan);
                            }

                            String panSeq = cardResult.pansn;
                            if(AppUtils.isNotBlank(panSeq)) {
                                cardData.setPanSequence(panSeq);
                            }

                            String track2 = cardResult.track2;
                            if (AppUtils.isNotBlank(track2)) {
                                cardData.setTrack2(track2);
                            }

                            String icData = cardResult.icData;
                            if (AppUtils.isNotBlank(icData)) {
                                cardData.setIcData(icData);
                            }

                            // Magnetic reads get "801" and IC reads "051"; contactless reads set
                            // no type code, so a reused cardData keeps any earlier value.
                            if (cardResult.cardType == 1) {
                                cardData.setTypeCode("801");
                            } else if (cardResult.cardType == 2) {
                                cardData.setTypeCode("051");
                            }

                            String expiryDate = cardResult.expData;
                            if(AppUtils.isNotBlank(expiryDate)) {
                                cardData.setExpiryDate(expiryDate);
                            }

                            // Only types 2 and 3 carry an amount; they are the types whose
                            // card-read amount was set from it.
                            if (transactionType == 2 || transactionType == 3) {

                                double amountDouble = Double.parseDouble(amount);
                                cardData.setAmount(amountDouble);
                            }

                            String pinBlock = cardResult.pinblock;
                            if (AppUtils.isNotBlank(pinBlock)) {
                                cardData.setPinBlock(pinBlock);
                            }

                            magKsn = cardResult.mag_ksn;
                            pinKsn = cardResult.pin_ksn;

                            // With a blank PIN KSN nothing further starts, and the activity stays
                            // open with the card data stored.
                            if (AppUtils.isNotBlank(pinKsn)) {

                                // Types 8 and 10 collect the PIN in a separate InputPinTask using
                                // the card's PAN; the other types forward the card-read KSNs
                                // directly.
                                if (transactionType == 8 || transactionType == 10) {

                                    VendorVerifyActivity.this.pan = cardResult.pan;
                                    startInputPin();

                                } else {
                                    AppUtils.logVerbose("Card data have been set and calling PostDataActivity");
                                    openPostDataActivity(pinKsn, magKsn);
                                }

                            }

                            AppUtils.logDebug("Appended data to builder " + data.append("\npan:" + cardResult.pan)
                                    .append("\npansn:" + cardResult.pansn)
                                    .append("\npinBlock:" + cardResult.pinblock)
                                    .append("\ntrack2:" + cardResult.track2)
                                    .append("\ntrack3:" + cardResult.track3)
                                    .append("\nicData:" + cardResult.icData)
                                    .append("\nexpData:" + cardResult.expData)
                                    .append("\nksn:" + cardResult.ksn)
                                    .append("\nmac_ksn:" + cardResult.mac_ksn)
                                    .append("\nmag_ksn:" + cardResult.mag_ksn)
                                    .append("\npin_ksn:" + cardResult.pin_ksn).toString());

                            // Runs in the same main-thread callback as the calls above, so the
                            // data is in place before InputPinTask's onPostExecute or the next
                            // activity reads it.
                            SdkState.accountInfo = cardData;

                            break;
                        }
                        case 4:

                            AppUtils.showShortToast(context, context.getString(AppResourceIds.StringIds.need_insert_iccard));
                            AppUtils.logDebug("Need insert icacrd");
                            finish();
                            break;
                        case 5:
                            AppUtils.logDebug("CommEnum.SWIPECARDTYPE.TIMEOVER");
                            // Timeout and read-error results are only logged; the activity stays
                            // open without retrying.
                            break;
                        case 6:
                            AppUtils.logVerbose("read error");
                            break;
                        default:
                            break;
                    }

                } else {

                    Controler.CancelComm();

                    AppUtils.logDebug("Controler.CancelComm post");
                    Controler.disconnectPos();
                    AppUtils.logDebug("Controler.disconnectPos post");
                    AppUtils.logDebug("Constants.ERROR_READ_ERROR");

                    finish();
                }
            }

            super.onPostExecute(result);

        }

        /**
         * Returns the reader's result only when the link reports NOERROR, and null otherwise; an
         * exception is recorded as the error message and also gives null.
         */
        private ReadCardResult readCard() {

            AppUtils.logVerbose("doInBackground in ReadCardResult--Reading the card and asking for the pin as well");


            ReadCardResult result = null;

            try {

                result = Controler.ReadCard(SdkState.readCardParam);

                if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                    AppUtils.logDebug("StartEmv cardType:" + result.cardType);
                    AppUtils.logDebug("StartEmv pan:" + result.pan);
                    AppUtils.logDebug("StartEmv pinBlock:" + result.pinblock);
                    AppUtils.logDebug("StartEmv expData:" + result.expData);
                    AppUtils.logDebug("StartEmv pansn:" + result.pansn);
                    AppUtils.logDebug("StartEmv track2:" + result.track2);
                    AppUtils.logDebug("StartEmv track3:" + result.track3);
                    AppUtils.logDebug("StartEmv icdata:" + result.icData);

                } else {

                    AppUtils.logDebug("Constants.ERROR_READ_ERROR");
                    result = null;
                }

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return result;
        }

    }

    /**
     * Requests transaction limits for the chosen code; on success it stores the PaymentData in
     * SdkState.paymentData and starts the card-read setup, otherwise the recorded message is
     * shown.
     */
    public class TransactionTask extends AsyncTask<TransactionRequest, Object, Object> {

        @Override
        protected void onPreExecute() {

            SdkState.errorMessage = "";

            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected Object doInBackground(TransactionRequest... params) {

            return sendTransaction(params);
        }

        @Override
        protected void onPostExecute(Object result) {

            boolean noError = showDialogIfNeeded();

            if (noError) {

                startPrepareCard();
            }

            super.onPostExecute(result);
        }

        private Void sendTransaction(TransactionRequest... params) {

            try {
                TransactionRequest transactionRequest = params[0];
                String requestString = gson.toJson(transactionRequest);

                String apiEndPoint = ApiEndpoints.getTransactionLimitsUrl();

                if (AppUtils.isNotBlank(apiEndPoint) && AppUtils.isNotBlank(requestString)) {

                    InputStream apiResp = HttpHelper.postRequest(apiEndPoint, requestString, context,
                            imei, superMerchantId, merchantUserId);

                    String message = null;

                    if (apiResp != null) {

                        boolean isGZipped = AppUtils.isGzip(context);
                        AppUtils.logDebug("isGzip : " + isGZipped);
                        LimitsResponse response = (LimitsResponse) AppUtils.parseResponse(apiResp, LimitsResponse.class, context);

                        if (response != null) {

                            AppUtils.logDebug(response.toString());

                            if (response.isStatus()) {

                                PaymentData paymentData = response.getData();

                                if (paymentData != null) {

                                    SdkState.paymentData = paymentData;

                                    // Returns before the assignment below, so
                                    // SdkState.errorMessage stays "" and onPostExecute goes on to
                                    // the card read.
                                    return null;
                                } else {
                                    // A successful status with no data is still treated as an
                                    // error, using this fixed message.
                                    message = "No Limits";
                                }

                            } else {

                                message = response.getMessage();
                            }

                        } else {

                            message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);
                        }

                    } else {

                        message = VendorVerifyActivity.this.getString(AppResourceIds.StringIds.response_null);

                    }

                    // Reached only on failure paths, so a failure message that is null or empty
                    // leaves no error to show and the card-read setup still starts.
                    SdkState.errorMessage = message;

                }

            } catch (Exception e) {

                if (!AppUtils.isNotBlank(SdkState.errorMessage)) {
                    SdkState.errorMessage = e.toString();
                }
            }

            return null;
        }
    }
}
