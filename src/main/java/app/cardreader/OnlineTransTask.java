package app.cardreader;

/**
 * Sends the host's online reply (issuer data as hex TLV) to the reader for the second EMV step;
 * the reader's answer goes to the handler as message 1027.
 */
public class OnlineTransTask implements Runnable {

    public final SwipeController controller;
    public final int type;
    public final String data;

    public OnlineTransTask(SwipeController controller, int type, String data) {
        this.controller = controller;
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        SwipeController.setResultMap(controller, SwipeController.getBlueManager(controller).dealPbocTransTwo(type, data));
        SwipeController.getHandler(controller).sendEmptyMessage(1027);
    }
}
