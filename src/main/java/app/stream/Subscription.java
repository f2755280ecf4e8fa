package app.stream;

/**
 * Link between a {@link Subscriber} and a {@link Publisher}.
 */
public interface Subscription {
    /**
     * Requests more elements.
     *
     * @param n the number of elements requested.
     */
    void request(long n);

    /**
     * Cancels the subscription.
     */
    void cancel();
}
