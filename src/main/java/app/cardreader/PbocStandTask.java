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
    public final ControllerHolder holder;

    /**
     * Constructs a new PbocStandTask instance with the specified ControllerHolder.
     *
     * @param holder the ControllerHolder instance
     */
    public PbocStandTask(ControllerHolder holder) {
        this.holder = holder;
    }

    /**
     * Executes the task, logs the transaction type, calls the corresponding method in the blue manager,
     * and sends a message to the handler when the transaction is complete.
     */
    @Override
    public void run() {
        Logger.debug("CAFSwipeController", "dealPBOCStandTrans before..." + SwipeController.getTransType(this.holder.controller));
        // The transaction type, amount and swiper mode are read from the controller when the task
        // runs, not when it was created.
        SwipeController.setResultMap(this.holder.controller, SwipeController.getBlueManager(this.holder.controller)
                .dealPbocStandTrans(SwipeController.getTransType(this.holder.controller),
                        SwipeController.getAmount(this.holder.controller), SwipeController.getSwiperMode(this.holder.controller)));
        // The alternate task sends the same message 1026, so the message alone does not show which
        // flow ran.
        SwipeController.getHandler(this.holder.controller).sendEmptyMessage(1026);
    }
}
