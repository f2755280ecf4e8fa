package app.cardreader;

/**
 * Represents a task to reset the device.
 * This task is executed in a separate thread.
 */
public class ResetTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder holder;

    /**
     * Constructs a new ResetTask instance with the specified ControllerHolder.
     *
     * @param holder the ControllerHolder instance
     */
    public ResetTask(ControllerHolder holder) {
        this.holder = holder;
    }

    /**
     * Executes the task, initiating the device reset operation.
     */
    @Override
    public void run() {
        // No result or handler message follows, and onReset is not called from here.
        SwipeController.getBlueManager(this.holder.controller).cancelTransOnlySend();
    }
}
