package app.cardreader;

import app.crypto.Logger;

/**
 * Task for handling PBOC standard transactions.
 * This task logs the transaction type, calls the corresponding method in the blue manager,
 * and sends a message to the handler when the transaction is complete.
 */
public class PbocStandTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder task;

    /**
     * Constructs a new PbocStandTask instance with the specified ControllerHolder.
     *
     * @param task the ControllerHolder instance
     */
    public PbocStandTask(ControllerHolder task) {
        this.task = task;
    }

    /**
     * Executes the task, logs the transaction type, calls the corresponding method in the blue manager,
     * and sends a message to the handler when the transaction is complete.
     */
    @Override
    public void run() {
        Logger.debug("CAFSwipeController", "dealPBOCStandTrans before..." + SwipeController.getTransType(this.task.controller));
        // The transaction type, amount and swiper mode are read from the controller when the task
        // runs, not when it was created.
        SwipeController.setResultMap(this.task.controller, SwipeController.getBlueManager(this.task.controller)
                .dealPbocStandTrans(SwipeController.getTransType(this.task.controller),
                        SwipeController.getAmount(this.task.controller), SwipeController.getSwiperMode(this.task.controller)));
        // The alternate task sends the same message 1026, so the message alone does not show which
        // flow ran.
        SwipeController.getHandler(this.task.controller).sendEmptyMessage(1026);
    }
}
