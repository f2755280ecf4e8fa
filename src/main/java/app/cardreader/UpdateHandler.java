package app.cardreader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/**
 * Main-thread handler of the SwipeController: turns the messages that the controller, its
 * listener and its tasks send into ReaderCallback events, and starts the next transaction step
 * for the card the reader found.
 * <ul>
 * <li>1001 connected: onSuccess; 1002 not connected: onFailure; 1003/1004 disconnected: onStop</li>
 * <li>1063 device found: onDevicesFound; 1064 scan stopped: onScanFinished</li>
 * <li>1023 reader answered the start: card detected (onCardRead) or an error</li>
 * <li>1021 magnetic card: reads its tracks; 1025 IC card: EMV transaction; 1069 RF card: RF transaction</li>
 * <li>1022 track data, 1026 EMV data: onTransactionResult</li>
 * <li>1024 PIN block: onCommandResult; 1027 online reply: onStatusResult; 1028 keyed data</li>
 * <li>1065 update started: onReset; 1066 update complete: onUpdateFinished; 1070/1072/1075 update
 * file error, failure, timeout: onError with that code</li>
 * <li>1073 e-signature, 1074 QR code, 1076 result display, 1077 firmware version on server,
 * 1078 firmware download</li>
 * </ul>
 */
public class UpdateHandler extends Handler {

    private final SwipeController controller;

    public UpdateHandler(SwipeController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        ReaderCallback callback = SwipeController.getCallback(controller);
        if (callback == null) {
            return;
        }
        Map<String, String> resultMap = SwipeController.getResultMap(controller);
        switch (msg.what) {
            case 1001:
                callback.onSuccess();
                break;
            case 1002:
                callback.onFailure();
                break;
            case 1003:
            case 1004:
                callback.onStop();
                break;
            case 1063:
                callback.onDevicesFound(SwipeController.listBondedDevices(controller));
                break;
            case 1064:
                callback.onScanFinished();
                break;
            case 1023:
                SwipeController.dealOpenDevice(controller, resultMap);
                break;
            case SwipeController.MESSAGE_SWIPE_CARD_MSBA_RD:
                new Thread(new EndTask(new ControllerHolder(controller))).start();
                break;
            case SwipeController.MESSAGE_INSERT_EMV_CARD_MSBA_RD:
                new Thread(new PbocStandTask(new ControllerHolder(controller))).start();
                break;
            case SwipeController.MESSAGE_SWIPE_CARD_RF_CURRENT:
                new Thread(new PbocAlternateTask(new ControllerHolder(controller))).start();
                break;
            case 1022: {
                Map<String, String> result = SwipeController.parseTrackInfoTLV(controller, resultMap);
                if (result != null) {
                    callback.onTransactionResult(result);
                }
                break;
            }
            case 1026: {
                Map<String, String> result = SwipeController.parsePbocTransTLV(controller, resultMap);
                if (result != null) {
                    callback.onTransactionResult(result);
                }
                break;
            }
            case 1024:
                SwipeController.dealPinBlockMap(controller, resultMap);
                break;
            case 1027:
                SwipeController.dealPbocTransTwoTLV(controller, resultMap);
                break;
            case 1028:
                SwipeController.dealMoneyBlock(controller, resultMap);
                break;
            case SwipeController.MESSAGE_UPDATE_FIRMWARE_START:
                callback.onReset();
                break;
            case SwipeController.MESSAGE_UPDATE_FIRMWARE_COMPLETE:
                callback.onUpdateFinished();
                break;
            case SwipeController.MESSAGE_UPDATE_FIRMWARE_FILE_ERROR:
            case 1072:
            case 1075:
                callback.onError(msg.what);
                break;
            case 1073:
                SwipeController.dealGetESignatureLength(controller, resultMap);
                break;
            case 1074:
                SwipeController.dealDeviceResponse(controller, resultMap);
                break;
            case 1076:
                SwipeController.dealDisplayTransResult(controller, resultMap);
                break;
            case 1077:
                SwipeController.dealGetFirmwareVerOnServer(controller, resultMap);
                break;
            case 1078:
                SwipeController.dealDownloadFirmware(controller, resultMap);
                break;
            default:
                break;
        }
    }
}
