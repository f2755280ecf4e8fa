package app.cardreader;

import app.crypto.Logger;

/**
 * Starts a transaction: the reader waits for a card (swipe, insert or tap) for the given time.
 * The reply goes to the handler as message 1023.
 */
public class StartTransTask extends ControllerHolder implements Runnable {

    /**
     * Seconds the reader waits for a card.
     */
    public final long time;

    public StartTransTask(SwipeController controller, long time) {
        super(controller);
        this.time = time;
    }

    @Override
    public void run() {
        Logger.debug("CAFSwipeController", "startCSwiper... amount = " + SwipeController.getAmount(controller));
        SwipeController.setResultMap(controller, SwipeController.getBlueManager(controller)
                .startCSwiper(CardType.ALL_CARD.ordinal(), SwipeController.getAmount(controller), (int) time,
                        SwipeController.getTransType(controller), SwipeController.getSwiperMode(controller)));
        // Busy is cleared first, so the handler can start the next step for the card found.
        SwipeController.setBusy(controller, false);
        SwipeController.getHandler(controller).sendEmptyMessage(1023);
    }
}
