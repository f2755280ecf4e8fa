/*
 * Finds a nearby MPOS terminal over Bluetooth, connects to it through Controler, and then hands
 * control to the VendorVerifyActivity step chosen by an integer flag. The constructor runs
 * connectPos at once. connectPos binds the activity, logs the bonded devices, starts adapter
 * discovery and registers PosDiscoveryReceiver for ACTION_FOUND. The receiver takes a found device
 * whose address starts with 04:23, cancels discovery, connects, and stores the terminal's serial
 * number and version in SdkState. It then calls returnResult, which unregisters the receiver and
 * invokes the activity method mapped to the flag. connectPos, startDiscovery and the receiver
 * return quietly when BLUETOOTH_CONNECT is not granted, and exceptions are only logged.
 */
package com.eldevex.microatmsdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.eldevex.microatmsdk.VendorVerifyActivity;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

/**
 * Utility class responsible for discovering and establishing a Bluetooth connection
 * to MPOS (Morefun) devices.
 */
public class BluetoothPosConnector {
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; the resulting exception in
     * startDiscovery is caught and logged in connectPos.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * This is non-null only while the receiver is registered. Both unregister sites set it back to
     * null, so the same receiver is never unregistered twice.
     */
    private PosDiscoveryReceiver receiver;
    /**
     * Only the values 1 to 9, 11 to 13 and 15 map to an activity step. Any other value leaves
     * activity null, so returnResult does nothing after a successful connect.
     */
    int flag;
    Context context;
    private VendorVerifyActivity activity;
    /**
     * context and flag must be assigned before connectPos runs, because connectPos and
     * startDiscovery read these fields, not the parameters.
     */
    public BluetoothPosConnector(Context context,int flag) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.context=context;
        this.flag=flag;
        connectPos(context,flag);
    }

    private void connectPos(Context mContext, int mFlag) {
        try {

            AppUtils.logDebug("ConnectPos called " + mContext);

            // Every listed flag performs the same cast, while unlisted flags such as 10 or 14 skip
            // it. If the context is not a VendorVerifyActivity, the cast throws
            // ClassCastException; the catch below logs it before discovery starts or the receiver
            // is registered.
            if (mFlag == 1) {
                activity = ((VendorVerifyActivity) mContext);
            } else if (mFlag == 2) {
                activity = ((VendorVerifyActivity) mContext);
            } else if (mFlag == 3)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 4)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 5)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 6)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 7)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 8)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 9)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 11)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 12)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 13)
                activity = ((VendorVerifyActivity) mContext);
            else if (mFlag == 15)
                activity = ((VendorVerifyActivity) mContext);

            // Discovery starts before the receiver is registered. startDiscovery makes its own
            // BLUETOOTH_CONNECT check and returns without scanning when the permission is missing.
            startDiscovery();
            // When the permission is missing, no receiver is registered, so no activity step is
            // ever called back.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            AppUtils.logDebug("registerReceiver method called in getkeys");
            receiver = new PosDiscoveryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            AppUtils.logDebug("before registerReceiver(br, filter)");
            context.registerReceiver(receiver, filter);
            AppUtils.logDebug("After registerReceiver(br, filter)");

        } catch (Exception e) {
            AppUtils.logError(e+"");

        }
    }

    // Getting result after discovering a MFDevice
    class PosDiscoveryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // Records whether this broadcast carried a 04:23 device, so the receiver is
                // unregistered after that device is tried even when the connect fails.
                boolean matched = false;
                AppUtils.logDebug("Scanning Devices... ");


                AppUtils.logDebug("in BluetoothReceiver");

                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    AppUtils.logDebug("BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) :" + BluetoothDevice.ACTION_FOUND.equals(intent.getAction()));


                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        AppUtils.logDebug(device.getAddress() + " - " + device.getName());
                        if (device.getAddress().startsWith("04:23")) { //MAC ADDRESS PREFIX OF MacAddress  of  Morefun  is 04:23

                            AppUtils.logDebug("Morefun device found");
                            matched = true;

                            // Discovery is cancelled first so no further ACTION_FOUND broadcasts
                            // arrive while this device is being connected.
                            bluetoothAdapter.cancelDiscovery();

                            // connect to device
                            ConnectPosResult connectResult = Controler.connectPos(device.getAddress());

                            AppUtils.logDebug("ret.bConnected = " + connectResult.bConnected);
                            AppUtils.logDebug("ret.errmsg = " + connectResult.errmsg);


                            if (connectResult.bConnected) {
                                AppUtils.logDebug("Device Connected");
                                // The serial number and version read here are kept in SdkState for
                                // later steps of the SDK.
                                ReadPosInfoResult posInfo = Controler.ReadPosInfo2();
                                SdkState.posSerialNumber = posInfo.sn;
                                SdkState.posVersion = posInfo.posVer;
                                AppUtils.logDebug("returnResult is getting called");
                                returnResult();
                            }


                        }
                    }
                }

                // Runs only after a matching device was handled, whether or not the connect succeeded.
                if (matched && receiver != null) {
                    context.unregisterReceiver(receiver);
                    receiver = null;
                }
            } catch (Exception e) {
                AppUtils.logError(e+"");
            }
        }


    }

    /**
     * Each flag selects one activity method. For example, flag 6 calls startGetMposKeys and flag
     * 12 calls startCardRead. Because flag holds a single value, at most one branch runs, and a
     * flag such as 10 runs none.
     */
    private void returnResult() {
        AppUtils.logDebug("returnResult method called");
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        AppUtils.logDebug("flag = " + flag);
        if (flag == 1) {
            if (activity != null) {
                activity.startPrepareCard();
            }
        }
        if (flag == 2) {
            if (activity != null) {
                activity.startClearCpk();
            }
        }
        if (flag == 3) {
            if (activity != null) {
                activity.startLoadKek();
            }
        }
        if (flag == 4) {
            if (activity != null) {
                activity.startDownloadAid();
            }
        }
        if (flag == 5) {
            if (activity != null) {
                activity.startDownloadPuk();
            }
        }
        if (flag == 6) {
            if (activity != null) {
                activity.startGetMposKeys();
            }
        }
        if (flag == 7) {
            if (activity != null) {
                activity.startInputPin();
            }
        }
        if (flag == 8) {
            if (activity != null) {
                activity.startLoadDukpt();
            }
        }
        if (flag == 9) {
            if (activity != null) {
                activity.startLoadMainKey();
            }
        }
        if (flag == 11) {
            if (activity != null) {
                activity.startEmvTagSetup();
            }
        }
        if (flag == 12) {
            if (activity != null) {
                activity.startCardRead();
            }
        }
        if (flag == 13) {
            if (activity != null) {
                activity.startVendorVerify();
            }
        }
        if (flag == 15) {
            if (activity != null) {
                activity.startFetchEmvParams();
            }
        }
    }

    /**
     * The annotation applies to startDiscovery below, whose runtime BLUETOOTH_CONNECT check guards
     * the adapter calls.
     */
    @SuppressLint("MissingPermission")


    private void startDiscovery() {
        AppUtils.logDebug("startDiscovery in ConnectPos");


        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // log paired devices and count those whose Mac address starts with prefix "04:23"
        int i = 0;
        // getBondedDevices lists only paired devices. The count i is only logged, and discovery
        // starts whether or not any paired 04:23 device exists.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            if (device.getAddress().startsWith("04:23")) { //MAC ADDRESS PREFIX OF MacAddress  of  Morefun  is 04:23
                i++;
                AppUtils.logDebug("Morefun Device - device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            } else {
                AppUtils.logDebug("NOT Morefun Device - device.getName() : " + device.getName() + ", device.getAddress() : " + device.getAddress());
            }

        }
        AppUtils.logDebug("Count of Morefun devices found in search is " + i);

        // startDiscovery returns at once. Devices are reported later through ACTION_FOUND
        // broadcasts to the receiver that connectPos registers right after this method returns.
        bluetoothAdapter.startDiscovery();

    }
}
