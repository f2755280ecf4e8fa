package app.stream;

/**
 * Receiver of the elements, the error or the completion signal of a {@link Publisher}.
 *
 * @param <T> the received element type.
 */
public interface Subscriber<T> {
    /**
     * Called with the subscription through which elements are requested or cancelled.
     *
     * @param s the subscription.
     */
    void onSubscribe(Subscription s);

    /**
     * Called with the next element.
     *
     * @param t the element signaled.
     */
    void onNext(T t);

    /**
     * Called when the source failed.
     *
     * @param t the Throwable signaled.
     */
    void onError(Throwable t);

    /**
     * Called when the source completed.
     */
    void onComplete();
}
