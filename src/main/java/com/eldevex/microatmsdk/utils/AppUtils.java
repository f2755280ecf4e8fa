/*
 * Static helpers for the SDK. Server responses become objects through one shared Gson, either
 * streamed or first gunzipped into a string, and a parse failure becomes an SdkException with the
 * raw error text left in SdkState.errorMessage. UI helpers show toasts, dialogs and the keyboard,
 * and keep one static ProgressDialog slot that the showProgress methods replace and
 * dismissProgress closes. recordApiCall and isCachedDateToday work as a pair through AppDataCache
 * to tell whether a keyed action already ran today. The rest are stateless conversions for hex,
 * MD5, dates, amounts and screen density.
 */
package com.eldevex.microatmsdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.eldevex.microatmsdk.R;
import com.eldevex.microatmsdk.custom.ConfirmDialog;
import com.eldevex.microatmsdk.custom.MessageDialog;
import com.eldevex.microatmsdk.datacache.AppDataCache;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

public class AppUtils {
    /**
     * Read only by showWaitMessage, which retitles it when non-null.
     */
    private static cn.pedant.SweetAlert.SweetAlertDialog alertDialog;
    /**
     * Single slot for the tracked progress dialog; each showProgress call dismisses the current
     * one before storing a new one, so at most one is tracked.
     */
    private static ProgressDialog progressDialog = null;
    private static Gson gson = new Gson();

    // Logging is disabled; these methods are no-ops.
    public static void logDebug(String message) {
    }

    public static void logVerbose(String message) {
    }

    public static void logException(Exception ex) {
    }

    public static void logError(String message) {
    }

    public static void logWarning(String message) {
    }

    /**
     * Any parse failure becomes an SdkException with localized messages, and the exception text is
     * stored in SdkState.errorMessage. The stream is not closed here. An empty stream yields null
     * from Gson rather than an exception.
     */
    public static Object parseJson(InputStream inputStream, Class<?> cls, Context context) throws SdkException {
        Object obj = null;
        try {
            // Without a charset the reader decodes with the platform default, which is UTF-8 on
            // Android.
            InputStreamReader reader = new InputStreamReader(inputStream);
            logDebug("Parsing Method");
            obj = gson.fromJson(reader, cls);
        } catch (Exception e) {
            logDebug(e.toString());
            logDebug("exception :" + e.toString());
            SdkState.errorMessage = e.toString();
            throw new SdkException(context.getString(R.string.parse_display_msg), context.getString(R.string.parse_detailed_msg));
        }
        return obj;
    }

    /**
     * Alias of parseJson, with the same localized error handling.
     */
    public static Object parseResponse(InputStream inputStream, Class<?> cls, Context context) throws SdkException {
        return parseJson(inputStream, cls, context);
    }

    /**
     * Unlike parseJson, failures carry the fixed AppConstants parse code and description, so no
     * Context is needed. With isGzipped the whole body is inflated and read into memory as UTF-8
     * before Gson sees it; otherwise Gson reads the stream directly.
     */
    public static Object parseJsonMaybeGzipped(InputStream inputStream, Class<?> cls, boolean isGzipped) throws SdkException {
        Object obj = null;
        try {
            if (isGzipped) {
                InputStream stream = new BufferedInputStream(new GZIPInputStream(inputStream));
                logDebug("Gzipped");
                String unzipped = IOUtils.toString(stream, "UTF-8");
                // Removes C0 controls, including tab and newline. Characters from U+0080 to
                // U+00FF, such as a decoded 'é', are kept.
                unzipped = unzipped.replaceAll("[\\x00-\\x1F]", "");
                // Only the gzip branch closes the source stream, after the text is fully read; the
                // plain branch leaves closing to the caller.
                inputStream.close();
                obj = gson.fromJson(unzipped, cls);
            } else {
                InputStreamReader reader = new InputStreamReader(inputStream);
                obj = gson.fromJson(reader, cls);
            }
        } catch (Exception e) {
            SdkState.errorMessage = e.toString();
            throw new SdkException(AppConstants.parseErrorCode, AppConstants.parseErrorDescription);
        }
        return obj;
    }

    /**
     * Alias of parseJsonMaybeGzipped.
     */
    public static Object readResponse(InputStream inputStream, Class<?> cls, boolean isGzipped) throws SdkException {
        return parseJsonMaybeGzipped(inputStream, cls, isGzipped);
    }

    /**
     * Returns the current logcat buffer for all tags at verbose level, one newline per line. The
     * -d flag makes logcat dump and exit, so the loop ends at end of stream. An IOException
     * returns whatever was collected, possibly nothing, and the process is destroyed in every
     * case.
     */
    public static StringBuilder readLogcat() {
        StringBuilder log = new StringBuilder();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("logcat -d *:V");
            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()))) {

                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line + "\n");
                }
            }
        } catch (IOException e) {
            logError(String.valueOf(e));
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return log;
    }

    /**
     * Can be called off the UI thread because the title change is posted with runOnUiThread; does
     * nothing when no dialog is held.
     */
    public static void showWaitMessage(Activity act, String message) {
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (alertDialog != null) {
                    alertDialog.setTitleText(message);
                }
            }

        });
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns upper-case hex, two digits per byte; null or empty input gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        String tmpHexString = "";
        if (bytes == null) {
            return tmpHexString;
        }
        for (byte tmpByte : bytes) {
            // Integer.toHexString sign-extends negative bytes, so (byte)0xAB gives ffffffab and
            // only the last two digits are kept; values under 16 give one digit, so 0x0A gives a
            // and is padded to 0A.
            String byteHex = Integer.toHexString(tmpByte);
            int byteHexLen = byteHex.length();
            if (byteHexLen > 2) {
                byteHex = byteHex.substring(byteHexLen - 2);
                byteHex = byteHex.toUpperCase();
            } else if (byteHexLen == 1) {
                byteHex = "0" + byteHex.toUpperCase();
            } else {
                byteHex = byteHex.toUpperCase();
            }

            tmpHexString += byteHex;
        }

        return tmpHexString;
    }

    public static void showMessageDialog(Activity activity, String message, boolean isCancelAble) {
        MessageDialog messageDialog = new MessageDialog(activity, message, isCancelAble);
        messageDialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        messageDialog.show();
    }

    /**
     * The message and both flags go to ConfirmDialog unchanged, under the standard alert title.
     */
    public static void showConfirmDialog(Activity activity, String message, boolean isFile, boolean isCancelable) {
        ConfirmDialog cdd = new ConfirmDialog(activity, message, isFile, isCancelable);
        cdd.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        cdd.show();
    }

    /**
     * Posts to the main looper, so unlike showLongToast this works from a thread that has no
     * Looper.
     */
    public static void showShortToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * A ConfirmDialog with isFile set and cancelling turned off.
     */
    public static void showSuccessDialog(Activity activity, String message) {
        ConfirmDialog dialog = new ConfirmDialog(activity, message, true, false);
        dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        dialog.show();
    }

    /**
     * Stores today's date as yyyy-MM-dd, in the default time zone, under apiName in AppDataCache;
     * isCachedDateToday reads that key back to tell whether the call already happened today.
     */
    public static void recordApiCall(Context context, String apiName) {
        logDebug("updateTimeStamp method called ");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String currentDate = dateFormat.format(date);
        logDebug("api called time  " + currentDate);
        AppDataCache cache = new AppDataCache(context);
        cache.store.put(apiName, currentDate);
    }

    /**
     * Appends data and a line separator to a file in the public DCIM directory, creating the file
     * first if it is absent. IO failures go only to logError, so the caller can't tell whether the
     * write happened.
     */
    public static void appendToDcimFile(String data, String fileName) {
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        File file = new File(path, fileName);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                AppUtils.logError(String.valueOf(e));
            }
        }
        try {
            // The true flag opens the file in append mode so earlier lines are kept;
            // try-with-resources flushes and closes the writer.
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(file, true))) {
                buf.append(data);
                buf.newLine();
            }
        } catch (IOException e) {
            AppUtils.logError(String.valueOf(e));
        }
    }

    /**
     * Checks only the GPS provider; network location being on does not count.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * True only when dateToCheck exactly equals today's date in yyyy-MM-dd form. Null or blank
     * input becomes the empty string, which never matches, so it returns false, as does any other
     * date format.
     */
    public static boolean isDateToday(Context context, String dateToCheck) {
        logDebug("checkIfAPICalledToday ");
        dateToCheck = isNotBlank(dateToCheck) ? dateToCheck : "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String currentDate = dateFormat.format(date);

        return dateToCheck.equals(currentDate);
    }

    public static boolean isDateValid(Context context, String dateToCheck) {
        return isDateToday(context, dateToCheck);
    }

    /**
     * Same comparison as isDateToday, applied to the value recordApiCall cached under key; a
     * missing key counts as not today.
     */
    public static boolean isCachedDateToday(Context context, String key) {
        AppDataCache cache = new AppDataCache(context);
        String dateToCheck = cache.store.get(key);
        dateToCheck = isNotBlank(dateToCheck) ? dateToCheck : "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String currentDate = dateFormat.format(date);

        return dateToCheck.equals(currentDate);
    }

    /**
     * Ends the activity as a failed transaction, because TRANS_STATUS is always false. The result
     * code is RESULT_OK when message is non-blank and RESULT_CANCELED otherwise, and the message
     * extra is attached in both cases.
     */
    public static void finishWithResult(Activity activity, String message) {
        logDebug("closeError");
        Intent data = new Intent();
        data.putExtra("TRANS_STATUS", false);
        logDebug("TRANS_STATUS : " + String.valueOf(false));
        data.putExtra("MESSAGE", message);
        logDebug("MESSAGE : " + String.valueOf(message));
        if (isNotBlank(message)) {
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(Activity.RESULT_CANCELED, data);
        }
        // Clears the shared response so nothing from this transaction stays in SdkState after the
        // activity ends.
        SdkState.responseData = null;
        activity.finish();
    }

    public static boolean isNotEmpty(ArrayList<?> arrayList) {
        return arrayList != null && arrayList.size() > 0;
    }

    /**
     * Whitespace-only strings count as blank: three spaces trim to length 0 and give false.
     */
    public static boolean isNotBlank(String field) {
        return field != null && field.trim().length() > 0;
    }

    /**
     * Pixels are dpValue times densityDpi / 160; at 480 dpi the factor is 3, so 16 dp gives 48 px.
     */
    public static Float dpToPixels(float dpValue, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenDensity = metrics.densityDpi;
        float density = screenDensity / 160f;

        return dpValue * density;
    }

    /**
     * Does nothing when no dialog was shown or it is already hidden; the slot keeps the old
     * reference.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager keyboard = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Parses both strings as dd-MM-yyyy and returns true when s1 falls on the same day as s2 or
     * earlier; a ParseException gives false.
     */
    public static boolean isDateOnOrBefore(String s1, String s2) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing.
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = sdf.parse(s1);
            Date date2 = sdf.parse(s2);
            if (date1.after(date2)) {
                return false;
            }
            if (date1.before(date2) || date1.equals(date2)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException pex) {
            AppUtils.logError(String.valueOf(pex));
            return false;
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Inverse of bytesToHex: each pair of hex digits becomes one byte, so FF gives 255, which
     * casts to -1. Odd length returns null, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        if ((len % 2) != 0) {
            return null;
        }
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i = i + 2) {
            int num = Integer.parseInt(hexString.substring(i, i + 2), 16);
            bytes[i / 2] = (byte) num;
        }
        return bytes;
    }

    /**
     * Always two decimal places, using the default locale's symbols and DecimalFormat's default
     * HALF_EVEN rounding; 5 formats as 5.00.
     */
    public static String formatAmount(double rupees) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##0.00");
        return formatter.format(rupees);
    }

    /**
     * No grouping and no required integer digit: 12.5 gives 12.50, but 0.5 gives .50 without a
     * leading zero.
     */
    public static String formatDecimal(double decimal) {
        DecimalFormat formatter = new DecimalFormat("#####.00");
        return formatter.format(decimal);
    }

    /**
     * Uses the default locale and time zone; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(Date date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String currentTimeMillisString() {
        return System.currentTimeMillis() + "";
    }

    /**
     * Turns a dd/MM/yyyy date into an unpadded day, the abbreviated month name in the default
     * locale, an apostrophe and a two-digit year. Input that does not parse returns an empty
     * string.
     */
    public static String formatDateString(String dateStr) {
        String format = "";
        DateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");

        Date date;
        try {
            date = df1.parse(dateStr);
            if (date != null) {
                // Two single quotes in a SimpleDateFormat pattern print one literal apostrophe.
                SimpleDateFormat formatter = new SimpleDateFormat("d MMM ''yy");
                format = formatter.format(date);
            }
        } catch (ParseException e) {
            logError(e.toString());
        }

        return format;
    }

    /**
     * Returns the MD5 of s as 32 upper-case hex digits, or null if MD5 is unavailable; the bytes
     * come from the platform default charset.
     */
    public static String md5(String s) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes());
            byte[] hashBytes = digest.digest();
            // Signum 1 keeps the value positive, but toString(16) drops leading zeros, so a digest
            // starting with 0x00 comes out shorter than 32 digits; the loop pads it back.
            String hash = new BigInteger(1, hashBytes).toString(16);
            while (hash.length() < 32) {
                hash = "0" + hash;
            }
            return hash.toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            AppUtils.logException(e);
        }
        return null;
    }

    /**
     * Replaces any tracked dialog with a non-cancelable one that shows message in black, and
     * returns it; dismissProgress later closes it through the static slot.
     */
    public static ProgressDialog showProgressWithMessage(Context context, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(context, R.style.StyledDialog);

        SpannableString spanString = new SpannableString(message);
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);

        progressDialog.setMessage(spanString);
        progressDialog.setCancelable(false);

        progressDialog.show();
        return progressDialog;
    }

    /**
     * Same as showProgressWithMessage, but with a fixed loading message.
     */
    public static ProgressDialog showProgress(Context context) {
        dismissProgress();
        progressDialog = new ProgressDialog(context, R.style.StyledDialog);

        SpannableString spanString = new SpannableString("Loading. Please wait...");
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);

        progressDialog.setMessage(spanString);
        progressDialog.setCancelable(false);

        progressDialog.show();
        return progressDialog;
    }

    /**
     * Returns the Wi-Fi MAC address reported by WifiManager, or an empty string when it is null.
     */
    public static String getDeviceId(Context context) {

        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String deviceId = manager.getConnectionInfo().getMacAddress();
        if (deviceId == null) {
            deviceId = "";
        }
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * Returns a fixed string rather than reading the installed package.
     */
    public static String getAppVersionCode(Context context) {
        String versionCode = "3.2";
        logDebug("Version Code : " + versionCode);
        return versionCode;

    }

    public static String getAppVersionName(Context context) {
        String appVersion = "1.0";
        logDebug("Version Name : " + appVersion);

        return appVersion;
    }

    /**
     * True only when AppDataCache holds GZIP_ENABLED set to TRUE in any letter case; a missing,
     * blank or other value gives false.
     */
    public static boolean isGzipEnabled(Context context) {
        boolean isGzipEnabled = false;
        AppDataCache cache = new AppDataCache(context);
        String cachedDecision = cache.store.get("GZIP_ENABLED");
        if (AppUtils.isNotBlank(cachedDecision) && cachedDecision.equalsIgnoreCase("TRUE")) {
            isGzipEnabled = true;
        }
        return isGzipEnabled;
    }

    /**
     * Alias of isGzipEnabled.
     */
    public static boolean isGzip(Context context) {
        return isGzipEnabled(context);
    }

}
