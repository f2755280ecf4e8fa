/*
 * Drives a Bluetooth card reader for an Android app. Each public operation checks the connected
 * and busy flags first, then either calls BlueManager and waits for the reply or hands the work to
 * a task thread. Device replies come back as string maps whose "0000" entry holds a status code,
 * and the private deal and parse methods turn those codes and tag values into ReaderCallback
 * calls. Static package accessors at the end let the tasks, the listener and the handler read and
 * change the shared state. Firmware update is split across getFirmwareVerOnServer, updateFirmware
 * and updateFirmwareToDevice, and each step needs state an earlier one left: ksn, firmwareKey and
 * a downloaded file path.
 */
package app.cardreader;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import ble.BleManager;
import device.bluetooth.BlueManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import util.StringUtil;
import app.crypto.DesCipher;
import app.crypto.KeyConstants;
import app.crypto.Logger;

public class SwipeController {

    public static final String TAG = "CAFSwipeController";

    /**
     * These timing fields are static, so every controller instance shares them.
     * updateFirmwareToDevice zeroes all three before each update, and blockResponseTime is also
     * read and written through getBlockResponseTime and setBlockResponseTime.
     */
    public static long blockResponseTime;
    public static long endTime;
    public static long elapsedTime;

    /**
     * 上下文
     */
    public Context context = null;

    // 连接过程中的回调
    public ReaderCallback callback = null;

    /**
     * Codes in this block go either to callback.onError or out as handler messages.
     * MESSAGE_TIME_OUT is also what most guarded methods report when they are refused because busy
     * is already set.
     */
    private final static int MESSAGE_NOT_SUPPORT = 1001;

    private final static int MESSAGE_NEED_OPEN_BLUETOOTH = 1003;

    private final static int MESSAGE_TIME_OUT = 1008;

    private final static int MESSAGE_ERROR_PARAM_COMMAND = 1002;

    private final static int MESSAGE_ERROR_PARAM = 2004;

    /**
     * These codes are sent with handler.sendEmptyMessage. Their package visibility lets other
     * classes in this package compare against them.
     */
    final static int MESSAGE_UPDATE_FIRMWARE_START = 1065;
    final static int MESSAGE_UPDATE_FIRMWARE_COMPLETE = 1066;
    final static int MESSAGE_UPDATE_FIRMWARE_FILE_ERROR = 1070;

    private final static int MESSAGE_GET_ESIGNATURE_DATA_FILE_ERROR = 4001;

    /**
     * dealOpenDevice sends these three card-read messages, one per card type, and only while busy
     * is clear.
     */
    final static int MESSAGE_SWIPE_CARD_MSBA_RD = 1021;

    final static int MESSAGE_INSERT_EMV_CARD_MSBA_RD = 1025;

    final static int MESSAGE_SWIPE_CARD_RF_CURRENT = 1069;

    /**
     * 蓝牙管理对象
     */
    public BlueManager blueManager = null;

    /**
     * 本地蓝牙适配器
     */
    public BluetoothAdapter bluetoothAdapter = null;

    /**
     * 发现的设备列表
     */
    public List<DeviceInfo> devices = new ArrayList<>();

    /**
     * 返回结果
     */
    public Map<String, String> resultMap = null;

    public Map<String, String> tlvMap = null;

    /**
     * 交易类型
     */
    public int transType = 0;

    /**
     * 交易金额
     */
    public String amount = "";

    /**
     * 卡号
     */
    public String cardNumber = "";

    /**
     * 蓝牙是否连接是否忙状态
     */
    public boolean connected = false;
    /**
     * busy is set before an operation talks to the device. The synchronous methods clear it again
     * on return; the threaded ones leave it set when they start their task. connected is never set
     * to true in this class: setConnected changes it, and dealDisplayTransResult clears it when
     * the link is reported lost.
     */
    public boolean busy = false;

    /**
     * 用户当前刷卡方式
     */
    public CardType cardType;

    private static final int MESSAGE_GET_DATA_EMPTY = 2002;
    private static final int MESSAGE_COMMAND_PARAM_EMPTY = 2005;
    private static final int MESSAGE_COMMON_SWIPE_CARD_TIMEOUT = 2006;
    private static final int MESSAGE_EMVFAILED_STARTPBOC_FAILED = 2007;

    private static final int MESSAGE_BAD_SWIPE = 2008;

    /**
     * 设备是否就绪
     */
    public boolean readyFlag = false;

    /**
     * 设备就绪前收到的更新完成请求
     */
    public boolean pendingUpdate = false;

    /**
     * 固件版本是否以4146开头
     */
    public boolean isAfDevice = false;
    /**
     * 响应命令
     */
    public ConnectionListener bluetoothListener = new ReaderListener(this);

    /**
     * 消息处理
     */
    public Handler handler = new UpdateHandler(this);

    public DeviceInfo bluetoothDevice;

    /**
     * setSwiperParameters sets this; values 1 and 2 choose how its trans argument is turned into
     * transType.
     */
    public int swiperMode = 0;
    private static final int MODE_TRANS = 1;
    private static final int MODE_NO_TRANS = 2;
    public String currentFirmwareVersion = "";

    /**
     * getFirmwareVerOnServer fills ksn from tag 06. checkFirmwareVersion clears firmwareKey before
     * the server lookup, and dealGetFirmwareVerOnServer refills it from the reply's KEY entry.
     * updateFirmware refuses to run while either one is empty.
     */
    public String ksn = "";
    public String firmwareKey;

    /**
     * getDeviceInfo and getPublicKey create this on first use, and disconnectDevice drops it, so
     * the next of those calls builds a fresh one. logState prints it while the controller is idle.
     */
    public DeviceLog keyManager;

    /**
     * Holds the last firmware progress value. dealUpdateFirmwareProgress notifies only when a new
     * value differs from it.
     */
    public float progress;
    public String firmwareVersion;

    /**
     * 构造方法
     * @param context 上下文
     * @param callback 回调
     */
    public SwipeController(Context context, ReaderCallback callback) {
        // BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth, and
        // startScan returns early in that case.
        super();
        this.context = context;
        this.callback = callback;
        // 创建一个连接管理的实例,并指定handler处理消息
        blueManager = BlueManager.getInstance(context, bluetoothListener);
        // 获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    //关闭搜索设备
    public void stopScan() {
        // Only stops discovery through BlueManager. The scanning flag that startScan sets is left
        // as it is.
        Logger.debug(TAG, "enter stopScanDevice ......");
        if (blueManager != null) {
            //关闭搜索
            blueManager.stopDiscovery();
        }
    }

    /**
     * The guards run in a fixed order: not connected reports onPowerOn, then busy reports
     * MESSAGE_TIME_OUT, and only after both is the amount defaulted, so a rejected call leaves
     * amount untouched. busy is set before onStart and the thread start and is not cleared here.
     */
    public void startTransaction(String trAmount, long time) {
        Logger.debug(TAG, "enter startPos ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return;
        }
        //如果正忙，返回
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        //金额如果是null 或者是 "" 那么 金额就是 0.00
        if (trAmount == null || "".equals(trAmount)) {
            trAmount = "0.00";
        }
        amount = trAmount;
        busy = true;
        callback.onStart();
        //启动一个线程
        new Thread(new StartTransTask(this, time)).start();
    }

    /**
     * Needs exactly 40 hex characters of key (20 bytes) and 20 of KSN (10 bytes). A null from
     * hexToBytes is taken as bad input. busy is raised only around the blocking writeParamPair
     * call, so the outcome is known when the method returns.
     */
    public boolean updateDukptKeyAndKsn(String key, String ksn) {
        Logger.debug(TAG, "enter updateDUKPTKeyAndKSN ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return false;
        }
        //如果正忙，返回
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        if (key.length() != 40 || ksn.length() != 20) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        boolean bRet;
        int keyLen = key.length() / 2;
        //将字符串转化名byte【】
        byte[] keyBuf = Logger.hexToBytes(key);
        if (keyBuf == null) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        int ksnLen = ksn.length() / 2;
        byte[] ksnBuf = Logger.hexToBytes(ksn);
        if (ksnBuf == null) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        if (keyLen == 0 && ksnLen == 0) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        busy = true;
        bRet = blueManager.writeParamPair(keyBuf, ksnBuf);
        busy = false;
        return bRet;
    }

    /**
     * The key may be any non-empty hex string. encData holds key.length()/2 bytes, so a
     * 32-character key gives 16 bytes copied from the decoded buffer before writeMainKey runs with
     * busy set.
     */
    public boolean importMainKey(String key){
        Logger.debug(TAG, "enter importMainKey ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return false;
        }
        //如果正忙，返回
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        if (key == null || key.length() == 0) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        byte[] encData = new byte[key.length() / 2];
        byte[] buffer = Logger.hexToBytes(key);
        if (buffer == null) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }

        System.arraycopy(buffer, 0, encData, 0, encData.length);
        busy = true;
        boolean write = blueManager.writeMainKey(encData);
        busy = false;
        return write;
    }

    /**
     * Any of the three keys may be null and is then left out. The decoded keys are packed back to
     * back in pin, mac, track order: with three 32-character keys the buffer is 48 bytes, and the
     * keys start at offsets 0, 16 and 32. Leaving one out moves the later keys down by its length.
     */
    public boolean importWorkingKey(String pinKey, String macKey, String trackKey) {

        Logger.debug(TAG, "enter importWorkingKey ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return false;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        boolean bRet;
        byte[] pinKeyBuf = null;
        byte[] macKeyBuf = null;
        byte[] trackKeyBuf = null;
        int pinKeyLen = 0;
        int macKeyLen = 0;
        int trackKeyLen = 0;

        if (pinKey != null) {
            pinKeyLen = pinKey.length() / 2;
            pinKeyBuf = Logger.hexToBytes(pinKey);
            if (pinKeyBuf == null) {
                callback.onError(MESSAGE_ERROR_PARAM);
                return false;
            }
        }
        if (macKey != null) {
            macKeyLen = macKey.length() / 2;
            macKeyBuf = Logger.hexToBytes(macKey);
            if (macKeyBuf == null) {
                callback.onError(MESSAGE_ERROR_PARAM);
                return false;
            }
        }
        if (trackKey != null) {
            trackKeyLen = trackKey.length() / 2;
            trackKeyBuf = Logger.hexToBytes(trackKey);
            if (trackKeyBuf == null) {
                callback.onError(MESSAGE_ERROR_PARAM);
                return false;
            }
        }
        // The call is refused when all three keys are null or empty strings, so nothing is
        // written.
        if (pinKeyLen == 0 && macKeyLen == 0 && trackKeyLen == 0) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        byte[] encData = new byte[pinKeyLen + macKeyLen + trackKeyLen];
        if (pinKeyLen != 0) {
            System.arraycopy(pinKeyBuf, 0, encData, 0, pinKeyLen);
        }
        if (macKeyLen != 0) {
            System.arraycopy(macKeyBuf, 0, encData, pinKeyLen, macKeyLen);
        }
        if (trackKeyLen != 0) {
            System.arraycopy(trackKeyBuf, 0, encData, pinKeyLen + macKeyLen, trackKeyLen);
        }
        busy = true;
        bRet = blueManager.writeWorkKey(encData);
        busy = false;
        return bRet;
    }

    /**
     * Unlike the other key imports, this one does not call logState. The decoded key is cut to
     * key.length()/2 bytes and written to writeIndexedData together with keyId.
     */
    public boolean importProtectKey(String key, int keyId) {
        Logger.debug(TAG, "enter importProtectKey ......");
        if (!connected) {
            callback.onPowerOn();
            return false;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        if (key == null || key.length() == 0) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }
        byte[] keyBuf = new byte[key.length() / 2];
        byte[] tmpData = Logger.hexToBytes(key);
        if (tmpData == null) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;

        }
        System.arraycopy(tmpData, 0, keyBuf, 0, keyBuf.length);
        busy = true;
        boolean bRet = blueManager.writeIndexedData(keyBuf, keyId);
        busy = false;
        return bRet;
    }

    /**
     * The key string is split in two. Its first six characters are kept as they are; the rest is
     * Base64-decoded and written back out as hex, so the joined result must be valid hex for
     * hexToBytes. Example: 0A0B0C followed by ESIz, which decodes to bytes 11 22 33, becomes
     * 0A0B0C112233, six bytes. The KSN must be exactly 20 characters.
     */
    public boolean loadIpek(String keyVal, String ksnVal) {
        Logger.debug(TAG, "enter loadIPEK ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return false;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        String szKey = keyVal;
        String szKsn = ksnVal;
        byte[] keyBuf;
        byte[] ksnBuf;
        boolean bRet;
        int ipekKeyLen = 0;
        int ksnLen = 0;
        if (szKey.length() == 0 || szKsn.length() != 20) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }

        szKey = StringUtil.concat(szKey.substring(0, 6), Logger.bytesToHex(
                org.apache.commons.codec.binary.Base64.decodeBase64(szKey.substring(6, szKey.length()))));
        if (szKey != null) {
            ipekKeyLen = szKey.length() / 2;
            keyBuf = Logger.hexToBytes(szKey);
            if (keyBuf == null) {
                callback.onError(MESSAGE_ERROR_PARAM);
                return false;
            }
        } else {
            keyBuf = null;
        }
        ksnLen = szKsn.length() / 2;
        ksnBuf = Logger.hexToBytes(szKsn);
        if (ksnBuf == null) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }

        if (ipekKeyLen == 0 && ksnLen == 0) {
            callback.onError(MESSAGE_ERROR_PARAM);
            return false;
        }

        busy = true;
        bRet = blueManager.writeTradeParams(keyBuf, ksnBuf);
        busy = false;
        return bRet;
    }

    public boolean isConnected() {
        return connected;
    }

    //读取设备信息
    public void getDeviceInfo() {
        // keyManager is created before the connection guard, so even a refused call leaves one in
        // place. The reply is renamed from tag numbers to names: 01 TERMINALSN, 02 INIT, 06 KSN,
        // 08 MPOS, and 11 to 15 the T_ entries. A missing tag simply stores null. The decoded text
        // of tag 0C goes to firmwareVersion and keyManager, while isAfDevice is judged from the
        // raw hex.
        Logger.debug(TAG, "enter getDeviceInfo ...202111151603");
        if (keyManager == null)
            keyManager = new DeviceLog(this);
        if (!connected) {
            callback.onPowerOn();
            return;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        busy = true;
        Map<String, String> resMap = blueManager.getDeviceInfo();
        busy = false;
        if (resMap == null) {
            Logger.debug(TAG, "getDeviceInfo...resMap is null");
            callback.onError(3003);
            return;
        } else {
            String code = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(code)) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(code)) {
                callback.onCode(9001);
                return;
            } else {
                Map<String, String> returnMap = new HashMap<>();
                returnMap.put("TERMINALSN", resMap.get("01"));
                returnMap.put("INIT", resMap.get("02"));
                returnMap.put("KSN", resMap.get("06"));
                returnMap.put("MPOS", resMap.get("08"));
                try {
                    returnMap.put("T_KSN", resMap.get("11"));
                    returnMap.put("T_IPEK", resMap.get("12"));
                    returnMap.put("T_FUTER_KEY", resMap.get("13"));
                    returnMap.put("T_DES_KEY", resMap.get("14"));
                    returnMap.put("T_PIN_KEY", resMap.get("15"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String firmStr = Logger.hexToString(resMap.get("0C"));
                firmwareVersion = firmStr;
                if (firmStr != null && firmStr.length() != 0) {
                    keyManager.setFirmwareVersion(firmwareVersion);
                    String AF = resMap.get("0C").substring(0, 4);
                    if (AF.equals("4146"))
                        isAfDevice = true;
                    else
                        isAfDevice = false;
                } else {
                    isAfDevice = false;
                }

                logState();
                callback.onTransactionResult(returnMap);
                return;
            }
        }
    }

    /**
     * This guard rejects a busy controller but does not check connected, and it does not set busy
     * before OnlineTransTask starts. Data must be a non-empty run of hex digits of either case:
     * 1A2b passes, 1A 2B fails. Empty or non-hex data reports MESSAGE_NOT_SUPPORT.
     */
    public void sendOnlineTransResult(int pkgType, String onlineData) {
        Logger.debug(TAG, "enter sendOnlineTransResult ......");
        logState();
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        if (onlineData == null || onlineData.length() == 0) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            Logger.debug(TAG, "online_data param error ......");
            return;
        }
        // A-F/0-9 str
        if (!onlineData.matches("^[A-Fa-f0-9]+$")) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        }

        //启动一个线程
        new Thread(new OnlineTransTask(this, pkgType, onlineData)).start();
    }

    /**
     * The parameter transType hides the field of the same name. The field, set earlier by
     * setSwiperParameters, is what rejects the value 3; the parameter is what PinBlockTask
     * receives. cardType must already have been set by dealOpenDevice, and amount must be
     * non-empty; release sets amount to null, and this check also catches that.
     */
    public void requestPinBlock(int transType) {
        Logger.debug(TAG, "enter getPinBlock ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        if (cardType == null) {
            callback.onError(MESSAGE_EMVFAILED_STARTPBOC_FAILED);
            return;
        }
        Logger.debug(TAG, StringUtil.builder("mTransType:\t").append(this.transType).toString());
        if (this.transType == 3) {
            callback.onError(MESSAGE_EMVFAILED_STARTPBOC_FAILED);
            return;
        }
        if (amount == null || amount.length() == 0) {
            callback.onError(MESSAGE_EMVFAILED_STARTPBOC_FAILED);
            return;
        }
        busy = true;
        //启动一个线程
        new Thread(new PinBlockTask(this, transType)).start();
    }

    //下载交易日志
    public void getDeviceLog() {
        // A null reply is reported as MESSAGE_NOT_SUPPORT here, whereas getDeviceInfo reports 3003
        // for the same case. On success, parseDeviceLog splits the LOG_DATA text into S: and R:
        // entries, and the list goes to onCardNumbers.
        Logger.info(TAG, "enter getDeviceLog ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        busy = true;
        Map<String, String> deviceLogMap = blueManager.getDeviceLog();
        busy = false;
        if (deviceLogMap == null) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            // 解析命令数据后
            String code = deviceLogMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(code)) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                Logger.info(TAG, "AFErrorCode.AF_ERROR_CODE_FAILED");
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(code)) {
                callback.onCode(9012);
                return;
            } else {
                String deviceLogStr = deviceLogMap.get("LOG_DATA");
                Logger.info(TAG, "deviceLogMap:\n" + deviceLogStr);
                ArrayList<String> logs = parseDeviceLog(deviceLogStr);
                // 日志数据返回
                callback.onCardNumbers(logs);
            }
        }
    }

    /**
     * Runs the same device-info query as getDeviceInfo, but keeps ksn (tag 06) and the decoded
     * firmware version in fields, then calls checkFirmwareVersion to start the server lookup. When
     * tag 0C is missing or empty the version becomes the text null. That text is not empty, so the
     * lookup still starts.
     */
    public void getFirmwareVerOnServer() {
        Logger.debug(TAG, "enter getFirmwareVerOnServer ......");
        if (!connected) {
            if (callback != null)
                callback.onPowerOn();
            return;
        }
        if (busy) {
            if (callback != null)
                callback.onError(MESSAGE_TIME_OUT);
            return;
        }

        busy = true;
        Map<String, String> resMap = blueManager.getDeviceInfo();
        busy = false;
        if (resMap == null) {
            Logger.debug(TAG, "updateFirmware.getDeviceInfo...resMap is null");
            if (callback != null)
                callback.onError(3003);
            return;
        } else {
            String code = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(code)) {
                if (callback != null)
                    callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(code)) {
                if (callback != null)
                    callback.onCode(9001);
                return;
            } else {
                Map<String, String> returnMap = new HashMap<>();
                returnMap.put("TERMINALSN", resMap.get("01"));
                returnMap.put("INIT", resMap.get("02"));
                returnMap.put("KSN", resMap.get("06"));
                returnMap.put("MPOS", resMap.get("08"));

                String firmStr = resMap.get("0C");
                if (firmStr != null && firmStr.length() != 0) {
                    returnMap.put("FIRMWARE_VERSION", Logger.hexToString(firmStr));
                    String AF = firmStr.substring(0, 4);
                    if (AF.equals("4146"))
                        isAfDevice = true;
                    else
                        isAfDevice = false;
                } else {
                    isAfDevice = false;
                    returnMap.put("FIRMWARE_VERSION", "null");
                }
                ksn = resMap.get("06");
                currentFirmwareVersion = returnMap.get("FIRMWARE_VERSION");

                checkFirmwareVersion(ksn, currentFirmwareVersion);
                return;
            }
        }
    }

    /**
     * Sets busy without checking connected or a busy flag already set, then starts TransResultTask
     * with the outcome, title and timeout.
     */
    public void displayTransResult(boolean isSuccess, int timeout, String title) {
        Logger.debug(TAG, "displayTransResult...");
        busy = true;
        new Thread(new TransResultTask(this, isSuccess, title, timeout)).start();
    }

    /**
     * Needs a firmwareKey from a lookup that reported a new version, and the ksn kept by
     * getFirmwareVerOnServer. The file is saved under AF_New_Firmware in external storage;
     * downloadFirmware creates the path and starts the download thread.
     */
    public void updateFirmware() {
        Logger.debug(TAG, "enter updateFirmware ......");

        if (!connected) {
            if (callback != null)
                callback.onPowerOn();
            return;
        }
        if (busy) {
            if (callback != null)
                callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        if ("".equals(firmwareKey) || firmwareKey == null) {
            if (callback != null)
                callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
            return;
        }
        if ("".equals(ksn) || ksn == null) {
            if (callback != null)
                callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
            return;
        }

        downloadFirmware(ksn, firmwareKey, Environment.getExternalStorageDirectory() + "/AF_New_Firmware");
    }

    /**
     * While readyFlag is false the message is only deferred. setReadyFlag does not send it; only
     * triggerUpdateComplete does.
     */
    public void onDeviceReady() {
        if (readyFlag)
            sendUpdateCompleteMessage();
        else
            pendingUpdate = true;
    }

    /**
     * Writes a downloaded firmware file to the reader. The timing statics and progress are zeroed
     * before any check, so even a rejected call resets them. An empty path is reported through the
     * handler as MESSAGE_UPDATE_FIRMWARE_FILE_ERROR rather than through the callback. busy is not
     * set here before FirmwareUpdateTask starts.
     */
    public void updateFirmwareToDevice(String firmFilePath) {
        Logger.debug(TAG, "enter updateFirmware_toDevice ......" + "filePath = " + firmFilePath);

        blockResponseTime = 0;
        endTime = 0;
        elapsedTime = 0;
        progress = 0;

        if ((TextUtils.isEmpty(firmFilePath))
                || (firmFilePath != null && "".equals(firmFilePath))) {
            handler.sendEmptyMessage(MESSAGE_UPDATE_FIRMWARE_FILE_ERROR);
            return;
        }
        if (!connected) {
            if (callback != null)
                callback.onPowerOn();
            return;
        }
        if (busy) {
            if (callback != null)
                callback.onError(MESSAGE_TIME_OUT);
            return;
        }

        new Thread(new FirmwareUpdateTask(this, firmFilePath)).start();
    }

    /**
     * 释放
     */
    public void release() {
        // After release, blueManager and context are null, so the instance cannot talk to the
        // device again and a new controller has to be built. amount and cardNumber become null
        // rather than empty strings.
        busy = false;
        devices.clear();
        resultMap = null;
        tlvMap = null;
        transType = 0;
        amount = null;
        cardNumber = null;
        blueManager.onDestroy();
        blueManager = null;
        bluetoothAdapter = null;
        context = null;
    }

    /**
     * 连接指定设备
     * @param serialNumber 设备标识
     * @param timeout 超时时间
     */
    public void connectDevice(String serialNumber, long timeout) {
        // A busy controller returns with only a log line and no callback. busy is raised before
        // the Bluetooth check and lowered again if Bluetooth is off; otherwise it stays set when
        // ConnectTask starts.
        Logger.debug(TAG, "enter connectDevice ......");
        if (busy) {
            Logger.debug(TAG, "return because isTransfering...");
            return;
        }
        // 正在连接
        busy = true;
        // 检查蓝牙是否开启
        if (!bluetoothAdapter.isEnabled()) {
            callback.onError(MESSAGE_NEED_OPEN_BLUETOOTH);
            busy = false;
            return;
        }
        // 启动新线程进行连接
        new Thread(new ConnectTask(this, serialNumber, timeout)).start();
    }

    /**
     * 断开外接设备连接
     */
    public void disconnectDevice() {
        // Drops keyManager first. Then, if blueManager exists, it cancels the current transfer
        // before closing either the BLE or the classic link. connected is not changed here.
        Logger.debug(TAG, "enter disconnectDevice ......");
        Logger.debug(TAG, "enter disconnectDevice mBlueManager is " + blueManager);
        keyManager = null;

        if (blueManager != null) {
            Logger.debug(TAG, "mBlueManager != null");
            // 设置停止操作
            blueManager.cancelTrans();
            if (blueManager.bleMode) {
                blueManager.leManager.disconnect(null);
            } else
                blueManager.classicManager.disconnect();
        }
    }

    /**
     * 获取公钥操作
     */
    public void getPublicKey() {
        // Follows the same guard pattern as getDeviceInfo. A null reply is reported as 3004, and a
        // good one passes tag 01 to onLog.
        Logger.debug(TAG, "enter getPublicKey ...202111151603");
        if (keyManager == null)
            keyManager = new DeviceLog(this);

        if (!connected) {
            callback.onPowerOn();
            return;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        busy = true;
        Map<String, String> resMap = blueManager.getPublicKey();
        busy = false;
        if (resMap == null) {
            Logger.debug(TAG, "publicKeyInfo...resMap is null");
            callback.onError(3004);
            return;
        }
        String code = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(code)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        }
        if (MESSAGE_TIME_OUT_STR.equals(code)) {
            callback.onCode(9014);
            return;
        }
        logState();

        callback.onLog(resMap.get("01"));
    }


    /**
     * 检查设备蓝牙状态
     * @return true：蓝牙可用 false：不可用
     */
    private boolean checkBluetoothReady(int transactionTime) {
        // Checks in this order: adapter enabled, connected, not busy, each with its own callback.
        // Unlike most guards in this class, it fails first when Bluetooth is off.
        if (!bluetoothAdapter.isEnabled()) {
            //蓝牙是否开启
            this.callback.onError(MESSAGE_NEED_OPEN_BLUETOOTH);
            return false;
        }

        if (!connected) {
            this.callback.onPowerOn();
            return false;
        }
        if (busy) {
            this.callback.onError(MESSAGE_TIME_OUT);
            return false;
        }
        return true;
    }

    /**
     * 发送数据到外接设备
     * @param timeout 超时时间
     * @param qrCode 发送的内容
     */
    public void sendOnlineData(int timeout, String qrCode) {
        // TextUtils.isEmpty already covers both null and empty text. busy is not raised before
        // QrCodeTask starts.
        if (TextUtils.isEmpty(qrCode) || "".equals(qrCode)) {
            callback.onError(3002);
            return;
        }
        if (!checkBluetoothReady(3002)) {
            return;
        }
        new Thread(new QrCodeTask(this, timeout, qrCode)).start();
    }

    /**
     * Builds an 8-byte block on the phone and has the reader compute the MAC over it. The data
     * must be a non-empty string of even length. It is padded with NUL characters to a multiple of
     * 8 and split into 8-character groups whose character codes are XORed together byte by byte.
     * Example: 10 characters get 6 NULs, making two groups.
     */
    public String getMac(String data) {
        Logger.debug(TAG, "enter getMac ......");
        logState();
        if (!connected) {
            callback.onPowerOn();
            return null;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return null;
        }
        if (data == null || data.length() == 0 || data.length() % 2 != 0) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        }
        busy = true;
        BlueManager manager = blueManager;
        String macStr = data;
        // When the length is already a multiple of 8, 8 minus 0 gives 8. That is reset to 0 so no
        // all-NUL group is added.
        int padLength = (8 - (macStr.length() % 8));
        if (padLength == 8)
            padLength = 0;

        for (int i = 0; i < padLength; i++) {
            macStr += '\0';
        }
        Logger.debug("AFCharUtils", "补足8字节整数倍后的字符串::" + macStr);
        int len = macStr.length();
        List<String> checks = new ArrayList<String>();
        for (int i = 0; i < len; i = i + 8) {
            String tmp = macStr.substring(i, i + 8);
            checks.add(tmp);
        }
        // strb starts all zero, so the first group's XOR copies that group in. The byte cast keeps
        // only the low 8 bits of each character code.
        byte[] strb = new byte[8];
        // 按8字节分组逐组异或
        for (int j = 0; j < checks.size(); j++) {
            for (int i = 0; i < 8; i++) {
                strb[i] = (byte) (strb[i] ^ checks.get(j).charAt(i));
            }
            Logger.debug("AFCharUtils", "第" + j + "分组异或结果::" + Logger.bytesToHex(strb));
        }

        String MAC_Block = Logger.bytesToHex(strb);
        Logger.debug("AFCharUtils", "分组异或结果::" + MAC_Block);
        // The block is turned into hex and back to bytes before calcMac. busy is cleared only
        // after the reply arrives, and dealMacTLV then maps the status to a MAC string or null.
        Map<String, String> calMacData = manager.calcMac(Logger.hexToBytes(MAC_Block), true);
        busy = false;
        return dealMacTLV(calMacData);
    }

    // 电子签名
    private void getESignatureData(int flag, String sCountryCode) {
        Logger.debug(TAG, "enter getESignatureData ......");
        if (!connected) {
            callback.onPowerOn();
            return;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return;
        }
        if (sCountryCode != null) {
            if (sCountryCode.length() != 8 && sCountryCode.length() != 0) {
                callback.onError(MESSAGE_ERROR_PARAM);
                return;
            }
        }
        busy = true;
        new Thread(new ESignatureTask(this, flag, sCountryCode)).start();
    }

    /**
     * Starts TransactionInfoTask only when ksn and version are both non-null and non-empty,
     * otherwise reports MESSAGE_ERROR_PARAM. firmwareKey is cleared first, so updateFirmware is
     * refused until a new key has been stored.
     */
    private void checkFirmwareVersion(String ksn,
                                      String firmwareVersion) {
        Logger.debug(TAG, "updateFirmware_getVer..." + "ksn = " + ksn + ", currentFirmwareVersion = " + firmwareVersion);
        if ((ksn != null) && (firmwareVersion != null)) {
            if ((!"".equals(ksn)) && (!"".equals(firmwareVersion))) {
                firmwareKey = "";
                // 启动新线程
                new Thread(new TransactionInfoTask(this,
                        ksn, firmwareVersion)).start();
                return;
            }
        }
        callback.onError(MESSAGE_ERROR_PARAM);
    }

    /**
     * All three inputs must be non-empty. BlueManager.createPath turns the folder path into the
     * destination path; a null from it is reported as 1112 before any thread starts. SignTask then
     * receives ksn, key and destination.
     */
    private void downloadFirmware(String ksn, String firmwareKey,
                                  String filePath) {
        Logger.debug(TAG, "updateFirmware_download...enter");
        Logger.debug(TAG, "updateFirmware_download..." + "ksn = " + ksn);
        Logger.debug(TAG, "updateFirmware_download..." + "key = " + firmwareKey);
        Logger.debug(TAG, "updateFirmware_download..." + "savePath = " + filePath);

        if (ksn != null && firmwareKey != null && filePath != null) {
            if (!"".equals(ksn) && !"".equals(firmwareKey)
                    && !"".equals(filePath)) {

                String destFileAbsolutePath = BlueManager.createPath(filePath);
                if (destFileAbsolutePath == null) {
                    callback.onError(1112);
                    return;
                }

                // 启动新线程
                new Thread(new SignTask(this, ksn,
                        firmwareKey, destFileAbsolutePath)).start();
                return;
            }
        }
        callback.onError(MESSAGE_ERROR_PARAM);
    }

    /**
     * 获取本地设备
     */
    private void listBondedDevices() {
        // Rebuilds devices from the classic deviceList or, in BLE mode, from the LE manager's
        // list. The mode is read from the BlueManager singleton. The static accessor of the same
        // name returns the rebuilt list.
        devices.clear();
        BlueManager manager = this.blueManager;
        boolean bleMode = BlueManager.instance.bleMode;
        for (DeviceInfo deviceInfo : !bleMode ? manager.deviceList : manager.leManager.getDevices()) {
            Logger.info(TAG, StringUtil.builder("address::").append(deviceInfo.getAddress()).toString());
            devices.add(deviceInfo);
        }
    }

    /**
     * Returns without a callback when there is no adapter, and reports MESSAGE_NEED_OPEN_BLUETOOTH
     * when Bluetooth is off. onScanStarted fires before discovery actually begins. A null or empty
     * filter array is stored as a null list.
     */
    public void startScan(String[] filterDevice) {
        Logger.debug(TAG, "enter startScanDevice ......");
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Logger.debug(TAG, "please Open blueTooth...");
            callback.onError(MESSAGE_NEED_OPEN_BLUETOOTH);
            return;
        }

        // 初始化筛选列表
        List<String> filterList = null;
        if (filterDevice != null && filterDevice.length != 0) {
            filterList = new ArrayList<>();
            for (int i = 0; i < filterDevice.length; i++) {
                filterList.add(filterDevice[i]);
            }
        }
        callback.onScanStarted();
        // The filter goes to BlueManager and, in BLE mode, also to its LE manager, so both
        // scanners see the same list.
        blueManager.filterList = filterList;

        BlueManager bm = BlueManager.instance;
        if (bm.bleMode) {
            BleManager leManager = bm.leManager;
            if (leManager != null) {
                leManager.setFilterList(filterList);
            }
        }

        BlueManager bManager = blueManager;

        // BlueManager's classic device list is cleared before every scan, whatever the mode, and
        // scanning is set before the mode-specific start.
        List<DeviceInfo> devs = bManager.deviceList;
        if (devs != null) {
            devs.clear();
        }

        bManager.scanning = true;
        // A BLE scan goes through leManager with BlueManager's listener and returns here.
        // Otherwise classic discovery starts on BlueManager's adapter.
        if (bManager.bleMode) {
            // ble
            Logger.debug("BlueManager", "正在搜索>>>蓝牙版本:4.0");
            bManager.leManager.startScan(bManager.listener);
            return;
        }
        Logger.debug("BlueManager", "正在搜索>>>蓝牙版本:3.0");
        bManager.bluetoothAdapter.startDiscovery();
        bManager.bluetoothAdapter.getScanMode();
    }

    private String getField59() {
        Logger.debug(TAG, "enter get59Field ......");
        if (!connected) {
            callback.onPowerOn();
            return null;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return null;
        }
        busy = true;
        Map<String, String> resMap = blueManager.get59Field();
        busy = false;
        return deal59FieldTLV(resMap);
    }

    // 磁条卡读取数据主体结果
    private Map<String, String> parseTrackInfoTLV(Map<String, String> resMap) {
        // Turns a magnetic-stripe reply into the map the app sees, or returns null after reporting
        // why. Status 0005 maps to onPinRequested. Tag 01 must be 00, and card number (05) and
        // expiry (06) are required. The service code (08) must be present and be neither 00 nor
        // FF.
        Map<String, String> returnMap = new HashMap<>();
        Logger.debug(TAG, "getTrackInfoTLV...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        }
        if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9004);
            return null;
        }
        if ("0003".equals(status)) {
            callback.onError(MESSAGE_COMMAND_PARAM_EMPTY);
            return null;
        }
        if (MESSAGE_CARDNO_FAIL_STR.equals(status)) {
            callback.onPinRequested();
            return null;
        }

        String isSuccess = resMap.get("01");
        if (isSuccess == null || !"00".equals(isSuccess)) {
            callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
            return null;
        } else {
            String cardNo = resMap.get("05");

            if (cardNo == null) {
                callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
                return null;
            } else {
                // Every F in the number is removed, wherever it appears: 1234567890123FFF becomes
                // 1234567890123. The result is also stored in the cardNumber field.
                cardNo = cardNo.replaceAll("F", "");
                returnMap.put("CARDNUMBER", cardNumber = cardNo);
                String expired = resMap.get("06");
                if (expired == null) {
                    callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
                    return null;
                }
                returnMap.put("EXPIRED", expired);
                String serviceCode = resMap.get("08");
                if (serviceCode == null || serviceCode.length() == 0
                        || "00".equals(serviceCode)
                        || "FF".equals(serviceCode)) {
                    callback.onError(MESSAGE_GET_DATA_EMPTY);
                    return null;
                }
                String track2 = resMap.get("0A");
                // Track 2 is added only when non-empty, but track 3 whenever present, even empty.
                // NEEDPIN is always 01 on this path.
                if (track2 != null && track2.length() > 0) {
                    returnMap.put("TRACK2", track2);
                    returnMap.put("TRACK2LENGTH",
                            String.valueOf(track2.length()));
                }

                String track3 = resMap.get("0B");
                if (track3 != null) {
                    returnMap.put("TRACK3", track3);
                    returnMap.put("TRACK3LENGTH",
                            String.valueOf(track3.length()));
                }

                returnMap.put("NEEDPIN", "01");
                return returnMap;
            }
        }
    }

    /**
     * @param resMap 返回的结果集
     * @return 结果字符串
     */
    private String deal59FieldTLV(Map<String, String> resMap) {
        // Returns tag 59 unless the status is one of the two failures. A missing tag also yields
        // null, but without any callback.
        Logger.debug(TAG, "deal59FieldTLV...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9002);
            return null;
        } else {
            return resMap.get("59");
        }
    }

    //获取时间
    private String dealGetTime(Map<String, String> resMap) {
        Logger.debug(TAG, "dealGetTime...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9008);
            return null;
        } else {
            return resMap.get("01");
        }
    }

    // get mac
    private String dealMacTLV(Map<String, String> resMap) {
        // Same mapping as deal59FieldTLV, but a time-out is reported as 9005 and the MAC is read
        // from tag 01.
        Logger.debug(TAG, "dealMacTLV...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9005);
            return null;
        } else {
            return resMap.get("01");
        }
    }

    /**
     * Status 0006 maps to onPowerOff. Otherwise tag 01 goes to onDeviceName, and a missing tag 01
     * is reported as not supported.
     */
    private void dealMoneyBlock(Map<String, String> resMap) {
        Logger.debug(TAG, "dealMoneyBlock...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9008);
            return;
        } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
            callback.onPowerOff();
            return;
        } else {
            String deviceName = resMap.get("01");
            if (deviceName == null) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else {
                callback.onDeviceName(deviceName);
                return;
            }
        }
    }

    //设置刷卡器参数
    public void setSwiperParameters(int mode, Object trans) {
        // swiperMode is stored even for an unknown mode; such a call only reports
        // MESSAGE_NOT_SUPPORT and leaves transType as it was. Mode 1 parses trans as a plain
        // decimal int.
        Logger.debug(TAG, "enter setSwiperParameters ......");
        this.swiperMode = mode;
        switch (swiperMode) {
            case MODE_TRANS:
                transType = Integer.parseInt(String.valueOf(trans));
                break;
            case MODE_NO_TRANS:
                // Mode 2 writes the decimal value in hex and reads those digits back as decimal:
                // 16 becomes 10, and 33 becomes 21. A value whose hex form holds a letter, such as
                // 26 (1a), makes parseInt throw NumberFormatException.
                transType = Integer.parseInt(Integer.toHexString(Integer
                        .parseInt(String.valueOf(trans))));
                Logger.info(TAG, StringUtil.builder("case 2:mTransType\t").append(transType).toString());

                break;
            default:
                callback.onError(MESSAGE_NOT_SUPPORT);
                break;
        }

    }

    /**
     * Server statuses 0012, 0009, 0010 and 0011 become errors 1107, 1108, 1109 and 1111. Otherwise
     * the KEY entry is stored as firmwareKey unless isNewVer is exactly false, and the whole map
     * goes to onQueryResult. Storing the key is what lets a later updateFirmware pass its key
     * check.
     */
    private void dealGetFirmwareVerOnServer(Map<String, String> resMap) {
        Logger.debug(TAG, "dealGetFirmwareVerOnServer...");
        if (resMap == null) {
            Logger.debug(TAG, "dealGetFirmwareVerOnServer...tMap is null");
            if (callback != null)
                callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            String status = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
                if (callback != null)
                    callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if ("0012".equals(status)) {
                if (callback != null)
                    callback.onError(1107);
                return;
            } else if ("0009".equals(status)) {
                if (callback != null)
                    callback.onError(1108);
                return;
            } else if ("0010".equals(status)) {
                if (callback != null)
                    callback.onError(1109);
                return;
            } else if ("0011".equals(status)) {
                if (callback != null)
                    callback.onError(1111);
                return;
            } else {

                if (!resMap.get("isNewVer").equals("false"))
                    firmwareKey = resMap.get("KEY");

                callback.onQueryResult(resMap);
                return;
            }
        }

    }

    /**
     * 交易结果的展示
     * @param resMap 设备返回数据
     */
    private void dealDisplayTransResult(Map<String, String> resMap) {
        // 显示交易结果提示
        Logger.debug(TAG, "dealDiaplayTransResult...");
        // On the lost-link status 0008 it clears connected and fires onStop only once, because a
        // second report finds connected already false. Any status not listed gives onCardInserted.
        if (resMap == null) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            String status = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
                callback.onCode(9013);
                return;
            } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
                callback.onPowerOff();
                return;
            } else if (MESSAGE_INNER_EXCEPTION_STR.equals(status)) {
                callback.onSuccess();
                return;
            } else if (MESSAGE_BLUETOOTH_LOST.equals(status)) {
                Logger.debug(
                        TAG,
                        StringUtil.builder("TRADE_VALUE_EXCEPTION_BLUESOCKET_DISCONNECT, isConnected = ")
                                .append(connected).toString());
                if (connected) {
                    connected = false;
                    if (callback != null)
                        callback.onStop();
                }
            } else {
                callback.onCardInserted();
                return;
            }
        }
    }

    /**
     * 处理开启设备（读卡）的结果
     * @param resMap 拿到的结果
     */
    private void dealOpenDevice(Map<String, String> resMap) {
        // Only status 0000 reads tag 01 as the card type: 1 magnetic, 2 IC, 3 RF. The matching
        // handler message is posted only while busy is clear, but onCardRead with the KSN from tag
        // 02 fires either way. Any other type value is reported as not supported, and an unlisted
        // status goes to onPrompt as raw text.
        Logger.debug(TAG, "dealOpenDevice...");
        if (resMap == null) {
            Logger.debug(TAG, "dealOpenDevice...tMap is null");
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            String status = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
                callback.onCode(9003);
                return;
            } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
                callback.onPowerOff();
                return;
            } else if (MESSAGE_INNER_EXCEPTION_STR.equals(status)) {
                callback.onSuccess();
                return;
            } else if (MESSAGE_SUCCESS_STR.equals(status)) {
                String result = resMap.get("01");
                // 判断后续执行步骤类型
                if (result != null) {
                    // Integer.parseInt accepts 01 and 1 alike; non-numeric text throws
                    // NumberFormatException.
                    int cardTypeCode = Integer.parseInt(result);
                    if (cardTypeCode == 2) {
                        // 刷IC卡
                        cardType = CardType.IC_CARD;
                        if (!busy)
                            handler.sendEmptyMessage(MESSAGE_INSERT_EMV_CARD_MSBA_RD);
                    } else if (cardTypeCode == 1) {
                        // 刷卡
                        cardType = CardType.MAGNETIC_CARD;
                        if (!busy)
                            handler.sendEmptyMessage(MESSAGE_SWIPE_CARD_MSBA_RD);
                    } else if (cardTypeCode == 3) {
                        cardType = CardType.RF_CARD;
                        if (!busy)
                            handler.sendEmptyMessage(MESSAGE_SWIPE_CARD_RF_CURRENT);

                    } else {
                        callback.onError(MESSAGE_NOT_SUPPORT);
                        return;
                    }
                    // This local ksn hides the field of the same name, so the value is logged and
                    // passed on but not stored.
                    String ksn = resMap.get("02");
                    Logger.debug(TAG, "Key KSN number:" + ksn);
                    callback.onCardRead(cardType, ksn);
                    return;
                }
            } else {
                callback.onPrompt(status);
            }
        }

    }

    //初始化主题更新
    private void sendUpdateStart() {
        handler.sendEmptyMessage(MESSAGE_UPDATE_FIRMWARE_START);
    }

    //更新固件完成
    private void sendUpdateComplete() {
        handler.sendEmptyMessage(MESSAGE_UPDATE_FIRMWARE_COMPLETE);
    }

    //更新信息完成
    private void sendUpdateCompleteMessage() {
        // 设置更新完成
        handler.sendEmptyMessage(MESSAGE_UPDATE_FIRMWARE_COMPLETE);
    }

    /**
     * Any status other than the three handled ones, including a missing status, ends in
     * onScanFinished.
     */
    private void dealDeviceResponse(Map<String, String> resMap) {
        Logger.debug(TAG, "responseDataMap...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9008);
        } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
            callback.onPowerOff();
        } else {
            callback.onScanFinished();
            return;
        }
    }

    /**
     * encryptPinBlock uses this to read its reply: it returns tag 01, or null after reporting not
     * supported or time-out (9006).
     */
    private String extractPinBlock(Map<String, String> resMap) {
        Logger.debug(TAG, "dealPinBlock...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9006);
            return null;
        } else {
            return resMap.get("01");
        }
    }

    /**
     * These are the status strings found under key 0000 of device and server replies; 0000 itself
     * means success. They are compared with equals on the constant, so a missing status never
     * matches any of them.
     */
    private static final String MESSAGE_NOT_SUPPORT_STR = "0001";

    private static final String MESSAGE_TIME_OUT_STR = "0002";

    private static final String MESSAGE_SUCCESS_STR = "0000";

    private static final String MESSAGE_CARDNO_FAIL_STR = "0005";

    private static final String MESSAGE_BLUETOOTH_LOST = "0008";

    private static final String MESSAGE_PIN_NEED_STR = "0006";

    private static final String MESSAGE_INNER_EXCEPTION_STR = "0007";

    /**
     * Wraps tag 01 as PINBLOCK in a new map for onCommandResult. A null reply or a missing tag 01
     * is reported as not supported.
     */
    private void dealPinBlockMap(Map<String, String> resMap) {
        Logger.debug(TAG, "dealPinBlock...");
        if (resMap == null) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            Map<String, String> returnMap = new HashMap<>();
            String status = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
                callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
                callback.onCode(9007);
                return;
            } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
                callback.onPowerOff();
                return;
            } else if (MESSAGE_INNER_EXCEPTION_STR.equals(status)) {
                callback.onSuccess();
                return;
            } else {
                String result = resMap.get("01");
                if (result == null) {
                    callback.onError(MESSAGE_NOT_SUPPORT);
                    return;
                } else {
                    returnMap.put("PINBLOCK", result);
                    callback.onCommandResult(returnMap);
                    return;
                }
            }
        }

    }

    /**
     * Tag 01 holds the signature length in hex, at most four digits, so at most 65535. The data is
     * then read back in chunks of 200 through blocking getESignatureData calls, and each chunk
     * needs status 0000. Example: 01F4 is 500, giving reads at offsets 0 and 200 of 200 each and a
     * final read at 400 of 100. Each reply overwrites the resultMap field.
     */
    private void dealGetESignatureLength(Map<String, String> resMap) {
        Logger.debug(TAG, "dealGetESignatureLength...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9008);
            return;
        } else if (MESSAGE_PIN_NEED_STR.equals(status)) {
            callback.onPowerOff();
            return;
        } else if (MESSAGE_INNER_EXCEPTION_STR.equals(status)) {
            callback.onSuccess();
            return;
        } else {
            String iData = resMap.get("01");
            if (iData == null || iData.length() == 0 || iData.length() > 4) {
                callback.onError(MESSAGE_GET_ESIGNATURE_DATA_FILE_ERROR);
                return;
            }

            int iDataLen = Integer.parseInt(iData, 16);
            Logger.debug(TAG, "dealGetESignatureLength...iDataLen = " + iDataLen);
            // 按每组200字节分段读取
            int fullGroups = iDataLen / 200;
            int remainingData = iDataLen % 200;

            String signatureData = "";
            for (int i = 0; i < fullGroups; i++) {
                // A null blueManager, as after release, ends the read with only a log line and no
                // callback.
                if (blueManager == null) {
                    Logger.info(TAG, "dealGetESignatureLength... mBlueManager is null");
                    return;
                }

                resultMap = blueManager
                        .getESignatureData(i * 200, 200);
                if (!"0000".equals(resultMap.get("0000"))) {
                    callback.onError(MESSAGE_NOT_SUPPORT);
                    return;
                }

                signatureData = StringUtil.builder(signatureData).append(resultMap.get("01")).toString();
            }

            if (remainingData > 0) {
                if (blueManager == null) {
                    Logger.info(TAG, "dealGetESignatureLength... mBlueManager is null");
                    return;
                }
                resultMap = blueManager.getESignatureData(
                        fullGroups * 200, remainingData);
                if (!"0000".equals(resultMap.get("0000"))) {
                    callback.onError(MESSAGE_NOT_SUPPORT);
                    return;
                }
                signatureData = StringUtil.builder(signatureData).append(resultMap.get("01")).toString();
            }

            // Only non-empty collected data reaches onWarning. A length of 0000 reads nothing and
            // ends in not supported.
            if (signatureData.length() > 0) {
                callback.onWarning(signatureData);
                return;
            }
            Logger.info(TAG, "dealGetESignatureLength... error,signatureData::"
                    + signatureData);
            callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        }
    }

    /**
     * Uses the same server status mapping as dealGetFirmwareVerOnServer. On success the
     * FILE_FULLPATH entry goes to onTerminal, a path that can then be passed to
     * updateFirmwareToDevice.
     */
    private void dealDownloadFirmware(Map<String, String> resMap) {
        Logger.debug(TAG, "dealDownloadFirmware...");
        if (resMap == null) {
            Logger.debug(TAG, "dealDownloadFirmware...tMap is null");
            if (callback != null)
                callback.onError(MESSAGE_NOT_SUPPORT);
            return;
        } else {
            String status = resMap.get("0000");
            if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
                if (callback != null)
                    callback.onError(MESSAGE_NOT_SUPPORT);
                return;
            } else if ("0012".equals(status)) {
                if (callback != null)
                    callback.onError(1107);
                return;
            } else if ("0009".equals(status)) {
                if (callback != null)
                    callback.onError(1108);
                return;
            } else if ("0010".equals(status)) {
                if (callback != null)
                    callback.onError(1109);
                return;
            } else if ("0011".equals(status)) {
                if (callback != null)
                    callback.onError(1111);
                return;
            } else {
                String firmwareFullPath = resMap.get("FILE_FULLPATH");
                Logger.debug(TAG, "dealDownloadFirmware，firmwareFullPath = " + firmwareFullPath);
                callback.onTerminal(firmwareFullPath);
                return;
            }
        }

    }

    /**
     * 启动获取金额的线程
     * @param transMode 交易类型
     */
    private void getMoney(int transMode) {
        Logger.debug(TAG, "enter getMoney ......");
        if (!connected) {
            callback.onPowerOn();
            return;
        } else {
            if (busy) {
                callback.onError(MESSAGE_TIME_OUT);
                return;
            }
            busy = true;
            //开启线程
            new Thread(new MoneyTask(this, transMode)).start();
        }
    }

    private boolean checkCommandStatus(Map<String, String> resMap) {
        Logger.debug(TAG, "dealMoneyBlock...");
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return false;
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9009);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 解析第二次IC卡交易返回的数据
     * @param resultData 命令返回数据
     */
    private void dealPbocTransTwoTLV(Map<String, String> resultData) {
        // Checks DF75 and DF76 independently, so a reply missing both reports MESSAGE_BAD_SWIPE
        // twice. DF75 01 gives onStatusResult(1) and 00 or 02 gives onStatusResult(2), both with
        // the order tag from 02; 05 gives 1005 and any other value 1006. DF76 01 adds error 1009.
        Logger.debug(TAG, "dealPBOCTransTwoTLV...");
        String status = resultData.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9010);
        } else if ("0003".equals(status)) {
            callback.onError(MESSAGE_COMMON_SWIPE_CARD_TIMEOUT);
        } else {
            String orderTag = resultData.get("02");
            if (resultData.containsKey("DF75")) {

                String trackInfo = resultData.get("DF75");
                if (trackInfo != null) {
                    if (trackInfo.equals("01")) {
                        callback.onStatusResult(1, null,
                                orderTag);

                    } else if (trackInfo.equals("02")
                            || trackInfo.equals("00")) {
                        callback.onStatusResult(2, null,
                                orderTag);

                    } else if (trackInfo.equals("05")) {
                        callback.onError(1005);
                    } else {
                        callback.onError(1006);
                    }
                }
            } else {
                // 不包含的处理
                callback.onError(MESSAGE_BAD_SWIPE);
            }

            if (resultData.containsKey("DF76")) {
                String trackInfo = resultData.get("DF76");
                if (trackInfo != null) {
                    if (trackInfo.equals("01")) {
                        callback.onError(1009);
                    }
                }
            } else {
                // 不包含的处理
                callback.onError(MESSAGE_BAD_SWIPE);
            }

        }

    }

    /**
     * 解析IC卡交易返回的TLV数据
     * @param resMap 设备返回数据
     */
    private Map<String, String> parsePbocTransTLV(Map<String, String> resMap) {
        // DF75 holds a decimal status: 9000 means no PIN is needed, 9099 or 0 means a PIN is
        // needed, and any other number goes straight to onError. Text that is not a number goes to
        // onPrompt. Track 2 (57) is required; card number (5A) is optional, and sequence number
        // (5F34) and expiry (5F24) default to 00. Without DF75, none of these fields are added.
        Map<String, String> returnMap = StringUtil.logAndCreateMap(TAG, "dealPBOCTransTLV...");
        //0000为key 内容为value
        String status = resMap.get("0000");
        if (MESSAGE_NOT_SUPPORT_STR.equals(status)) {
            callback.onError(MESSAGE_NOT_SUPPORT);
            return null;

        } else if (MESSAGE_TIME_OUT_STR.equals(status)) {
            callback.onCode(9011);
            return null;

        } else if ("0003".equals(status)) {
            callback.onError(MESSAGE_COMMON_SWIPE_CARD_TIMEOUT);
            return null;
        } else {
            String df75err = resMap.get("DF75");
            if (df75err != null) {
                int error;
                try {
                    error = Integer.parseInt(df75err);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    callback.onPrompt(df75err);
                    return null;
                }
                if (error == 9000) {
                    returnMap.put("ICDATA", resMap.get("55"));
                    returnMap.put("NEEDPIN", "00");
                } else if (error == 9099 || error == 0) {
                    returnMap.put("ICDATA", resMap.get("55"));
                    returnMap.put("NEEDPIN", "01");
                } else {
                    callback.onError(error);
                    return null;
                }

                String track2info = resMap.get("57");
                if (track2info == null) {
                    callback.onError(MESSAGE_GET_DATA_EMPTY);
                    return null;
                } else {
                    returnMap.put("TRACK2LENGTH",
                            String.valueOf(track2info.length()));
                    returnMap.put("TRACK2", track2info);
                }

                String cardNo = resMap.get("5A");
                if (cardNo != null) {
                    cardNumber = cardNo.replaceAll("F", "");
                    // A number made only of F padding, such as FFFF, becomes empty and is
                    // rejected.
                    if ("".equals(cardNumber)) {
                        callback.onError(MESSAGE_ERROR_PARAM_COMMAND);
                        return null;
                    } else {

                        returnMap.put("CARDNUMBER", cardNumber);
                    }
                }
                String crdSqn = resMap.get("5F34");
                if (crdSqn != null && !"".equals(crdSqn)) {
                    returnMap.put("CRDSQN", crdSqn);
                } else {
                    returnMap.put("CRDSQN", "00");
                }
                String expired = resMap.get("5F24");
                if (expired != null && !"".equals(expired)) {
                    returnMap.put("EXPIRED", expired);
                } else {
                    returnMap.put("EXPIRED", "00");
                }
            }
        }
        return returnMap;
    }

    /**
     * 解析设备日志数据
     * @param text 日志数据
     * @return 处理结果
     */
    private ArrayList<String> parseDeviceLog(String text) {
        // Splits the log hex on the marker 533A and drops the text before the first marker. Within
        // each segment, the part before the first 523A is tagged S: and the part after it R:; any
        // further parts are dropped. Example: 533AAA523ABB533ACC gives S:AA, R:BB and S:CC.
        String[] maskedDatas = text.split("533A");
        ArrayList<String> logList = new ArrayList<>();
        logList.clear();

        for (int i = 1; i < maskedDatas.length; i++) {
            String maskedData = maskedDatas[i];
            if (maskedData.length() > 0) {
                String[] strArr = maskedData.split("523A");
                for (int j = 0; j < strArr.length; j++) {
                    if (j == 0) {
                        logList.add(StringUtil.builder("S:").append(strArr[j]).toString());
                    } else if (j == 1) {
                        logList.add(StringUtil.builder("R:").append(strArr[j]).toString());
                    }

                }
            }
        }
        return logList;
    }

    /**
     * 更新固件进度，进度变化时通知主线程
     * @param newProgress 当前进度
     */
    private void dealUpdateFirmwareProgress(float newProgress) {
        // setProgress calls this. Repeated values are dropped, and a change is reported by posting
        // LevelNotifyTask to the handler, so the notice runs on the handler's thread rather than
        // the caller's.
        Logger.debug(TAG, "enter dealUpdateFirmwareProgress ......");
        if (newProgress != progress) {
            progress = newProgress;
            handler.post(new LevelNotifyTask(this));
        }
    }

    /**
     * 将密码长度与密码拼接并补F后加密，再由设备计算PIN块
     * @param pin 密码
     * @return PIN块
     */
    private String encryptPinBlock(String pin) {
        // Pads the PIN with F up to 14 characters and puts the PIN length in front as one
        // character. The block is DES-ECB encrypted with KeyConstants.defaultKey and sent with the
        // card type's ordinal. Example: 1234 becomes 1234FFFFFFFFFF behind the length 4; if that
        // character takes one byte, the block is eight bytes. A PIN of 14 or more characters gets
        // no padding. busy is raised only around the device call.
        Logger.debug(TAG, "enter getPinBlock ......");
        if (!connected) {
            callback.onPowerOn();
            return null;
        }
        if (busy) {
            callback.onError(MESSAGE_TIME_OUT);
            return null;
        }
        CardType type = this.cardType;
        // A null cardType fails this check too, so a card must have been read first.
        if (type != CardType.MAGNETIC_CARD && type != CardType.IC_CARD && type != CardType.RF_CARD) {
            callback.onError(MESSAGE_EMVFAILED_STARTPBOC_FAILED);
            return null;
        }
        int length = pin.length();
        for (int i = 0; i < 14 - length; i++) {
            pin = StringUtil.concat(pin, "F");
        }
        byte[] pinBlock = Logger.hexToBytes(Logger.bytesToHex(Logger.stringToBytes(
                StringUtil.builder("").append((char) length).toString())) + pin);
        byte[] encrypted = DesCipher.encryptDesEcb(Logger.stringToBytes(KeyConstants.defaultKey), pinBlock);
        String encryptedHex = Logger.bytesToHex(encrypted);
        busy = true;
        Map<String, String> resMap = blueManager.getPinBlockWithKey(Logger.hexToBytes(encryptedHex), this.cardType.ordinal());
        busy = false;
        return extractPinBlock(resMap);
    }

    /**
     * 解析设备返回的TLV数据
     * @param data 命令返回数据
     * @return 解析结果
     */
    public Map<String, String> parseTlvData(String data) {
        // Decodes the hex to bytes, unwraps the frame with Logger.decodeFrame, then splits the TLV
        // entries with Logger.parseTlv. Every tag and value is logged before the map is returned.
        Map<String, String> map = Logger.parseTlv(Logger.decodeFrame(Logger.hexToBytes(data)), 2);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Logger.info(TAG, "TAG:" + entry.getKey() + "\t\tValue:" + entry.getValue());
        }
        return map;
    }

    /**
     * 打印日志
     */
    private void logState() {
        // Logs the busy notice, or, when idle and a keyManager exists, its toString.
        if (busy) {
            Logger.debug(TAG, "The device is communicating...");
        } else {
            if (keyManager != null)
                Logger.debug(TAG, keyManager.toString());
        }
    }

    // ---- accessors for the tasks, the listener and the handler ----

    static Handler getHandler(SwipeController controller) {
        return controller.handler;
    }

    static ReaderCallback getCallback(SwipeController controller) {
        return controller.callback;
    }

    static BlueManager getBlueManager(SwipeController controller) {
        return controller.blueManager;
    }

    static Map<String, String> getResultMap(SwipeController controller) {
        return controller.resultMap;
    }

    static void setResultMap(SwipeController controller, Map<String, String> resultMap) {
        controller.resultMap = resultMap;
    }

    static void setBusy(SwipeController controller, boolean busy) {
        controller.busy = busy;
    }

    static void setConnected(SwipeController controller, boolean connected) {
        controller.connected = connected;
    }

    static void setReadyFlag(SwipeController controller, boolean readyFlag) {
        controller.readyFlag = readyFlag;
    }

    static int getTransType(SwipeController controller) {
        return controller.transType;
    }

    static String getAmount(SwipeController controller) {
        return controller.amount;
    }

    static int getSwiperMode(SwipeController controller) {
        return controller.swiperMode;
    }

    static float getProgress(SwipeController controller) {
        return controller.progress;
    }

    /**
     * Does not just store the value: it goes through dealUpdateFirmwareProgress, which notifies
     * only when the value changes.
     */
    static void setProgress(SwipeController controller, float progress) {
        controller.dealUpdateFirmwareProgress(progress);
    }

    static DeviceInfo getBluetoothDevice(SwipeController controller) {
        return controller.bluetoothDevice;
    }

    static void setBluetoothDevice(SwipeController controller, DeviceInfo device) {
        controller.bluetoothDevice = device;
    }

    static DeviceLog getKeyManager(SwipeController controller) {
        return controller.keyManager;
    }

    static void setKeyManager(SwipeController controller, DeviceLog keyManager) {
        controller.keyManager = keyManager;
    }

    static String getKsn(SwipeController controller) {
        return controller.ksn;
    }

    /**
     * Only clears the list; listBondedDevices is what refills it.
     */
    static void refreshDevices(SwipeController controller) {
        controller.devices.clear();
    }

    // 设备就绪后发送之前挂起的更新完成消息
    static void triggerUpdateComplete(SwipeController controller) {
        // pendingUpdate is cleared before sending, so a second call without a new onDeviceReady
        // sends nothing.
        if (controller.pendingUpdate) {
            controller.pendingUpdate = false;
            controller.sendUpdateCompleteMessage();
        }
    }

    static long getBlockResponseTime() {
        return blockResponseTime;
    }

    static void setBlockResponseTime(long time) {
        blockResponseTime = time;
    }

    /**
     * Returns the live devices field, not a copy, so a later refreshDevices or listBondedDevices
     * call changes the list the caller holds.
     */
    static List<DeviceInfo> listBondedDevices(SwipeController controller) {
        controller.listBondedDevices();
        return controller.devices;
    }

    /**
     * This and the forwarding accessors below let tasks, the listener and the handler route
     * replies into the private deal and parse methods; each passes its map on unchanged.
     */
    static void dealOpenDevice(SwipeController controller, Map<String, String> resMap) {
        controller.dealOpenDevice(resMap);
    }

    static Map<String, String> parseTrackInfoTLV(SwipeController controller, Map<String, String> resMap) {
        return controller.parseTrackInfoTLV(resMap);
    }

    static Map<String, String> parsePbocTransTLV(SwipeController controller, Map<String, String> resMap) {
        return controller.parsePbocTransTLV(resMap);
    }

    static void dealPinBlockMap(SwipeController controller, Map<String, String> resMap) {
        controller.dealPinBlockMap(resMap);
    }

    static void dealPbocTransTwoTLV(SwipeController controller, Map<String, String> resMap) {
        controller.dealPbocTransTwoTLV(resMap);
    }

    static void dealMoneyBlock(SwipeController controller, Map<String, String> resMap) {
        controller.dealMoneyBlock(resMap);
    }

    static void dealGetESignatureLength(SwipeController controller, Map<String, String> resMap) {
        controller.dealGetESignatureLength(resMap);
    }

    static void dealDeviceResponse(SwipeController controller, Map<String, String> resMap) {
        controller.dealDeviceResponse(resMap);
    }

    static void dealDisplayTransResult(SwipeController controller, Map<String, String> resMap) {
        controller.dealDisplayTransResult(resMap);
    }

    static void dealGetFirmwareVerOnServer(SwipeController controller, Map<String, String> resMap) {
        controller.dealGetFirmwareVerOnServer(resMap);
    }

    static void dealDownloadFirmware(SwipeController controller, Map<String, String> resMap) {
        controller.dealDownloadFirmware(resMap);
    }
}
