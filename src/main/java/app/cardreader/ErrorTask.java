package app.cardreader;

/**
 * Task to notify that an error has occurred during the QR code generation process.
 * It implements the Runnable interface and is posted to the handler.
 */
public class ErrorTask implements Runnable {

    // Reference to the associated QrCodeTask instance.
    public final QrCodeTask task;

    /**
     * Constructor for ErrorTask.
     *
     * @param task The QrCodeTask instance associated with the ErrorTask.
     */
    public ErrorTask(QrCodeTask task) {
        // Posted when the QR result has no "0000" entry. The callback receives error 3002 with no
        // null check.
        this.task = task;
    }

    /**
     * This method is executed when an error occurs during the QR code generation process.
     */
    @Override
    public void run() {
        // Call the onError method of the callback interface with the error code 3002.
        SwipeController.getCallback(this.task.controller).onError(3002);
    }
}
