package app.cardreader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callback to receive events from the SwipeController.
 */
public interface ReaderCallback {

    /**
     * Called when a device is found during scanning.
     *
     * @param devices a list of DeviceInfo objects representing the discovered devices.
     */
    void onDevicesFound(List<DeviceInfo> devices);

    /**
     * Called when scanning has started.
     */
    void onScanStarted();

    /**
     * Called when scanning has finished.
     */
    void onScanFinished();

    /**
     * Called when a device starts up.
     */
    void onStart();

    /**
     * Called when a device stops.
     */
    void onStop();

    /**
     * Called when a device is reset.
     */
    void onReset();

    /**
     * Called when a firmware update has finished successfully.
     */
    void onUpdateFinished();

    /**
     * Called with the full path of the downloaded firmware file.
     *
     * @param firmwarePath the full path of the firmware file.
     */
    void onTerminal(String firmwarePath);

    /**
     * Called with the result of a command.
     *
     * @param result the map containing the command result.
     */
    void onCommandResult(Map<String, String> result);

    /**
     * Called when a card is inserted.
     */
    void onCardInserted();

    /**
     * Called with a prompt to be displayed to the user.
     *
     * @param prompt the prompt message.
     */
    void onPrompt(String prompt);

    /**
     * Called when a card is read.
     *
     * @param cardType the type of the card read.
     * @param ksn      the KSN the reader reports with the card.
     */
    void onCardRead(CardType cardType, String ksn);

    /**
     * Called when a PIN is requested.
     */
    void onPinRequested();

    /**
     * Called with the result of a transaction.
     *
     * @param result the map containing the transaction result.
     */
    void onTransactionResult(Map<String, String> result);

    /**
     * Called with the result of a secure operation.
     *
     * @param result the map containing the secure operation result.
     */
    void onSecureResult(Map<String, String> result);

    /**
     * Called with the result of a device status query.
     *
     * @param status  the device status code.
     * @param data    the map containing additional device status information.
     * @param message the message, if any.
     */
    void onStatusResult(int status, Map<String, String> data, String message);

    /**
     * Called with the result of a query.
     *
     * @param result the map containing the query result.
     */
    void onQueryResult(Map<String, String> result);

    /**
     * Called with the firmware update level.
     *
     * @param level the firmware update level.
     */
    void onLevel(float level);

    /**
     * Called with a warning message.
     *
     * @param message the warning message.
     */
    void onWarning(String message);

    /**
     * Called with a log message.
     *
     * @param message the log message.
     */
    void onLog(String message);

    /**
     * Called with a message from the connection listener.
     *
     * @param message the message.
     */
    void onNotice(String message);

    /**
     * Called with an error code.
     *
     * @param code the error code.
     */
    void onError(int code);

    /**
     * Called when finished.
     */
    void onFinish();

    /**
     * Called when a request has succeeded.
     */
    void onSuccess();

    /**
     * Called when a request has failed.
     */
    void onFailure();

    /**
     * Called when power is turned on.
     */
    void onPowerOn();

    /**
     * Called when power is turned off.
     */
    void onPowerOff();

    /**
     * Called with the reader's transaction log, one sent ("S:") or received ("R:") entry per item.
     *
     * @param logs the log entries.
     */
    void onCardNumbers(ArrayList<String> logs);

    /**
     * Called with a status code.
     *
     * @param code the status code.
     */
    void onCode(int code);

    /**
     * Called when a device name is received.
     *
     * @param name the device name.
     */
    void onDeviceName(String name);

    /**
     * Called when an operation has been cancelled.
     */
    void onCancelled();
}
