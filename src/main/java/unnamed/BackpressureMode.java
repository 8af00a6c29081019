package unnamed;

/**
 * Various references to backpressure implementations.
 */
public enum BackpressureMode {
    /**
     * Declaration order fixes ordinal(); reordering changes any ordinal stored or compared
     * elsewhere.
     */
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}
