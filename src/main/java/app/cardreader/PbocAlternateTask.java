package app.cardreader;

import app.crypto.Logger;

/**
 * Represents a task for processing a PBOC alternate transaction on the device.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class PbocAlternateTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder holder;

    /**
     * Constructs a new PbocAlternateTask instance with the specified ControllerHolder.
     *
     * @param holder the ControllerHolder instance
     */
    public PbocAlternateTask(ControllerHolder holder) {
        this.holder = holder;
    }

    /**
     * Executes the task, initiating the PBOC alternate transaction on the device and sending a message to the handler.
     */
    @Override
    public void run() {
        Logger.debug("CAFSwipeController",
                "dealPBOCStandTrans before..." + SwipeController.getTransType(this.holder.controller));
        // Takes the same inputs as the standard task, read at run time. The result is stored
        // before 1026 is sent.
        SwipeController.setResultMap(this.holder.controller, SwipeController.getBlueManager(this.holder.controller)
                .dealRfCardTrans(SwipeController.getTransType(this.holder.controller),
                        SwipeController.getAmount(this.holder.controller), SwipeController.getSwiperMode(this.holder.controller)));
        SwipeController.getHandler(this.holder.controller).sendEmptyMessage(1026);
    }
}
