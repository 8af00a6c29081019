package unnamed;

import android.support.annotation.NonNull;

/**
 * Source of values that an observer can subscribe to.
 * @param <T> the value type passed to the observer
 */
public interface Source<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer the observer to send events to
     */
    void subscribe(@NonNull bv<? super T> observer);
}
