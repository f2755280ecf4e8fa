package app.cardreader;

/**
 * Task for downloading new firmware (for the reader's KSN and the server's key) into a directory.
 * It implements {@link Runnable} and will be executed on a separate thread.
 */
public class SignTask implements Runnable {

    // Reference to the associated SwipeController instance.
    public final SwipeController controller;
    public final String key;
    public final String value;
    public final String directory;

    /**
     * Constructor for SignTask.
     *
     * @param controller The SwipeController instance associated with this SignTask.
     * @param key        The key passed to the device.
     * @param value       The value passed to the device.
     * @param directory   The directory the firmware file is saved in.
     */
    public SignTask(SwipeController controller, String key, String value, String directory) {
        this.controller = controller;
        this.key = key;
        this.value = value;
        this.directory = directory;
    }

    /**
     * Method called when the task is executed.
     * This method downloads the firmware file and waits for the result.
     */
    @Override
    public void run() {
        // The key and value go into a KeyValuePair, with the target directory passed alongside. Message
        // 1078 follows once the result is stored.
        SwipeController.setResultMap(this.controller, SwipeController.getBlueManager(this.controller)
                .downloadFirmware(new KeyValuePair(this.key, this.value), this.directory));
        SwipeController.getHandler(this.controller).sendEmptyMessage(1078);
    }
}
