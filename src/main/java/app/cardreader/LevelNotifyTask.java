package app.cardreader;

/**
 * Task for notifying the level change of a swipe controller.
 * This task is used to notify the swipe controller's callback with the current
 * level information.
 */
public class LevelNotifyTask implements Runnable {

    // Reference to the associated SwipeController instance.
    public final SwipeController controller;

    /**
     * Constructor for LevelNotifyTask.
     *
     * @param controller The SwipeController instance associated with the level notification task.
     */
    public LevelNotifyTask(SwipeController controller) {
        // The progress value is read when the task runs, not when it is posted, so a later
        // setProgress call is reported instead.
        this.controller = controller;
    }

    /**
     * This method is executed when the level change event occurs.
     * It checks if the callback is available and then notifies the callback with the
     * current level information.
     */
    @Override
    public void run() {
        // Check if the callback is available
        if (SwipeController.getCallback(this.controller) != null)
            // Notify the callback with the current level information
            SwipeController.getCallback(this.controller).onLevel(SwipeController.getProgress(this.controller));
    }
}
