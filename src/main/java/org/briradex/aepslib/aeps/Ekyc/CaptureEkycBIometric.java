/*
 * Drives one e-KYC biometric capture. It picks an external RD service app for the fingerprint
 * reader, launches it for a result, parses the returned PID data and posts it with the caller's
 * intent extras to a backend, then shows the server's answer in a dialog. The submit button reads
 * a numeric service setting and calls one launcher, while requestUsbPermission instead picks a
 * launcher from the USB manufacturer name. Each launcher either starts the service app with the
 * pidOptions extra or, if the package is absent, offers its store page. Results come back through
 * onActivityResult, keyed by request code; the launchMorphoService path first asks for device info
 * and stores it in deviceInfo before starting its capture.
 */
package org.briradex.aepslib.aeps.Ekyc;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Iterator;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.apiService.Body.GetAepsEkybiometric;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.StatusListResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the capture state for a single screen. pidOptions and the caller's extras are read once,
 * and manufacturerName and deviceInfo are filled by earlier steps and read by later ones.
 * parentLayout anchors every error message, so onCreate must run before any launcher or result
 * handler touches it.
 */
public class CaptureEkycBIometric extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct, because a shared value would route one service's result to another service's
     * parser.
     */
    private static final int REQUEST_MORPHO_INFO = 1;
    private static final int REQUEST_MORPHO_CAPTURE = 2;
    private static final int REQUEST_MANTRA_CAPTURE = 3;
    private static final int REQUEST_SECUGEN_CAPTURE = 4;
    private static final int REQUEST_TATVIK_CAPTURE = 5;
    private static final int REQUEST_STARTEK_CAPTURE = 6;
    private static final int REQUEST_EVOLUTE_CAPTURE = 7;

    /**
     * The same custom action is used for the PendingIntent handed to UsbManager.requestPermission
     * and for the receiver's IntentFilter, so both uses must keep this exact string.
     */
    private static final String ACTION_USB_PERMISSION = "org.briradex.aeps.USB_PERMISSION";
    /**
     * A field initializer runs during construction, so this holds the activity itself. It serves
     * as the Context for package checks, dialogs, Glide and the dashboard intent.
     */
    private Context context = this;
    PendingIntent permissionIntent;
    UsbManager usbManager;
    UsbDevice usbDevice;
    private View crossButton;
    RelativeLayout parentLayout;
    LinearLayout submitLayout;
    private ImageView logoView;
    /**
     * Read from the icipiddata extra in onCreate and forwarded unchanged as the PID_OPTIONS extra
     * of every capture intent. It stays null if the caller did not supply that extra.
     */
    String pidOptions;
    /**
     * Set only by the REQUEST_MORPHO_INFO result and passed to parseMorphoCapture, so that capture
     * result relies on the info step having run first in the same activity instance.
     */
    private AepsFieldSet deviceInfo;

    /***********************************************************************************************************************
     *      Broadcast Receiver for notifying whether user has allowed to use USB device connected to smart phone or not     *
     */
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        // Registered in requestUsbPermission for ACTION_USB_PERMISSION; Android delivers the
        // user's answer to each requestPermission call here.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver is keyed to a custom string, so any intent with a different action is
            // ignored.
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver instance, not on the activity, so it only serialises
                // overlapping onReceive calls of this receiver.
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // EXTRA_PERMISSION_GRANTED defaults to false here, so a broadcast that lacks
                    // that extra is treated as a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    } else {
                        String deniedMessage = "permission denied for device " + device;
                    }
                }
            }
        }
    };


    /************************************************************************************************************************
     *                                       Engine 1: Launch Mantra RD Service                                             *
     ************************************************************************************************************************/
    private void launchMantraService() {
        //Mantra package
        String packageNam = "com.mantra.rdservice";
        // The package check comes first because starting an explicit component that is not
        // installed makes startActivityForResult throw ActivityNotFoundException.
        if (UiHelper.isPackageInstalled(packageNam, context.getPackageManager())) {
            Intent intent = new Intent();
            // An explicit component plus the capture action targets one activity inside the
            // service app, so no chooser appears. The result comes back under
            // REQUEST_MANTRA_CAPTURE.
            ComponentName comp = new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity");
            intent.setComponent(comp);
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            // Every launcher sends the same pidOptions string, which the service app reads as
            // PID_OPTIONS.
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_MANTRA_CAPTURE);
        } else {
            //Show Alert Dialog to Download RD Service from Play Store
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            // OK opens the service's store page with ACTION_VIEW. Cancel only dismisses, which
            // leaves the user on this screen with nothing launched.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Wrapped because ACTION_VIEW throws when no app on the device handles the
                    // link. The failure is then reported on parentLayout instead of ending the
                    // activity.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_MESSAGE_TYPE);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

    }


    /************************************************************************************************************************
     *      Engine 2: launch Morpho RD Service                                                                              *
     ************************************************************************************************************************/


    private void launchMorphoService() {
        // Unlike the other launchers, this one does not capture directly. It first requests device
        // info and lets onActivityResult decide whether to start the capture.
        String packageNam = "com.scl.rdservice";
        if (UiHelper.isPackageInstalled(packageNam, context.getPackageManager())) {
            // The implicit INFO action is limited by setPackage, so it can only resolve inside
            // that one service package. Its result returns under REQUEST_MORPHO_INFO.
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, REQUEST_MORPHO_INFO);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_MESSAGE_TYPE);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Second step of the info-first path, called from onActivityResult only after the info
     * result's first value equals 919. It sends the capture action with pidOptions to a fixed
     * activity and returns under REQUEST_MORPHO_CAPTURE.
     */
    private void startMorphoCapture() {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity");
        intent.setComponent(comp);
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, REQUEST_MORPHO_CAPTURE);
    }

    /***********************************************************************************************************************
     *                               Engine 3: launch SecuGen RD Service                                                    *
     ***********************************************************************************************************************/


    private void launchSecugenService() {
        // Same install check, explicit component and store fallback as launchMantraService, with
        // its own package and REQUEST_SECUGEN_CAPTURE. It is reached from
        // selectServiceFromSettings with value 4.
        String packageNam = "com.secugen.rdservice";
        if (UiHelper.isPackageInstalled(packageNam, context.getPackageManager())) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture");
            intent.setComponent(comp);
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_SECUGEN_CAPTURE);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_MESSAGE_TYPE);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

    }
    /*********************************************************************************************************************
     *                               Engine 4: launch Tatvik RD Service                                                   *
     ********************************************************************************************************************/


    private void launchTatvikService() {
        // Same pattern again, with its own package and component; results return under
        // REQUEST_TATVIK_CAPTURE. It is reached from one manufacturer string or from settings
        // value 2.
        String packageName = "com.tatvik.bio.tmf20";
        if (UiHelper.isPackageInstalled(packageName, context.getPackageManager())) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity");
            intent.setComponent(comp);
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_TATVIK_CAPTURE);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_MESSAGE_TYPE);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Starts empty and is overwritten by requestUsbPermission. Because it is a field, a value from
     * an earlier scan persists into later calls of selectCaptureService.
     */
    private String manufacturerName = "";

    /***********************************************************************************************************************************************************
     *                          Play Module : Fetch List of Devices connected to device using USB port                                                      *
     ***********************************************************************************************************************************************************/

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void requestUsbPermission() {
        //USB Manager for fetching device number
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        //Registering the Broadcast Receiver to notify the system about access to  smart phone USB
        permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        // Registering here pairs the receiver with the PendingIntent built just above, before any
        // permission request is sent.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(usbPermissionReceiver, filter);
        // Get list of Bio Devices that are be connected to device
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        // Get iterator
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        // Every attached USB device gets a permission request, but manufacturerName is overwritten
        // on each pass. With two devices, the last one iterated decides the service; with none,
        // the field keeps its previous value, which is initially empty.
        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            //Request the usb device connected to smart phone
            usbManager.requestPermission(usbDevice, permissionIntent);
            // getManufacturerName can return null, which the check below routes to the settings
            // path.
            manufacturerName = usbDevice.getManufacturerName();
        }
        // Either branch launches a service right away and does not wait for the permission answer
        // from the receiver. A non-empty name goes to selectCaptureService; null or empty falls
        // back to the stored setting.
        if (manufacturerName != null && !manufacturerName.isEmpty())
            selectCaptureService();
        else
            selectServiceFromSettings();
    }


    /**********************************************************************************************************************************************************
     *                                  Async API for submitting e-KYC biometric data to Server after Bio Captured & parsed                                   *
     ********************************************************************************************************************************************************/

    private void submitEkycBiometric(Dialog dialog, AepsFieldSet aepsFieldSet) {
        // Builds the request body from three sources: intent extras from the caller, the BC id in
        // the TransactionData singleton, and the parsed PID fields.
        GetAepsEkybiometric getAepsEkybiometric = new GetAepsEkybiometric();
        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // value. The same holds for the other extras and for the BC id below.
        getAepsEkybiometric.setAadhar(getIntent().getStringExtra("AaddharNumber") + "");
        getAepsEkybiometric.setBcid(TransactionData.getInstance().getBcId() + "");
        // Each setter reads a fixed positional getter of AepsFieldSet. The positions that
        // RdServiceHelper's parsers fill must therefore match this mapping for every device type.
        getAepsEkybiometric.setCi(aepsFieldSet.getValueFourteen());
        getAepsEkybiometric.setDc(aepsFieldSet.getValueFour());
        getAepsEkybiometric.setDevicesrno(aepsFieldSet.getValueTen());
        getAepsEkybiometric.setDpid(aepsFieldSet.getValueFive());
        getAepsEkybiometric.setEncodeFPTxnId(getIntent().getStringExtra("Encodefptxnid") + "");
        getAepsEkybiometric.setHmac(aepsFieldSet.getValueThirteen());
        getAepsEkybiometric.setMc(aepsFieldSet.getValueSix());
        getAepsEkybiometric.setMi(aepsFieldSet.getValueSeven());
        getAepsEkybiometric.setNmPoints(aepsFieldSet.getValueSixteen());
        getAepsEkybiometric.setRdsid(aepsFieldSet.getValueEight());
        getAepsEkybiometric.setRdver(aepsFieldSet.getValueNine());
        getAepsEkybiometric.setSkey(aepsFieldSet.getValueFifteen());
        // A constant 1 is sent for every request, whichever service captured the data.
        getAepsEkybiometric.setfType("1");
        getAepsEkybiometric.setPrimaryKeyId(getIntent().getStringExtra("PrimaryKeyId") + "");
        getAepsEkybiometric.setPiddata(aepsFieldSet.getValueThree());

        // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
        // onFailure back on it, so the callbacks may touch the dialog and views directly.
        Call<StatusListResponse> call = api.ApiClient.getClient("https://uat.payments.example/aeps/").getIciciekycBiometric(getAepsEkybiometric);
        call.enqueue(new Callback<StatusListResponse>() {
            @Override
            public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
                // Dismissed first in both callbacks, so the progress dialog shown in
                // onActivityResult does not outlive the request.
                dialog.dismiss();

                // Only HTTP 200 is parsed. Any other code, including other 2xx values, shows the
                // generic server error.
                if (response.code() == 200) {
                    // The try catches a null body or a null status code, and also failures inside
                    // showResultDialog. In those cases nothing more is shown after the dialog is
                    // dismissed.
                    try {

                        // Both outcomes go to showResultDialog, which chooses success or failure
                        // styling from the status value itself.
                        if (response.body().getStatusCode().equals("000")) {
                            showResultDialog(response.body().getMessage(), response.body().getStatusCode());
                        } else {
                            showResultDialog(response.body().getMessage(), response.body().getStatusCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later"
                            , AppConstants.ERROR_MESSAGE_TYPE);
                }
            }

            @Override
            public void onFailure(Call<StatusListResponse> call, Throwable t) {
                // Network failures, and errors raised while making or processing the call, land
                // here with no retry; the user has to start the capture again.
                dialog.dismiss();

                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later."
                        , AppConstants.ERROR_MESSAGE_TYPE);
            }
        });


    }


    /*************************************************************************************************************************************
     *                                       select compatible RD Service according to manufacturer found                                 *                                                                                          *
     ************************************************************************************************************************************/

    private void selectCaptureService() {
        // Matches exact, case-sensitive manufacturer strings reported over USB. Two pairs of
        // different spellings share a launcher, and a name that is not listed gets an error
        // message instead of any fallback launcher.
        switch (manufacturerName) {
            case "MANTRA":
                launchMantraService();
                break;
            case "Morpho":
                launchMorphoService();
                break;
            case "TATVIK":
                launchTatvikService();
                break;
            case "SAGEM SA":
                launchMorphoService();
                break;
            case "Startek":
                launchStartekService();
                break;
            case "Startek Eng. Inc.":
                launchStartekService();
                break;
            case "EVOLUTE.EVOLUTE":
                launchEvoluteService();
                break;
            // An empty name shows the configured no-service message from AppConstants instead of
            // launching anything.
            case "":
                new UiHelper().showMessage(parentLayout, AppConstants.NO_SERVICE_MESSAGE
                        , AppConstants.ERROR_MESSAGE_TYPE);
                break;
            // Any manufacturer string not listed above lands here and shows the generic error.
            default:
                new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later."
                        , AppConstants.ERROR_MESSAGE_TYPE);
                break;
        }
    }

    /*************************************************************************************************************************************
     *                          select preferred RD Service given from settings in case of plain no Bio-Device is used                   *
    /******************************************************************************************************************************************/

    private void selectServiceFromSettings() {
        // The stored value must be a decimal integer string; anything else makes Integer.parseInt
        // throw NumberFormatException.
        String setting = AppConstants.getPreferenceValue(this, AppConstants.SERVICE_SETTING_KEY);
        // 50 matches no case below. With no saved setting, the default branch runs and nothing is
        // launched or shown.
        int serviceId = 50;
        if (setting != null && setting.length() > 0)
            serviceId = Integer.parseInt(setting);
        // Setting values map as follows: 0 to launchMantraService, 1 to launchMorphoService, 2 to
        // launchTatvikService, 3 to launchStartekService, 4 to launchSecugenService and 5 to
        // launchEvoluteService. The order of the cases has no effect.
        switch (serviceId) {
            case 0:
                launchMantraService();
                break;
            case 1:
                launchMorphoService();
                break;
            case 5:
                launchEvoluteService();
                break;
            case 3:
                launchStartekService();
                break;
            case 4:
                launchSecugenService();
                break;
            case 2:
                launchTatvikService();
                break;
            default:
                break;
        }
    }

    /**
     * Same install check and store fallback as the other launchers; the capture result returns
     * under REQUEST_EVOLUTE_CAPTURE. It is reached from one manufacturer string or from settings
     * value 5.
     */
    private void launchEvoluteService() {
        String packageName = "com.evolute.rdservice";
        if (UiHelper.isPackageInstalled(packageName, context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            ComponentName comp = new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity");
            intent.setComponent(comp);
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_EVOLUTE_CAPTURE);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Evolute RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_MESSAGE_TYPE);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Public, unlike the other launchers. It is reached from two manufacturer spellings or from
     * settings value 3, and its results return under REQUEST_STARTEK_CAPTURE.
     */
    public void launchStartekService() {
        String packagename = "com.acpl.registersdk";
        if (UiHelper.isPackageInstalled(packagename, context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            ComponentName comp = new ComponentName(packagename, "com.acpl.registersdk.MainActivity");
            intent.setComponent(comp);
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_STARTEK_CAPTURE);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Startek RD Service not found. Click OK to download now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk")));
                    } catch (Exception e) {
                        // In this launcher, a failure to open the store page is only printed, with
                        // no message shown on parentLayout.
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Shows the server outcome in a non-cancelable custom dialog. Status 000 gets success styling;
     * the OK button leaves for the dashboard on 000 or 001 and only closes the dialog otherwise.
     */
    public void showResultDialog(String reason, String status) {

        // Built on context, the activity, so the dialog belongs to this activity's window.
        Dialog resultDialog = new Dialog(context, AppResources.StyleRes.Base_Theme_AppCompat_Light_Dialog_Alert);
        resultDialog.setCancelable(false);
        // requestFeature must run before setContentView on the same window, otherwise Android
        // throws; that is why the no-title feature is requested first.
        resultDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        resultDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resultDialog.setContentView(LayoutInflater.from(context).inflate(AppResources.LayoutRes.change_pass_dialog2, null));
        // A transparent window background leaves only the inflated layout's own drawing visible.
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_success_message = resultDialog.findViewById(AppResources.IdRes.tv_success_message);
        ImageView iv_statusImage = resultDialog.findViewById(AppResources.IdRes.iv_statusImage);
        TextView tv_title = resultDialog.findViewById(AppResources.IdRes.tv_title);
        TextView btn_ok = resultDialog.findViewById(AppResources.IdRes.btn_verify);
        // The reason text is set here and again in each branch, so status decides only the icon
        // and the title.
        tv_success_message.setText(reason);
        // The comparison ignores case. Any status other than 000, including 001, gets the failed
        // icon and title.
        if (status.equalsIgnoreCase("000")) {
            iv_statusImage.setImageResource(AppResources.DrawableRes.hotel_booked_success);
            tv_title.setText("Success");
            tv_success_message.setText("" + reason);
        } else {
            iv_statusImage.setImageResource(AppResources.DrawableRes.icon_wrong);
            tv_title.setText("Failed");
            tv_success_message.setText("" + reason);

        }
        // The button is the only way to close the dialog, since it cannot be cancelled by back or
        // outside touches.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 001 is shown as failed but still returns to the dashboard, the same as
                // 000. Every other status keeps the user on this screen.
                if (status.equalsIgnoreCase("001") || status.equalsIgnoreCase("000")) {
                    resultDialog.dismiss();
                    Intent intent = new Intent(context, DashboardActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a DashboardActivity already in the task and
                    // removes the activities above it, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Passes fromReceipt as true to the dashboard together with the navigation.
                    intent.putExtra("fromReceipt", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    // finish follows startActivity so this screen leaves the back stack.
                    // overridePendingTransition right after it sets the slide animation for that
                    // switch.
                    finish();
                    overridePendingTransition(AppResources.AnimRes.slide_from_right, AppResources.AnimRes.slide_to_left);

                } else {
                    resultDialog.dismiss();
                }
            }
        });

        resultDialog.show();
    }


    /**
     * Routes each service's result by request code. A result other than RESULT_OK, or an unknown
     * code, is ignored with no message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {


            case REQUEST_MORPHO_INFO:
                // A cancelled or failed service activity falls through with no message.
                if (resultCode == RESULT_OK) {
                    // Parses the returned DEVICE_INFO into the deviceInfo field, which the later
                    // capture parse reuses.
                    deviceInfo = new RdServiceHelper().parseDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));
                    // Only a first value of 919, compared ignoring case, moves on to
                    // startMorphoCapture. Any other value stops here, and this method shows
                    // nothing.
                    if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                        startMorphoCapture();
                    }
                }
                break;
            case REQUEST_MORPHO_CAPTURE:
                if (resultCode == RESULT_OK) {

                    // This parser alone also receives deviceInfo from the info step.
                    AepsFieldSet capture = new RdServiceHelper().parseMorphoCapture(parentLayout, data.getStringExtra("PID_DATA"), deviceInfo);
                    // A first value of 0 is the only one that submits. Any other value takes the
                    // error path, based on the version installed for this service's package.
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        // The progress dialog is created here and handed to submitEkycBiometric,
                        // whose callbacks dismiss it.
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        // An empty installed version leads to an error message, while a non-empty
                        // one is passed to updateRdService.
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.scl.rdservice");
                        if (current_version.equalsIgnoreCase("")) {
                            // The message joins the first value, a separator with the service
                            // label, the second value, and the installed version fetched again
                            // (empty on this branch). For example, a first value of 7 and a second
                            // value of X give 7, then the separator and label, then X.
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Morpho " + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.scl.rdservice")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {
                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.scl.rdservice"));
                        }
                    }
                }

                break;
            // Same check, submit and version handling as the branch above, using this service's
            // parser and package and no device-info input.
            case REQUEST_MANTRA_CAPTURE:
                if (resultCode == RESULT_OK) {
                    AepsFieldSet capture = new RdServiceHelper().parseMantraCapture(parentLayout, data.getStringExtra("PID_DATA"));
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.mantra.rdservice");
                        if (current_version.equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Mantra " + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.mantra.rdservice")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {
                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.mantra.rdservice"));

                        }
                    }
                }
                break;
            // Same pattern as the capture branch above, with its own parser and the package
            // checked by launchSecugenService.
            case REQUEST_SECUGEN_CAPTURE:
                if (resultCode == RESULT_OK) {
                    AepsFieldSet capture = new RdServiceHelper().parseSecugenCapture(parentLayout, data.getStringExtra("PID_DATA"));
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.secugen.rdservice");
                        if (current_version.equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Secugen " + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.secugen.rdservice")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {

                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.secugen.rdservice"));

                        }
                    }
                }
                break;
            // Same pattern, with its own parser and the package used by launchTatvikService.
            case REQUEST_TATVIK_CAPTURE:
                if (resultCode == RESULT_OK) {
                    AepsFieldSet capture = new RdServiceHelper().parseTatvikCapture(parentLayout, data.getStringExtra("PID_DATA"));
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.tatvik.bio.tmf20");
                        if (current_version.equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Tatvik " + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.tatvik.bio.tmf20")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {
                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.tatvik.bio.tmf20"));

                        }
                    }
                }
                break;
            // Same pattern, with its own parser and the package used by launchStartekService.
            case REQUEST_STARTEK_CAPTURE:
                if (resultCode == RESULT_OK) {
                    AepsFieldSet capture = new RdServiceHelper().parseStartekCapture(parentLayout, data.getStringExtra("PID_DATA"));
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.acpl.registersdk");
                        if (current_version.equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Startek " + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.acpl.registersdk")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {
                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.acpl.registersdk"));

                        }
                    }
                }
                break;
            // Same pattern, with its own parser and the package used by launchEvoluteService.
            case REQUEST_EVOLUTE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    AepsFieldSet capture = new RdServiceHelper().parseEvoluteCapture(parentLayout, data.getStringExtra("PID_DATA"));
                    if (capture.getValueOne().equalsIgnoreCase("0")) {
                        Dialog dialog = new UiHelper().showProgressDialog(this);
                        submitEkycBiometric(dialog, capture);
                    } else {
                        String current_version = RdServiceHelper.getInstalledVersion(this, "com.evolute.rdservice");

                        if (current_version.equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, capture.getValueOne() + " : Evolute" + capture.getValueTwo() + RdServiceHelper.getInstalledVersion(this, "com.evolute.rdservice")
                                    , AppConstants.ERROR_MESSAGE_TYPE);
                        } else {
                            new RdServiceHelper().updateRdService(this, RdServiceHelper.getInstalledVersion(this, "com.evolute.rdservice"));

                        }
                    }
                }
                break;


        }

    }


    /**********************************************************************************************************************************
     * On Create
     * ********************************************************************************************************************************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(AppResources.LayoutRes.activity_capture_ekyc_b_iometric);
        // The action bar is hidden when present; the layout supplies its own header with the logo
        // view.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().hide();
        }

        submitLayout = findViewById(AppResources.IdRes.btn_submit_aadhar);
        // parentLayout anchors every UiHelper message in this class, so it must be found here
        // before any launcher or callback runs.
        parentLayout = findViewById(AppResources.IdRes.Parentlayoutesd);
        crossButton = findViewById(AppResources.IdRes.cross);
        logoView = findViewById(AppResources.IdRes.logo_appHeader);
        // Loads the logo URL held in TransactionData into the header, showing the bundled logo
        // while it loads.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl())
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.aeps_logo)).into(logoView);
        // Must be read before the submit button can launch a service, since every capture intent
        // forwards it.
        pidOptions = getIntent().getStringExtra("icipiddata");
        // The submit button goes straight to the saved setting, so this button never uses the USB
        // manufacturer path.
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                selectServiceFromSettings();
            }
        });

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cross button and the back key both go through UiHelper.confirmExit.
                new UiHelper().confirmExit(CaptureEkycBIometric.this);
            }
        });
    }

    /**
     * Overridden so the back key does not finish the activity directly; confirmExit handles it
     * instead.
     */
    @Override
    public void onBackPressed() {
        new UiHelper().confirmExit(CaptureEkycBIometric.this);
    }
}
