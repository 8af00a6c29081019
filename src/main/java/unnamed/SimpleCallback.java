package unnamed;

/**
 * A callback without a loading dialog.
 */
public abstract class SimpleCallback<T> extends HttpCallback<T> {
}
