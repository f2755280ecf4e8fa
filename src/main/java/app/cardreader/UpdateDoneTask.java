package app.cardreader;

/**
 * Task executed when firmware update is completed.
 * This class defines a runnable task that notifies the callback when
 * the firmware update has been successfully completed.
 */
public class UpdateDoneTask implements Runnable {

    // Reference to the FirmwareUpdateTask instance this task is associated with.
    public final FirmwareUpdateTask task;

    /**
     * Constructor for UpdateDoneTask.
     *
     * @param task The FirmwareUpdateTask instance associated with this UpdateDoneTask.
     */
    public UpdateDoneTask(FirmwareUpdateTask task) {
        // Only the task's controller is used, to reach the callback once the update has finished.
        this.task = task;
    }

    /**
     * This method is executed when the firmware update is finished.
     * It invokes the 'onUpdateFinished' method of the callback interface.
     */
    @Override
    public void run() {
        // Does nothing when no callback is registered, so posting this task is harmless without a
        // listener.
        if (SwipeController.getCallback(this.task.controller) != null)
            SwipeController.getCallback(this.task.controller).onUpdateFinished();
    }
}
