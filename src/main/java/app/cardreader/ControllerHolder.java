package app.cardreader;

/**
 * Holds the controller for the steps of a transaction that run after the card is detected
 * (EMV, RF, track reading, stop and reset).
 */
public class ControllerHolder {

    /**
     * The controller whose transaction the step belongs to.
     */
    public final SwipeController controller;

    public ControllerHolder(SwipeController controller) {
        this.controller = controller;
    }
}
