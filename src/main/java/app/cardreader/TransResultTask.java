package app.cardreader;

import android.os.SystemClock;

import app.crypto.Logger;

/**
 * Task to display the transaction result on the device.
 * It implements {@link Runnable} and will be executed on a separate thread.
 */
public class TransResultTask implements Runnable {

    // Reference to the associated SwipeController instance.
    public final SwipeController controller;
    public final boolean isSale;
    public final String data;
    public final int timeout;

    /**
     * Constructor for TransResultTask.
     *
     * @param controller The SwipeController instance associated with this TransResultTask.
     * @param isSale     Flag passed on to the device.
     * @param data       Data passed on to the device.
     * @param timeout    Value passed on to the device.
     */
    public TransResultTask(SwipeController controller, boolean isSale, String data, int timeout) {
        this.controller = controller;
        this.isSale = isSale;
        this.data = data;
        this.timeout = timeout;
    }

    /**
     * Method called when the task is executed.
     * This method initiates the transaction result display and waits for the result.
     */
    @Override
    public void run() {
        // 查询信息显示结果
        if (SwipeController.getBlueManager(this.controller) != null) {
            // The ready flag stays set through the trigger, the one-second pause and the device
            // call.
            SwipeController.setReadyFlag(this.controller, true);
            SwipeController.triggerUpdateComplete(this.controller);
            // This pause blocks the worker thread, not the handler. It separates
            // triggerUpdateComplete from the display request.
            SystemClock.sleep(1000);

            // The second argument 2 and the twelve-zero string are always passed as fixed values.
            SwipeController.setResultMap(this.controller, SwipeController.getBlueManager(this.controller)
                    .sendDisplayInfo(isSale, 2, "000000000000", data, timeout));
            SwipeController.setReadyFlag(this.controller, false);
            SwipeController.getHandler(this.controller).sendEmptyMessage(1076);
        } else {
            Logger.debug("CAFSwipeController",
                    "displayTransResult... mBlueManager is null");
        }
    }
}
