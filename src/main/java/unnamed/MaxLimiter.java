/*
 * Caps an int at 99: limit(150) gives 99, limit(42) gives 42.
 */
package unnamed;

public class MaxLimiter {
    public static final int MAX_VALUE = 99;

    public static int limit(int value) {
        return Math.min(MAX_VALUE, value);
    }
}
