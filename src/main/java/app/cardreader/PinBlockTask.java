package app.cardreader;

/**
 * Asks the reader for the PIN block of the card read; the reply goes to the handler as
 * message 1024.
 */
public class PinBlockTask implements Runnable {

    public final SwipeController controller;
    public final int type;

    public PinBlockTask(SwipeController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        SwipeController.setResultMap(controller, SwipeController.getBlueManager(controller).getPinBlock(type));
        SwipeController.setBusy(controller, false);
        SwipeController.getHandler(controller).sendEmptyMessage(1024);
    }
}
