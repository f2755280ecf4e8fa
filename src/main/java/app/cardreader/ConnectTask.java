package app.cardreader;

/**
 * Connects to the reader at the given address; the outcome reaches the controller through its
 * listener (device state 1 or 0).
 */
public class ConnectTask implements Runnable {

    public final SwipeController controller;
    public final String address;
    public final long timeout;

    public ConnectTask(SwipeController controller, String address, long timeout) {
        this.controller = controller;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        SwipeController.getBlueManager(controller).startConnect(address, timeout);
        SwipeController.setBusy(controller, false);
    }
}
