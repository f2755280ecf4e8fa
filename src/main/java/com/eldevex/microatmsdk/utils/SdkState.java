/*
 * Holds process-wide mutable static fields for login, merchant, device, card, key, report and
 * transaction data, which other SDK classes read and write directly. Nothing synchronizes access.
 * Each value lasts until it is overwritten, and before that ints are 0, references are null and
 * isLoggedIn is false. BluetoothPosConnector fills posSerialNumber and posVersion from the
 * terminal after a successful connect.
 */
package com.eldevex.microatmsdk.utils;

import com.eldevex.microatmsdk.data.AccountInfo;
import com.eldevex.microatmsdk.data.AuthRequestData;
import com.eldevex.microatmsdk.data.BankInfo;
import com.eldevex.microatmsdk.data.CardData;
import com.eldevex.microatmsdk.data.DeviceDetails;
import com.eldevex.microatmsdk.data.KeyData;
import com.eldevex.microatmsdk.data.KeyRequestData;
import com.eldevex.microatmsdk.data.KeysResponseModel;
import com.eldevex.microatmsdk.data.PaymentData;
import com.eldevex.microatmsdk.data.ReceiptEntry;
import com.eldevex.microatmsdk.data.ReportData;
import com.eldevex.microatmsdk.data.ResponseData;
import com.mf.mpos.pub.param.ReadCardParam;

import java.util.ArrayList;

/**
 * State variable class
 */
public class SdkState {

    static public int loginStatus;
    static public int retryCount;
    static public int retryLimit;

    static public String requestId;
    public static String merchantName;
    public static String merchantAddress;
    static public String merchantId;
    static public int timeoutSeconds;

    static public int transactionMode;
    static public int transactionStage;
    public static PaymentData paymentData;
    static public DeviceDetails deviceDetails;
    static public String deviceModel;

    public static String deviceVersion;

    static public boolean isLoggedIn = false;

    static public ReadCardParam readCardParam;
    static public String keysSerialNumber;

    /**
     * These two fields stay null until BluetoothPosConnector copies sn and posVer from
     * ReadPosInfo2, which runs only after the connect succeeds.
     */
    static public String posSerialNumber;
    static public String posVersion;
    static public ReportData reportData;

    static public ResponseData responseData;

    static public ArrayList<ReceiptEntry> receiptEntries;
    static public String errorMessage;

    static public AuthRequestData accountData;
    static public KeysResponseModel resultData;
    static public CardData cardData;
    static public KeyRequestData keyRequest;
    static public AccountInfo accountInfo;
    static public BankInfo bankInfo;
    static public KeysResponseModel previousResult;
    static public KeyData keyData;
    public static String deviceSerial;
    public static String pinKsn;

}
