package app.cardreader;

/**
 * Task to ask the firmware server whether a newer firmware exists for the reader's KSN and version.
 * It implements {@link Runnable} and will be executed on a separate thread.
 */
public class TransactionInfoTask implements Runnable {

    // Reference to the associated SwipeController instance.
    public final SwipeController controller;
    public final String key;
    public final String value;

    /**
     * Constructor for TransactionInfoTask.
     *
     * @param controller The SwipeController instance associated with this TransactionInfoTask.
     * @param key        The key of the transaction information.
     * @param value      The value of the transaction information.
     */
    public TransactionInfoTask(SwipeController controller, String key, String value) {
        // The key and value are wrapped in a NamedValue only when the task runs.
        this.controller = controller;
        this.key = key;
        this.value = value;
    }

    /**
     * Method called when the task is executed.
     * This method queries the firmware server and waits for the result.
     */
    @Override
    public void run() {
        // 查询服务器上的固件版本
        SwipeController.setResultMap(this.controller, SwipeController.getBlueManager(this.controller)
                .checkFirmwareUpdate(new NamedValue(this.key, this.value)));
        // Message 1077 is sent once the result is stored, whatever the result contains.
        SwipeController.getHandler(this.controller).sendEmptyMessage(1077);
    }
}
