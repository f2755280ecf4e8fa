package app.cardreader;

/**
 * Represents a task to end the process and get the transaction result.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class EndTask implements Runnable {

    /**
     * The ControllerHolder instance associated with this task.
     */
    public final ControllerHolder holder;

    /**
     * Constructs a new EndTask instance with the specified ControllerHolder.
     *
     * @param holder the ControllerHolder instance
     */
    public EndTask(ControllerHolder holder) {
        this.holder = holder;
    }

    /**
     * Executes the task, waits for the transaction result, and sends the result to the handler.
     */
    @Override
    public void run() {
        // The result is stored before 1022 is sent, so the handler finds the new map when it
        // handles that message.
        SwipeController.setResultMap(this.holder.controller, SwipeController.getBlueManager(this.holder.controller)
                .getCardNumber());
        SwipeController.getHandler(this.holder.controller).sendEmptyMessage(1022);
    }
}
