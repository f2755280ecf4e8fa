package app.cardreader;

/**
 * Represents a task to stop the current operation.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class StopTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder holder;

    /**
     * Constructs a new StopTask instance with the specified ControllerHolder.
     *
     * @param holder the ControllerHolder instance
     */
    public StopTask(ControllerHolder holder) {
        this.holder = holder;
    }

    /**
     * Executes the task, stopping the current operation.
     */
    @Override
    public void run() {
        // Nothing is stored or reported, and the device manager must be set before this runs.
        SwipeController.getBlueManager(this.holder.controller).cancelTrans();
    }
}
