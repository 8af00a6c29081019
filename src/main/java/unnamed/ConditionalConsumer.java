package unnamed;

import io.reactivex.FlowableSubscriber;

/**
 * Interface indicating the implementing consumer allows fast-path consumption
 * of items through tryAccept.
 *
 * @param <T> the received item type
 */
public interface ConditionalConsumer<T> extends FlowableSubscriber<T> {

    /**
     * Try consuming the item and return true if successful.
     * @param t the item to consume
     * @return true if successful, false if the item has been rejected
     */
    boolean tryAccept(T t);
}
