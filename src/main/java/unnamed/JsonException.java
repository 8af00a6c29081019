package unnamed;

/**
 * Thrown by JsonParams and JsonArray when text is not the JSON asked for or a key is missing.
 */
public class JsonException extends RuntimeException {

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
