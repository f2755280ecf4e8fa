package app.cardreader;

import app.crypto.Logger;

/**
 * Task for generating a QR code.
 * This task is executed in a separate thread and communicates with the
 * hardware swipe controller to generate a QR code.
 */
public class QrCodeTask implements Runnable {

    // The code to generate the QR code.
    public final int code;
    // The data to encode in the QR code.
    public final String data;
    // Reference to the associated SwipeController instance.
    public final SwipeController controller;

    /**
     * Constructor for QrCodeTask.
     *
     * @param controller The SwipeController instance associated with this QrCodeTask.
     * @param code       The code to generate the QR code.
     * @param data       The data to encode in the QR code.
     */
    public QrCodeTask(SwipeController controller, int code, String data) {
        // The code and data are passed unchanged to the device manager when the task runs.
        this.controller = controller;
        this.code = code;
        this.data = data;
    }

    /**
     * This method is the entry point for the thread, the thread will stay alive until the task completed.
     * It generates a QR code using the provided code and data, and reports the result to the Handler.
     */
    @Override
    public void run() {
        // Set the busy flag to true.
        SwipeController.setBusy(this.controller, true);

        // Generate a QR code using the provided code and data.
        SwipeController.setResultMap(this.controller,
                SwipeController.getBlueManager(this.controller).generateQrCode(this.code, this.data));
        // Busy is cleared before the outcome is reported to the handler.
        Logger.debug("CAFSwipeController", "generateQRCode()=>mResMap" +
                SwipeController.getResultMap(this.controller).toString());

        // Set the busy flag to false.
        SwipeController.setBusy(this.controller, false);

        // Post the result to the Handler.
        if (SwipeController.getResultMap(this.controller).get("0000") == null)
            SwipeController.getHandler(this.controller).post(new ErrorTask(this));
        else
            SwipeController.getHandler(this.controller).sendEmptyMessage(1074);
    }
}
