package app.cardreader;

/**
 * Represents a task to be executed when a scan is completed.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class ScanDoneTask implements Runnable {

    /**
     * The ReaderListener instance this task is associated with.
     */
    public final ReaderListener listener;

    /**
     * Constructs a new ScanDoneTask instance with the specified ReaderListener.
     *
     * @param listener the ReaderListener instance
     */
    public ScanDoneTask(ReaderListener listener) {
        this.listener = listener;
    }

    /**
     * Executes the task, calling the onScanFinished() method of the ReaderCallback
     * associated with the ReaderListener instance.
     */
    @Override
    public void run() {
        // A callback must be set by the time this runs, because it is called here without a null
        // check.
        SwipeController.getCallback(this.listener.controller).onScanFinished();
    }
}
