package app.cardreader;

/**
 * Represents a task to stop the current operation.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class StopTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder task;

    /**
     * Constructs a new StopTask instance with the specified ControllerHolder.
     *
     * @param task the ControllerHolder instance
     */
    public StopTask(ControllerHolder task) {
        this.task = task;
    }

    /**
     * Executes the task, stopping the current operation.
     */
    @Override
    public void run() {
        // Nothing is stored or reported, and the device manager must be set before this runs.
        SwipeController.getBlueManager(this.task.controller).cancelTrans();
    }
}
