package unnamed;

/**
 * The error handed to a callback's onError: the server's msg for a reply with result "error", or
 * the text of a transport or parse failure.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
