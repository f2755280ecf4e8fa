package app.cardreader;

/**
 * Lets the cardholder key in on the reader, showing the transaction amount; the reply goes to the
 * handler as message 1028.
 */
public class MoneyTask implements Runnable {

    public final SwipeController controller;
    public final int transMode;

    public MoneyTask(SwipeController controller, int transMode) {
        this.controller = controller;
        this.transMode = transMode;
    }

    @Override
    public void run() {
        SwipeController.setResultMap(controller, SwipeController.getBlueManager(controller)
                .inputPin(60, transMode, 2, SwipeController.getAmount(controller)));
        SwipeController.setBusy(controller, false);
        SwipeController.getHandler(controller).sendEmptyMessage(1028);
    }
}
