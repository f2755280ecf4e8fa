package app.stream;

/**
 * Source of elements that are delivered to a subscribed {@link Subscriber}.
 *
 * @param <T> the published element type.
 */
public interface Publisher<T> {
    /**
     * Registers s to receive this publisher's elements, error or completion through its callbacks.
     */
    void subscribe(Subscriber<? super T> s);
}
