/*
 * Turns server replies into typed model lists, reads status and message fields from reply text,
 * saves the login profile to preferences, runs the micro ATM and QR option dialogs, and fills the
 * shared invoice row list. Most list parsers hand the whole JSONArray to Gson with a TypeToken and
 * return an empty list when anything fails; a few read keys by hand and keep the items parsed
 * before a failure. The dialog callbacks share one static field, selectedOption. The micro ATM
 * flow runs showTransactionTypeDialog, then onTypeSelected, then onTypeConfirmed, then
 * openMicroAtm, and ends in showMicroAtmResult once the host activity passes its result back. Each
 * invoice builder replaces AppState.invoiceItems with a new list of label and value rows.
 */
package com.payment.blinkpe.utill;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eldevex.microatmsdk.VendorVerifyActivity;
import com.eldevex.microatmsdk.datacache.AppDataCache;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.payment.aeps2.util.PrefUtil;
import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.views.invoice.InvoiceDownloader;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.fragment.UserData;
import com.payment.blinkpe.views.moneytransfer.model.PayoutBeneficiary;
import com.payment.blinkpe.views.moneytransfer.model.TransferBeneficiary;
import com.payment.blinkpe.views.moneytransfer.pgpayout.PgPayoutItem;
import com.payment.blinkpe.views.moneytransfer.pgpayout.PgPayoutResponse;
import com.payment.blinkpe.views.signup.model.UserTypeItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import account.AccountSummary;
import account.model.BankAccount;
import account.model.UserSummary;
import model.BankItem;
import model.Plan;
import model.PlanResponse;
import model.RoleItem;
import shared.SharedItem;
import transactions.AccountStatement;
import transactions.AepsTransaction;
import transactions.CommissionRecord;
import transactions.DetailedTransaction;
import transactions.FundPayment;
import transactions.PayoutRecord;
import transactions.ProviderTransaction;
import transactions.TransactionDetail;
import transactions.TransactionRecord;
import verification.BankVerifyItem;

/**
 * Every member is static, so callers use the class without creating an instance; selectedOption is
 * the only mutable state it keeps.
 */
public class ResponseHelper {
    /**
     * Holds the two-letter code of the last single-choice tap, written by onTypeSelected or
     * onQrOptionSelected and read by the OK handlers and openMicroAtm. The empty string means
     * nothing has been picked, and only showTransactionTypeDialog resets it to empty.
     */
    static String selectedOption = "";
    /** Request code of the micro ATM SDK (VendorVerifyActivity). */
    public static final int MICRO_ATM_REQUEST = 5001;
    /**
     * Serializes the array back to text and lets Gson map each element onto SharedItem by field
     * name. The activity argument is not read. If parsing throws, for example on malformed JSON or
     * a field whose type doesn't match, the trace is printed and an empty list is returned, never
     * null.
     */
    public static List<SharedItem> parseSharedItems(Activity activity, JSONArray response) {
        List<SharedItem> sharedItems = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic List<SharedItem> type, which
            // erasure would otherwise drop; without it Gson would fill the list with plain maps
            // instead of SharedItem objects.
            Type type = new TypeToken<List<SharedItem>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            // fromJson builds the whole list before addAll runs, so a failure partway through
            // leaves the result empty rather than half filled.
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }

    /**
     * Same Gson pattern as parseSharedItems, for UserSummary; the activity argument is unused and
     * any failure yields an empty list.
     */
    public static List<UserSummary> parseUserSummaries(Activity activity, JSONArray response) {
        List<UserSummary> sharedItems = new ArrayList<>();
        try {
            Type type = new TypeToken<List<UserSummary>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }

    /**
     * Same Gson pattern for RoleItem, without the unused activity parameter the other parsers
     * take.
     */
    public static List<RoleItem> parseRoleItems(JSONArray response) {
        List<RoleItem> sharedItems = new ArrayList<>();
        try {
            Type type = new TypeToken<List<RoleItem>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }

    /**
     * Same Gson pattern for AccountSummary; returns an empty list on any parse failure.
     */
    public static List<AccountSummary> parseAccountSummaries(Activity activity, JSONArray response) {
        List<AccountSummary> sharedItems = new ArrayList<>();
        try {
            Type type = new TypeToken<List<AccountSummary>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }


    /**
     * The action string picks the mapping. "getbank" and "getBankList" (matched
     * case-insensitively) read six keys by hand, and any other action goes through Gson. A null
     * action throws inside the try and gives an empty list. In the hand-read loops a missing key
     * throws JSONException, and the banks already added are kept: if element 3 of 5 lacks "url",
     * the result holds 2 banks.
     */
    public static List<BankItem> parseBankList(String action, JSONArray response) {
        List<BankItem> banks = new ArrayList<>();
        try {
            if(action.equalsIgnoreCase("getbank")) {
                for (int i = 0; i < response.length(); i++) {

                    // Base object..
                    JSONObject object = response.getJSONObject(i);
                    String id = object.getString("id");
                    String bankId = object.getString("bankid");
                    String bankCode = object.getString("bankcode");
                    String bankName = object.getString("bankname");
                    String masterIfsc = object.getString("masterifsc");
                    String bankUrl = object.getString("url");
                    // The constructor order is name, url, id, bankId, bankCode, masterIfsc, which
                    // differs from the order the keys are read in; keep it in step with BankItem
                    // if either changes.
                    BankItem item = new BankItem(bankName, bankUrl, id, bankId, bankCode, masterIfsc);
                    banks.add(item);
                }
            }
            else if(action.equalsIgnoreCase("getBankList")) {
                for (int i = 0; i < response.length(); i++) {
                    // Base object..
                    JSONObject object = response.getJSONObject(i);
                    String id = object.getString("id");
                    String bankId = object.getString("bankid");
                    String bankCode = object.getString("bankcode");
                    String bankName = object.getString("bankname");
                    String masterIfsc = object.getString("masterifsc");
                    String bankUrl = object.getString("url");
                    BankItem item = new BankItem(bankName, bankUrl, id, bankId, bankCode, masterIfsc);
                    banks.add(item);
                }
            }
            else {
                // For every other action the whole array goes to Gson, so unlike the loops above
                // one bad element empties the entire result.
                Type type = new TypeToken<List<BankItem>>(){}.getType();
                Gson gson = new GsonBuilder().create();
                banks.addAll(gson.fromJson(response.toString(), type));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return banks;
    }

    /**
     * Works like parseBankList, but only "getbank" uses the hand-read loop, with the verification
     * reply's own key names; every other action goes to Gson. Elements parsed before a missing key
     * are kept.
     */
    public static List<BankVerifyItem> parseBankVerifyList(String action, JSONArray response) {
        List<BankVerifyItem> banks = new ArrayList<>();
        try {
            if(action.equalsIgnoreCase("getbank")) {
                for (int i = 0; i < response.length(); i++) {
                    // Base object..
                    JSONObject object = response.getJSONObject(i);
                    String id = object.getString("id");
                    String bankId = object.getString("bankid");
                    // The "pennydrop" value goes into the constructor slot where parseBankList
                    // passes the bank code, "name" fills the name slot and "ifsc" fills the master
                    // IFSC slot.
                    String bankCode = object.getString("pennydrop");
                    String bankName = object.getString("name");
                    String masterIfsc = object.getString("ifsc");
                    String bankUrl = object.getString("url");
                    BankVerifyItem item = new BankVerifyItem(bankName, bankUrl, id, bankId, bankCode, masterIfsc);
                    banks.add(item);
                }
            }
            else {
                Type type = new TypeToken<List<BankVerifyItem>>(){}.getType();
                Gson gson = new GsonBuilder().create();
                banks.addAll(gson.fromJson(response.toString(), type));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            String error = "" + e;
        }
        return banks;
    }

    /**
     * Same Gson pattern for the UserTypeItem list; an empty list comes back on any failure.
     */
    public static List<UserTypeItem> parseSignupUsers(Activity activity, JSONArray response) {
        List<UserTypeItem> sharedItems = new ArrayList<>();
        try {
            Type type = new TypeToken<List<UserTypeItem>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }

    /**
     * Same Gson pattern for TransferBeneficiary; the activity argument is not used.
     */
    public static List<TransferBeneficiary> parseTransferBeneficiaries(Activity activity, JSONArray response) {
        List<TransferBeneficiary> sharedItems = new ArrayList<>();
        try {
            Type type = new TypeToken<List<TransferBeneficiary>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            sharedItems.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sharedItems;
    }

    /**
     * Same Gson pattern for PayoutBeneficiary; an empty list comes back on failure.
     */
    public static List<PayoutBeneficiary> parsePayoutBeneficiaries(Activity activity, JSONArray response) {
        List<PayoutBeneficiary> moneyBeneficiaries = new ArrayList<>();
        try {
            Type type = new TypeToken<List<PayoutBeneficiary>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            moneyBeneficiaries.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return moneyBeneficiaries;
    }

    /**
     * Same Gson pattern for BankAccount; an empty list comes back on failure.
     */
    public static List<BankAccount> parseBankAccounts(Activity activity, JSONArray response) {
        List<BankAccount> bankAccounts = new ArrayList<>();
        try {
            Type type = new TypeToken<List<BankAccount>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            bankAccounts.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bankAccounts;
    }

    /**
     * Same Gson pattern for PgPayoutItem; an empty list comes back on failure.
     */
    public static List<PgPayoutItem> parsePayoutItems(Activity activity, JSONArray response) {
        List<PgPayoutItem> bankAccounts = new ArrayList<>();
        try {
            Type type = new TypeToken<List<PgPayoutItem>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            bankAccounts.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bankAccounts;
    }

    /**
     * Same Gson pattern for PgPayoutResponse; an empty list comes back on failure.
     */
    public static List<PgPayoutResponse> parsePayoutResponses(Activity activity, JSONArray response) {
        List<PgPayoutResponse> bankAccounts = new ArrayList<>();
        try {
            Type type = new TypeToken<List<PgPayoutResponse>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            bankAccounts.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bankAccounts;
    }

    /**
     * Same Gson pattern for TransactionRecord; an empty list comes back on failure.
     */
    public static List<TransactionRecord> parseTransactionRecords(Activity activity, JSONArray response) {
        List<TransactionRecord> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<TransactionRecord>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Looks only at the first five elements, or fewer if the array is shorter, and keeps those
     * whose providername passes isSupportedProvider, so the result holds between 0 and 5 items.
     * Each kept element is mapped on its own by Gson. For example, with 8 elements where the 2nd
     * and 4th are unsupported, 3 providers come back, and elements 6 to 8 are never examined. An
     * element without providername throws and ends the loop, but earlier matches are kept.
     */
    public static List<ProviderTransaction> parseTopProviders(Activity activity, JSONArray response) {
        List<ProviderTransaction> providers = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().create();
            // Clamping size to the array length stops getJSONObject from going past the end of
            // arrays shorter than five.
            int size = 5;
            if(response.length() < 5) {
                size = response.length();
            }
            for(int i=0; i<size; i++) {
                JSONObject object = response.getJSONObject(i);
                String providerName = object.getString("providername");
                if(isSupportedProvider(providerName)) {
                    providers.add(gson.fromJson(object.toString(), ProviderTransaction.class));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return providers;
    }

    /**
     * Same Gson pattern as parseSharedItems for the full ProviderTransaction list, with no
     * provider filter and no five-item limit.
     */
    public static List<ProviderTransaction> parseProviderTransactions(Activity activity, JSONArray response) {
        List<ProviderTransaction> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<ProviderTransaction>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern for TransactionDetail; an empty list comes back on failure.
     */
    public static List<TransactionDetail> parseTransactionDetails(Activity activity, JSONArray response) {
        List<TransactionDetail> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<TransactionDetail>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern, though the elements are PayoutRecord objects; an empty list comes back on
     * failure.
     */
    public static List<PayoutRecord> parseBeneficiaries(Activity activity, JSONArray response) {
        List<PayoutRecord> beneficiaries = new ArrayList<>();
        try {
            Type type = new TypeToken<List<PayoutRecord>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            beneficiaries.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return beneficiaries;
    }

    /**
     * Same Gson pattern for UserData, with no activity parameter.
     */
    public static List<UserData> parseFragmentItems(JSONArray response) {
        List<UserData> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<UserData>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern for CommissionRecord; an empty list comes back on failure.
     */
    public static List<CommissionRecord> parseReportItems(Activity activity, JSONArray response) {
        List<CommissionRecord> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<CommissionRecord>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern for AccountStatement; an empty list comes back on failure.
     */
    public static List<AccountStatement> parseAccountStatements(Activity activity, JSONArray response) {
        List<AccountStatement> statements = new ArrayList<>();
        try {
            Type type = new TypeToken<List<AccountStatement>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            statements.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return statements;
    }

    /**
     * Same Gson pattern for AepsTransaction; an empty list comes back on failure.
     */
    public static List<AepsTransaction> parseAepsTransactions(Activity activity, JSONArray response) {
        List<AepsTransaction> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<AepsTransaction>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern for DetailedTransaction; an empty list comes back on failure.
     */
    public static List<DetailedTransaction> parseDetailedTransactions(Activity activity, JSONArray response) {
        List<DetailedTransaction> transactions = new ArrayList<>();
        try {
            Type type = new TypeToken<List<DetailedTransaction>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            transactions.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return transactions;
    }

    /**
     * Same Gson pattern for FundPayment; an empty list comes back on failure.
     */
    public static List<FundPayment> parseFundPayments(Activity activity, JSONArray response) {
        List<FundPayment> bankAccounts = new ArrayList<>();
        try {
            Type type = new TypeToken<List<FundPayment>>(){}.getType();
            Gson gson = new GsonBuilder().create();
            bankAccounts.addAll(gson.fromJson(response.toString(), type));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bankAccounts;
    }

    /**
     * Picks one of four reply layouts by searching the serialized text for substrings, which can
     * match in keys or values alike, and tries them in order: the first whose test passes wins.
     * Returns the plans plus the category names in first-seen order. An exception outside the
     * inner catches stops parsing, and the result keeps whatever was gathered up to that point.
     */
    public static PlanResponse parsePlanResponse(JSONObject main) {
        List<Plan> plans = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        try {
            String json = main.toString();
            // All three substrings must appear. data.Plan is an array, and each entry's "rs"
            // object maps a category key to a price, producing one Plan per key. For example, rs
            // {"k1":"199","k2":"549"} gives two plans with keys k1 and k2, and both keys are
            // recorded once.
            if(json.contains("Plan") && json.contains("MONTHS") && json.contains("rs")) {
                JSONObject mainData = main.getJSONObject("data");
                JSONArray array = mainData.getJSONArray("Plan");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    JSONObject rs = object.getJSONObject("rs");
                    Iterator<String> prices = rs.keys();
                    while(prices.hasNext()) {
                        String key = prices.next();
                        String price = rs.getString(key);
                        // The contains check removes duplicate categories when several plans share
                        // a key, while keeping the order in which keys were first seen.
                        if(!keys.contains(key)) {
                            keys.add(key);
                        }
                        // Plan takes price, description, a third text, key and date in that order;
                        // this branch puts plan_name in the third slot, while the next branch puts
                        // validity there.
                        Plan plan = new Plan(price, object.getString("desc"), object.getString("plan_name"), key, object.getString("last_update"));
                        plans.add(plan);
                    }
                }
            }
            else if(json.contains("recharge_short_description") || json.contains("recharge_description")) {
                // In this layout data is itself the array, and each record's short description
                // serves as its category key, so categories are deduplicated by that text.
                JSONArray array = main.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String rs = object.getString("recharge_value");
                    String validity = object.getString("recharge_validity");
                    String key = object.getString("recharge_short_description");
                    String desc = object.getString("recharge_description");
                    String updateDt = object.getString("last_updated_dt");
                    if(!keys.contains(key)) {
                        keys.add(key);
                    }
                    plans.add(new Plan(rs, desc, validity, key, updateDt));
                }
            }
            else if(json.contains("result") && json.contains("records")) {
                JSONObject mainData = main.getJSONObject("data");
                JSONObject resultObj = mainData.getJSONObject("result");
                if(json.contains("month")) {
                    JSONArray array;
                    // records may be an object wrapping a "plan" array, or the array itself; the
                    // first form is tried first.
                    try {
                        JSONObject records = resultObj.getJSONObject("records");
                        array = records.getJSONArray("plan");
                    }
                    catch (Exception e) {
                        // If records is not an object or has no "plan" key, it is read as an
                        // array. If that fails too, the exception reaches the outer catch and no
                        // plans are returned for this reply.
                        array = resultObj.getJSONArray("records");
                    }
                    for(int i=0; i<array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String desc = object.getString("desc");
                        // last_update and plan_name are optional here and default to empty
                        // strings, whereas desc is required and a record without it ends parsing.
                        String modifyDate = "";
                        if(object.has("last_update")) {
                            modifyDate = object.getString("last_update");
                        }
                        String planName = "";
                        if(object.has("plan_name")) {
                            planName = object.getString("plan_name");
                        }
                        // "rs" may be an object of category to price or a plain price string;
                        // getJSONObject throws on a string, which sends control to the catch
                        // below.
                        try {
                            JSONObject prices = object.getJSONObject("rs");
                            Iterator<String> keysNames = prices.keys();
                            while(keysNames.hasNext()) {
                                String key = keysNames.next();
                                String price = prices.getString(key);
                                if(!keys.contains(key)) {
                                    keys.add(key);
                                }
                                Plan plan = new Plan(price, desc, planName, key, modifyDate);
                                plans.add(plan);
                            }
                        }
                        catch (Exception e) {
                            // A plain price becomes a single plan with an empty key, and that
                            // empty key is not added to the category list.
                            String price = object.getString("rs");
                            Plan plan = new Plan(price, desc, planName, "", modifyDate);
                            plans.add(plan);
                        }
                    }
                }
                else {
                    // Without "month" in the text, records is a flat array of price and
                    // description pairs; no category keys are recorded and the remaining plan
                    // fields stay empty.
                    JSONArray array = resultObj.getJSONArray("records");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String rs = object.getString("rs");
                        String desc = object.getString("desc");
                        plans.add(new Plan(rs, desc, "", "", ""));
                    }
                }
            }
            else {
                // Fallback layout: every key of data whose value is an array becomes a category
                // holding plans with rs, desc and validity. For example, data
                // {"A":[{...}],"count":3} yields categories ["A"], and "count" is skipped because
                // getJSONArray throws and the loop continues.
                JSONObject mainData = main.getJSONObject("data");
                Iterator<String> keysNames = mainData.keys();
                while(keysNames.hasNext()) {
                    String type = keysNames.next();
                    String desc, rs, validity;
                    try {
                        JSONArray array = mainData.getJSONArray(type);
                        // The category is recorded before its elements are read, so a category
                        // whose first element lacks a field still appears in the keys, with no
                        // plans, and keeps any plans read before the bad element. JSON object keys
                        // are unique, so no duplicate check is needed.
                        keys.add(type);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            rs = object.getString("rs");
                            desc = object.getString("desc");
                            validity = object.getString("validity");
                            plans.add(new Plan(rs, desc, validity, type, ""));
                        }
                    }
                    catch (Exception e) {
                        continue;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns a non-null PlanResponse; after a failure both of its lists may be empty.
        return new PlanResponse(plans, keys);
    }

    /**
     * Writes the login reply into preferences field by field, then clears the task and opens the
     * main screen. Reading userdata with getString and reparsing it accepts userdata either as an
     * embedded object or as JSON-encoded text, and the same holds for role and company. Saves
     * happen in order, so a required key that is missing throws midway: the earlier values stay
     * stored, the later ones are skipped, and no navigation happens.
     */
    public static void saveLoginData(String mobile, String response, Activity activity) {
        try {
            JSONObject object = new JSONObject(response);
            // Android's org.json getString returns an embedded object as its JSON text, which new
            // JSONObject then parses again.
            JSONObject userdata = new JSONObject(object.getString("userdata"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_USER_ID, userdata.getString("id"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_NAME, userdata.getString("name"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_EMAIL, userdata.getString("email"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_MOBILE, userdata.getString("mobile"));

            // Support email and number fall back to the text "Not Available" when absent, so
            // readers of these keys always find a value after a successful login.
            if(userdata.has("supportemail")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_SUPPORT_EMAIL, userdata.getString("supportemail"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_SUPPORT_EMAIL, "Not Available");
            }
            if(userdata.has("supportnumber")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_SUPPORT_NUMBER, userdata.getString("supportnumber"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_SUPPORT_NUMBER, "Not Available");
            }
            // The keys checked with has here are stored only when present; when one is missing,
            // any value saved by an earlier login is left in place rather than cleared.
            if(userdata.has("news")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_NEWS, userdata.getString("news"));
            }
            if(userdata.has("gateway")) {
                PreferenceUtils.save(activity, "gateway", userdata.getString("gateway"));
            }
            if(userdata.has("otpverify")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_OTP_VERIFY, userdata.getString("otpverify"));
            }
            // Each of these pairs prefers the first key and falls back to the second. If neither
            // is present, getString throws and the save stops at this point.
            if(userdata.has("mainwallet")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_MAIN_WALLET, userdata.getString("mainwallet"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_MAIN_WALLET, userdata.getString("balance"));
            }
            if(userdata.has("nsdlwallet")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_NSDL_WALLET, userdata.getString("nsdlwallet"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_NSDL_WALLET, userdata.getString("nsdlbalance"));
            }
            if(userdata.has("status")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_STATUS, userdata.getString("status"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_STATUS, userdata.getString("status_id"));
            }
            // The micro ATM balance defaults to the text "NO" when the reply lacks it.
            if(userdata.has("microatmbalance")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_MICRO_ATM_BALANCE, userdata.getString("microatmbalance"));
            }
            else {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_MICRO_ATM_BALANCE, "NO");
            }
            if(userdata.has("tokenamount")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_TOKEN_AMOUNT, userdata.getString("tokenamount"));
            }
            if(userdata.has("utiid")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_UTI_ID, userdata.getString("utiid"));
            }
            if(userdata.has("parentname")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_NAME, userdata.getString("parentname"));
            }
            if(userdata.has("parentemail")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_EMAIL, userdata.getString("parentemail"));
            }
            if(userdata.has("parentmobile")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_MOBILE, userdata.getString("parentmobile"));
            }
            if(userdata.has("parentaddress")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_ADDRESS, userdata.getString("parentaddress"));
            }
            if(userdata.has("parentrole")) {
                PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_ROLE, userdata.getString("parentrole"));
            }
            // Banner slides are stored as raw JSON array text under BANNER_ARRAY. A non-array
            // value is caught here, so login continues without it.
            if(userdata.has("slides")) {
                try {
                    JSONArray array = userdata.getJSONArray("slides");
                    PreferenceUtils.save(activity, "BANNER_ARRAY", array.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The flag is written only when fingagent is an object with at least one key. An empty
            // object, or a value that is not an object, leaves any earlier flag unchanged.
            if(userdata.has("fingagent")) {
                try {
                    JSONObject fingAgent = userdata.getJSONObject("fingagent");
                    if(fingAgent.keys().hasNext()) {
                        PreferenceUtils.save(activity, "fing_agent_flag", "registered");
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // From here to the app token every key is required; the first one missing aborts the
            // rest of the save and the navigation.
            PreferenceUtils.save(activity, PreferenceUtils.KEY_STATE, userdata.getString("state"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_AEPS_BALANCE, userdata.getString("aepsbalance"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_LOCKED_AMOUNT, userdata.getString("lockedamount"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_ROLE_ID, userdata.getString("role_id"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_PARENT_ID, userdata.getString("parent_id"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_SCHEME_ID, userdata.getString("scheme_id"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_ADDRESS, userdata.getString("address"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_SHOP_NAME, userdata.getString("shopname"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_GSTIN, userdata.getString("gstin"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_CITY, userdata.getString("city"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_PINCODE, userdata.getString("pincode"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_PAN, userdata.getString("pancard"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_AADHAAR, userdata.getString("aadharcard"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_KYC, userdata.getString("kyc"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_ACCOUNT, userdata.getString("account"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_BANK, userdata.getString("bank"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_IFSC, userdata.getString("ifsc"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_APP_TOKEN, userdata.getString("apptoken"));
            if(userdata.has("bcid")) {
                PreferenceUtils.save(activity, "bc_id", userdata.getString("bcid"));
            }
            if(userdata.has("psaid")) {
                PreferenceUtils.save(activity, "psa_id", userdata.getString("psaid"));
            }
            if(userdata.has("bbpsid")) {
                PreferenceUtils.save(activity, "bbps_id", userdata.getString("bbpsid"));
            }
            // Stores the mobile number the caller passes in, separately from the mobile field
            // saved from userdata.
            PreferenceUtils.save(activity, PreferenceUtils.KEY_LOGIN_MOBILE, mobile);
            // role and company are reparsed the same way as userdata; each needs the keys read
            // just below or the save stops.
            JSONObject role = new JSONObject(userdata.getString("role"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_ROLE_NAME, role.getString("name"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_ROLE_SLUG, role.getString("slug"));
            JSONObject company = new JSONObject(userdata.getString("company"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_COMPANY_NAME, company.getString("companyname"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_WEBSITE, company.getString("website"));
            PreferenceUtils.save(activity, PreferenceUtils.KEY_LOGO, company.getString("logo"));
            // Company name, email and the user id (which the aeps2 module sends) are also written
            // to the PrefUtil store, which is separate from PreferenceUtils.
            PrefUtil.save(activity, PrefUtil.KEY_COMPANY_NAME, company.getString("companyname"));
            PrefUtil.save(activity, PrefUtil.KEY_EMAIL, userdata.getString("email"));
            PrefUtil.save(activity, PrefUtil.KEY_USER_ID, userdata.getString("id"));

            // finishAffinity finishes this activity and those below it in the task before the main
            // screen starts, so pressing back there does not return to the login screens.
            activity.finishAffinity();

            // Marks the agreement as accepted with an empty version on every login that gets this
            // far.
            AgreementPrefs prefs = new AgreementPrefs(activity);
            prefs.setAccepted("1");
            prefs.setVersion("");

            Intent intent = new Intent(activity, MainActivityMintra.class);
            activity.startActivity(intent);
        }
        catch (Exception e) {
            // Any failure is only printed: no message is shown, the user stays on the current
            // screen, and values saved before the failure remain.
            e.printStackTrace();
        }
    }

    /**
     * Builds a fixed message and, when the exception carries a message, adds it on a second line.
     * For example, a message of "timeout" gives the fixed text followed by "\nError : timeout"; a
     * null message gives the fixed text alone.
     */
    public static String getErrorMessage(Exception e) {
        String msg = "Some thing went wrong please try again after some time";
        try {
            if (e.getMessage() != null) {
                msg += "\nError : " + e.getMessage();
            }
        }
        catch (Exception er) {
            er.printStackTrace();
        }
        return msg;
    }

    /**
     * Reads "status", or "statuscode" when "status" is absent, and compares it case-insensitively
     * against the accepted codes. Any other status still counts as success when "data" is a
     * non-empty array. For example, {"status":"ERR","data":[{}]} returns true and
     * {"statuscode":"txn"} returns true. Text that isn't JSON, or a "data" value that isn't an
     * array, returns false.
     */
    public static boolean isSuccessResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String status = "";
            if(object.has("status")) {
                status = object.getString("status");
            }
            else if(object.has("statuscode")) {
                status = object.getString("statuscode");
            }

            // Besides "success", the intermediate codes for OTP and eKYC steps also count as
            // success, so callers move on to the next step instead of treating the reply as a
            // failure.
            if(status.equalsIgnoreCase("success") || status.equalsIgnoreCase("TXN") || status.equalsIgnoreCase("RNF") || status.equalsIgnoreCase("OTP") || status.equalsIgnoreCase("TXNOTP") || status.equalsIgnoreCase("EKYC") || status.equalsIgnoreCase("EKYCOTP") || status.equalsIgnoreCase("TOTP")) {
                // its success response..
                return true;
            }
            else {
                // getJSONArray throws when data is an object or string, and the outer catch turns
                // that into false.
                if(object.has("data")) {
                    JSONArray array = object.getJSONArray("data");
                    if(array.length() > 0) {
                        return true;
                    }
                }
                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Downloads only when both storage permissions are already granted. If either is missing, it
     * asks for the write permission with request code 1, and the answer goes to the activity's
     * onRequestPermissionsResult; this method does not retry the download. context must be an
     * Activity or the cast throws, and checkSelfPermission needs API level 23 or later.
     */
    public static void requestStoragePermissionAndDownload(View view, Context context) {
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request for permission ...
            ((Activity)context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        else {
            InvoiceDownloader downloader = new InvoiceDownloader();
            downloader.download(view, context);
        }
    }

    /**
     * Checks the fields in argument order, stops at the first one whose text is empty, sets the
     * error on that field only and returns false; the fields after it are not checked. Whitespace
     * counts as content. With no arguments the loop does nothing and the result is true.
     */
    public static boolean validateRequiredFields(EditText... items) {
        boolean valid = false;
        for (EditText item : items) {
            if (item.getText().toString() == null || item.getText().toString().length() == 0) {
                item.setError("This is field is required");
                return false;
            }
        }
        valid = true;
        return valid;
    }

    /**
     * Prefers "message" and falls back to "msg"; returns "" when neither key is present or the
     * text isn't JSON.
     */
    public static String getResponseMessage(String response) {
        String message = "";
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("message")) {
                message = object.getString("message");
            }
            else if(object.has("msg")) {
                message = object.getString("msg");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
    /**
     * Returns the "name" value, or "" when the key is absent or the reply isn't JSON.
     */
    public static String getResponseName(String response) {
        String message = "";
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("name")) {
                message = object.getString("name");
            }
            else if(object.has("name")) {
                message = object.getString("name");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Uses the same status-then-statuscode lookup as isSuccessResponse but returns the raw value,
     * without changing its case or checking it.
     */
    public static String getResponseStatus(String response) {
        String status = "";
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("status")) {
                status = object.getString("status");
            }
            else if(object.has("statuscode")) {
                status = object.getString("statuscode");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Same lookup as getResponseStatus for an object that is already parsed. A null object throws
     * inside the try, so "" is returned.
     */
    public static String getStatusFromObject(JSONObject object) {
        String status = "";
        try {
            if(object.has("status")) {
                status = object.getString("status");
            }
            else if(object.has("statuscode")) {
                status = object.getString("statuscode");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Returns the "txnid" value, or "" when it is missing or the reply isn't JSON.
     */
    public static String getTxnId(String response) {
        String message = "";
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("txnid")) {
                message = object.getString("txnid");
            }
            else if(object.has("txnid")) {
                message = object.getString("txnid");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Shows a two-choice list with nothing preselected (-1). A tap stores GQ or SR in
     * selectedOption through onQrOptionSelected. setCancelable(false) means the back key and taps
     * outside the dialog do not close it, so only OK or Cancel does.
     */
    public static void showQrOptionsDialog(Activity context){

        final CharSequence[] items = { "Generate QR", "Send Request"};
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle("Please select one option");
        builder.setSingleChoiceItems(items, -1,(dialog,which) -> onQrOptionSelected(dialog,which));
        builder.setPositiveButton("OK",(dialog,which) -> onQrOptionConfirmed(context,dialog,which));
        builder.setNegativeButton("Cancel",(dialog,which) -> onDismissClicked(dialog,which));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Clears selectedOption first, so a code left over from an earlier dialog can't satisfy the OK
     * check. The OK lambda reads the amount when the button is pressed, not when the dialog is
     * built, so it gets what the user typed, which may be "". TYPE_CLASS_NUMBER without the
     * decimal flag lets the user type digits only.
     */
    public static void showTransactionTypeDialog(Activity context){

        final CharSequence[] items = { "CASH WITHDRAWAL","CASH DEPOSIT","MINI STATEMENT", "PIN RESET", "CHANGE PIN", "CARD ACTIVATION","BALANCE ENQUIRY"};
        selectedOption = "";

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle("Please select one option");

        builder.setSingleChoiceItems(items, -1,(dialog,which) -> onTypeSelected(dialog,which));
        // Cash withdrawal and deposit need an amount; the other types ignore it.
        EditText amountInput = new EditText(context);
        // Assigns the layout id etAmount to the input created in code.
        amountInput.setId(R.id.etAmount);
        amountInput.setHint("Amount");
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(amountInput);
        // The amount goes on as text, and onTypeConfirmed decides whether to launch based on
        // selectedOption.
        builder.setPositiveButton("OK",(dialog,which) -> onTypeConfirmed(context,dialog,which,amountInput.getText().toString()));
        builder.setNegativeButton("Cancel",(dialog,which) -> onCancelClicked(dialog,which));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps the tapped row index to a two-letter code, so the case order must follow the items
     * array in showTransactionTypeDialog. For example, tapping "MINI STATEMENT" (index 2) stores
     * "MS". An index outside 0 to 6 leaves the field unchanged.
     */
    private static void onTypeSelected(DialogInterface dialog,int which){

        switch (which) {
            case 0:
                selectedOption = "CW";
                break;
            case 1:
                selectedOption = "CD";
                break;
            case 2:
                selectedOption = "MS";
                break;
            case 3:
                selectedOption = "PR";
                break;
            case 4:
                selectedOption = "CP";
                break;
            case 5:
                selectedOption = "CA";
                break;
            case 6:
                selectedOption = "BE";
                break;
        }
    }

    /**
     * Dismisses and starts the micro ATM SDK only once some code has been stored. Otherwise it
     * shows a toast asking for a selection.
     */
    private static void onTypeConfirmed(Activity context, DialogInterface dialog,int which,String amount) {

        // A non-empty selectedOption is the only check made; the amount is not checked here.
        if(selectedOption.length() > 0){
            dialog.dismiss();
            openMicroAtm(context, amount);
        }
        else{
            Toast.makeText(context,"One value must be selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the micro ATM SDK for the chosen code, for a result with MICRO_ATM_REQUEST. The host
     * activity passes its onActivityResult on to showMicroAtmResult.
     */
    private static void openMicroAtm(Activity context, String amount) {

        // Reads the user id and mobile stored under the keys that saveLoginData writes, so the
        // user must have logged in first.
        String userId = PreferenceUtils.getPreference(context, PreferenceUtils.KEY_USER_ID);
        // The id is inserted without quotes, so for a numeric id such as 42 the cached text is
        // {"merchantDataId":42}. It is written before the intent is started.
        new AppDataCache(context).prefs.putString("MERCHANT_DATA", "{\"merchantDataId\":" + userId + "}");
        Intent intent = new Intent(context, VendorVerifyActivity.class);
        // The same stored user id is sent as both the super-merchant and the merchant user id.
        intent.putExtra("SUPER_MERCHANTID", userId);
        intent.putExtra("MERCHANT_USERID", userId);
        intent.putExtra("MOBILE_NUMBER", PreferenceUtils.getPreference(context, PreferenceUtils.KEY_MOBILE));
        intent.putExtra("AMOUNT", amount);
        // TYPE is worked out from selectedOption at launch time; see getMicroAtmType.
        intent.putExtra("TYPE", getMicroAtmType(selectedOption));
        context.startActivityForResult(intent, MICRO_ATM_REQUEST);
    }

    /**
     * The SDK's TYPE for a code of showTransactionTypeDialog. PR is PIN reset (the SDK's 10).
     */
    private static int getMicroAtmType(String code) {

        // Looks up each known code. "CW" has no case of its own, so cash withdrawal, like any
        // other unlisted code, gets the default value 2.
        switch (code) {
            case "CD":
                return 3;
            case "BE":
                return 4;
            case "MS":
                return 7;
            case "CP":
                return 8;
            case "CA":
                return 9;
            case "PR":
                return 10;
            default:
                return 2;
        }
    }

    /**
     * Shows the micro ATM result: the message, and the RRN and balance when the transaction went
     * through. Other request codes are left to the caller.
     */
    public static void showMicroAtmResult(Activity context, int requestCode, Intent data) {

        // Results for other request codes, or a result with no data, show nothing, so the host can
        // call this for every result it receives.
        if(requestCode != MICRO_ATM_REQUEST || data == null) {
            return;
        }
        String message = data.getStringExtra("MESSAGE");
        // TRANS_STATUS defaults to false, so a result without that flag shows only the message.
        // For example, message "Done", RRN "123" and balance "500" show "Done\nRRN: 123\nBalance:
        // 500".
        if(data.getBooleanExtra("TRANS_STATUS", false)) {
            message = message + "\nRRN: " + data.getStringExtra("RRN") + "\nBalance: " + data.getStringExtra("BALANCE_AMOUNT");
        }
        new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle("Micro ATM")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> onDismissClicked(dialog, which))
                .show();
    }

    /**
     * Index 0 stores "GQ" and index 1 stores "SR", in the order of the items array in
     * showQrOptionsDialog.
     */
    private static void onQrOptionSelected(DialogInterface dialog,int which){

        switch (which) {
            case 0:
                selectedOption = "GQ";
                break;
            case 1:
                selectedOption = "SR";
                break;
        }
    }

    /**
     * Dismisses when a code is stored, or shows a toast; the chosen code stays in selectedOption
     * after the dialog closes.
     */
    private static void onQrOptionConfirmed(Activity context, DialogInterface dialog,int which) {

        if(selectedOption.length() > 0){
            dialog.dismiss();
        }
        else{
            Toast.makeText(context,"One value must be selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only dismisses; selectedOption keeps any code already stored.
     */
    private static void onDismissClicked(DialogInterface dialog,int which) {

        dialog.dismiss();
    }

    /**
     * Used by the Cancel button of the transaction type dialog; like onDismissClicked, it leaves
     * selectedOption as it is.
     */
    private static void onCancelClicked(DialogInterface dialog,int which) {

        dialog.dismiss();
    }

    // Only these operators are shown in the top providers list
    private static boolean isSupportedProvider(String providerName) {
        // The match is exact and case-sensitive, so the mixed casing of the listed names matters:
        // "AIRTEL" or "idea" would return false.
        switch (providerName) {
            case "VODAFONE":
            case "JIORECH":
            case "BSNL":
            case "Idea":
            case "BSNL SPECIAL":
            case "Airtel":
                return true;
            default:
                return false;
        }
    }

    /**
     * Replaces AppState.invoiceItems with a new list, dropping any earlier invoice, and adds the
     * rows in display order. getClosingAmount and getShowAmount must hold numeric text for
     * Double.valueOf; otherwise the exception leaves the new list with only the rows added before
     * it.
     */
    public static void buildTransactionInvoice(TransactionDetail model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        // Appending the id to an empty string turns it into the text the row holds.
        AppState.invoiceItems.add(new KeyValueItem("Id", ""+model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txnid", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Bank", model.getBank()));
        AppState.invoiceItems.add(new KeyValueItem("Ref NO", model.getRefNo()));
        AppState.invoiceItems.add(new KeyValueItem("Opening Balance", CommonUtils.formatAmount(context, model.getBalance())));
        AppState.invoiceItems.add(new KeyValueItem("Closing Balance", CommonUtils.formatAmount(context, Double.valueOf(model.getClosingAmount()))));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, Double.valueOf(model.getShowAmount()))));
        AppState.invoiceItems.add(new KeyValueItem("ST Type", model.getRType()));
        AppState.invoiceItems.add(new KeyValueItem("Tran Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("AEPS Type", model.getAepsType()));
        AppState.invoiceItems.add(new KeyValueItem("Product", model.getProduct()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * Fills the shared invoice rows for a payout record. Amount is the only formatted value; the
     * other rows take the model's strings as they are.
     */
    public static void buildBeneficiaryInvoice(PayoutRecord model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Account", model.getAccount()));
        AppState.invoiceItems.add(new KeyValueItem("Bank", model.getBank()));
        AppState.invoiceItems.add(new KeyValueItem("IFSC", model.getIfsc()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Type", model.getType()));
        AppState.invoiceItems.add(new KeyValueItem("Request Type", model.getRequestType()));
        AppState.invoiceItems.add(new KeyValueItem("Pay Type", model.getPayType()));
        AppState.invoiceItems.add(new KeyValueItem("Payout Id", model.getPayoutId()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * The row labelled Bcid takes its value from getAadhar. getBalance must hold numeric text,
     * because Double.valueOf parses it.
     */
    public static void buildAepsInvoice(TransactionRecord model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txnid", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Terminal Id", model.getTerminalId()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Bcid", model.getAadhar()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Commission", CommonUtils.formatAmount(context, model.getCharge())));
        AppState.invoiceItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(context, Double.valueOf(model.getBalance()))));
        AppState.invoiceItems.add(new KeyValueItem("Type", model.getType()));
        AppState.invoiceItems.add(new KeyValueItem("Trans Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * Fills the rows for a provider transaction, formatting amount, commission, balance and profit
     * with CommonUtils.formatAmount.
     */
    public static void buildDmrInvoice(ProviderTransaction model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txn Id", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Ref No", model.getRefNo()));
        AppState.invoiceItems.add(new KeyValueItem("Number", model.getNumber()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Commission", CommonUtils.formatAmount(context, model.getCharge())));
        AppState.invoiceItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(context, model.getBalance())));
        AppState.invoiceItems.add(new KeyValueItem("Profit", CommonUtils.formatAmount(context, model.getProfit())));
        AppState.invoiceItems.add(new KeyValueItem("R Type", model.getRType()));
        AppState.invoiceItems.add(new KeyValueItem("Via", model.getVia()));
        AppState.invoiceItems.add(new KeyValueItem("Trans Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("Product", model.getProduct()));
        AppState.invoiceItems.add(new KeyValueItem("Provider Name", model.getProviderName()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * The Bank row is filled from getOption3, and the balance text must be numeric for
     * Double.valueOf.
     */
    public static void buildChargeInvoice(CommissionRecord model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txn Id", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Ref No", model.getRefNo()));
        AppState.invoiceItems.add(new KeyValueItem("Number", model.getNumber()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Charge", CommonUtils.formatAmount(context, model.getCharge())));
        AppState.invoiceItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(context, Double.valueOf(model.getBalance()))));
        AppState.invoiceItems.add(new KeyValueItem("Profit", CommonUtils.formatAmount(context, model.getProfit())));
        AppState.invoiceItems.add(new KeyValueItem("GST", CommonUtils.formatAmount(context, model.getGst())));
        AppState.invoiceItems.add(new KeyValueItem("TDS", CommonUtils.formatAmount(context, model.getTds())));
        AppState.invoiceItems.add(new KeyValueItem("Description", model.getDescription()));
        AppState.invoiceItems.add(new KeyValueItem("Via", model.getVia()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Trans Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("Bank", model.getOption3()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * Fills the rows for an AEPS transaction, formatting amount, charge and balance; the other
     * rows copy the model's values.
     */
    public static void buildApiInvoice(AepsTransaction model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txn Id", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Api Id", model.getApiId()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Charge", CommonUtils.formatAmount(context, model.getCharge())));
        AppState.invoiceItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(context, model.getBalance())));
        AppState.invoiceItems.add(new KeyValueItem("Type", model.getType()));
        AppState.invoiceItems.add(new KeyValueItem("R Type", model.getRType()));
        AppState.invoiceItems.add(new KeyValueItem("Transaction Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("Aeps Type", model.getAepsType()));
        AppState.invoiceItems.add(new KeyValueItem("Via", model.getVia()));
        AppState.invoiceItems.add(new KeyValueItem("Provider Id", model.getProviderId()));
        AppState.invoiceItems.add(new KeyValueItem("Product", model.getProduct()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * Fills the rows for a detailed transaction, formatting amount, charge, balance and profit.
     */
    public static void buildReportInvoice(DetailedTransaction model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txn Id", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Number", model.getNumber()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Charge", CommonUtils.formatAmount(context, model.getCharge())));
        AppState.invoiceItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(context, model.getBalance())));
        AppState.invoiceItems.add(new KeyValueItem("Profit", CommonUtils.formatAmount(context, model.getProfit())));
        AppState.invoiceItems.add(new KeyValueItem("Description", model.getDescription()));
        AppState.invoiceItems.add(new KeyValueItem("Trans Type", model.getTransType()));
        AppState.invoiceItems.add(new KeyValueItem("Date", model.getCreatedAt()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * getType must not be null, because toUpperCase is called on it; a type of "fund", for
     * example, is shown as "FUND".
     */
    public static void buildFundInvoice(FundPayment model, Context context) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Type", model.getType().toUpperCase()));
        AppState.invoiceItems.add(new KeyValueItem("Fundbank ID", model.getFundBankId()));
        AppState.invoiceItems.add(new KeyValueItem("Pay Mode", model.getPayMode()));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, model.getAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Actual Amount", CommonUtils.formatAmount(context, model.getActualAmount())));
        AppState.invoiceItems.add(new KeyValueItem("Ref Number", model.getRefNo()));
        AppState.invoiceItems.add(new KeyValueItem("Pay Data", model.getPayDate()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }

    /**
     * The opening balance comes from the model, while the closing balance and amount are supplied
     * by the caller, so the caller must work them out before building the rows.
     */
    public static void buildPayoutInvoice(AccountStatement model, Context context, double closing, double amount) {
        AppState.invoiceItems = new ArrayList<>();
        AppState.invoiceItems.add(new KeyValueItem("Id", model.getId()));
        AppState.invoiceItems.add(new KeyValueItem("Txnid", model.getTxnId()));
        AppState.invoiceItems.add(new KeyValueItem("Mobile", model.getMobile()));
        AppState.invoiceItems.add(new KeyValueItem("Number", model.getNumber()));
        AppState.invoiceItems.add(new KeyValueItem("Provider ID", model.getProviderId()));
        AppState.invoiceItems.add(new KeyValueItem("Opening Balance", CommonUtils.formatAmount(context, model.getBalance())));
        AppState.invoiceItems.add(new KeyValueItem("Closing Balance", CommonUtils.formatAmount(context, closing)));
        AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(context, amount)));
        AppState.invoiceItems.add(new KeyValueItem("ST Type", model.getRType()));
        AppState.invoiceItems.add(new KeyValueItem("Product", model.getProduct()));
        AppState.invoiceItems.add(new KeyValueItem("Status", model.getStatus()));
    }
}
