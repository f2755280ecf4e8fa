package app.cardreader;

import app.crypto.Logger;

/**
 * This class is a task for obtaining electronic signature data from the device.
 * It implements the Runnable interface to be executed in a separate thread.
 */
public class ESignatureTask implements Runnable {

    // The code which will be sent to the device
    public final int code;
    // The data which will be sent to the device
    public final String data;
    // Reference to the associated SwipeController instance.
    public final SwipeController controller;

    /**
     * Constructor for ESignatureTask.
     *
     * @param controller The SwipeController instance associated with this ESignatureTask.
     * @param code       The code which will be sent to the device.
     * @param data       The data which will be sent to the device.
     */
    public ESignatureTask(SwipeController controller, int code, String data) {
        this.controller = controller;
        this.code = code;
        this.data = data;
    }

    /**
     * Requests the electronic signature data from the blue manager and
     * notifies the handler once the result is stored.
     */
    @Override
    public void run() {
        // Without a device manager the request is only logged. No handler message is sent, so the
        // caller gets no reply.
        if (SwipeController.getBlueManager(this.controller) != null) {
            // The ready flag is set only around the device call, and it is cleared before message
            // 1073 is sent.
            SwipeController.setReadyFlag(this.controller, true);
            SwipeController.setResultMap(this.controller, SwipeController.getBlueManager(this.controller)
                    .getESignatureLength(this.code, this.data));
            SwipeController.setReadyFlag(this.controller, false);

            SwipeController.getHandler(this.controller).sendEmptyMessage(1073);
        } else {
            Logger.warn("CAFSwipeController",
                    "getESignatureData... mBlueManager is null");
        }
    }
}
