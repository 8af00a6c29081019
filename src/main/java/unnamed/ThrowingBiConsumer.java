package unnamed;

/**
 * Consumes the two given values and returns nothing.
 * @param <T1> the first input type
 * @param <T2> the second input type
 */
public interface ThrowingBiConsumer<T1, T2> {

    /**
     * Consumes the items.
     * @param t1 the first item
     * @param t2 the second item
     * @throws Exception on error
     */
    void accept(T1 t1, T2 t2) throws Exception;
}
