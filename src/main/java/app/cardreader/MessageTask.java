package app.cardreader;

/**
 * Represents a task to notify the callback with a message.
 * Implements the Runnable interface to be executed asynchronously.
 */
public class MessageTask implements Runnable {

    /**
     * The ReaderListener instance this task is associated with.
     */
    public final ReaderListener listener;

    /**
     * The message to be sent to the callback.
     */
    public final String message;

    /**
     * Constructs a new MessageTask instance with the specified ReaderListener and message.
     *
     * @param listener the ReaderListener instance
     * @param message  the message to be sent to the callback
     */
    public MessageTask(ReaderListener listener, String message) {
        // The message is kept as given and is delivered later, when the task runs on the handler.
        this.listener = listener;
        this.message = message;
    }

    /**
     * Executes the task, calling the onNotice() method of the ReaderCallback associated
     * with the ReaderListener instance.
     */
    @Override
    public void run() {
        // The message reaches onNotice only when a callback is registered; otherwise it is
        // dropped.
        if (SwipeController.getCallback(this.listener.controller) != null)
            SwipeController.getCallback(this.listener.controller).onNotice(this.message);
    }
}
