/*
 * Wraps org.json's JSONArray and turns its checked JSONException into the unchecked JsonException,
 * so callers need no try blocks. The add methods return this for chaining.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array (org.json's JSONArray) whose failures are JsonExceptions.
 */
public class JsonArray {
    final JSONArray array;

    public JsonArray() {
        array = new JSONArray();
    }

    public JsonArray(String source) {
        try {
            array = new JSONArray(source);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * A JsonParams or JsonArray value is nested as JSON.
     */
    public JsonArray add(Object value) {
        // Nested wrappers are unwrapped to their org.json objects so they serialize as JSON; other
        // values are stored as given.
        array.put(value instanceof JsonParams ? ((JsonParams) value).json
                : value instanceof JsonArray ? ((JsonArray) value).array : value);
        return this;
    }

    public JsonArray addInt(int value) {
        array.put(value);
        return this;
    }

    public JsonArray addLong(long value) {
        array.put(value);
        return this;
    }

    public JsonParams getObject(int index) {
        try {
            // Fails when the index is out of range or the element is not an object. The wrapper
            // shares the element, so edits through it change this array.
            return new JsonParams(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int size() {
        return array.length();
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
