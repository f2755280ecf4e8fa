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
    public final ControllerHolder task;

    /**
     * Constructs a new PbocAlternateTask instance with the specified ControllerHolder.
     *
     * @param task the ControllerHolder instance
     */
    public PbocAlternateTask(ControllerHolder task) {
        this.task = task;
    }

    /**
     * Executes the task, initiating the PBOC alternate transaction on the device and sending a message to the handler.
     */
    @Override
    public void run() {
        Logger.debug("CAFSwipeController",
                "dealPBOCStandTrans before..." + SwipeController.getTransType(this.task.controller));
        // Takes the same inputs as the standard task, read at run time. The result is stored
        // before 1026 is sent.
        SwipeController.setResultMap(this.task.controller, SwipeController.getBlueManager(this.task.controller)
                .dealRfCardTrans(SwipeController.getTransType(this.task.controller),
                        SwipeController.getAmount(this.task.controller), SwipeController.getSwiperMode(this.task.controller)));
        SwipeController.getHandler(this.task.controller).sendEmptyMessage(1026);
    }
}
