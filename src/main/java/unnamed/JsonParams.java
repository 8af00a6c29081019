/*
 * Callers build a body by chaining put, which unwraps nested JsonParams and JsonArray. The typed
 * getters throw JsonException for a missing or unconvertible key, so callers check has or isNull
 * first when a key is optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A JSON object (org.json's JSONObject) whose failures are JsonExceptions. get returns
 * JSONObject.NULL for a JSON null, which equals null.
 */
public class JsonParams {
    /**
     * Package-private so JsonArray can unwrap it when nesting.
     */
    final JSONObject json;

    public JsonParams() {
        json = new JSONObject();
    }

    public JsonParams(String source) {
        try {
            json = new JSONObject(source);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Wraps the given object without copying, so edits through this instance change it.
     */
    JsonParams(JSONObject json) {
        this.json = json;
    }

    /**
     * A null value removes the key; a JsonParams or JsonArray value is nested as JSON.
     */
    public JsonParams put(String key, Object value) {
        try {
            json.put(key, value instanceof JsonParams ? ((JsonParams) value).json
                    : value instanceof JsonArray ? ((JsonArray) value).array : value);
        } catch (JSONException e) {
            // org.json rejects a null key and NaN or infinite numbers.
            throw new JsonException(e);
        }
        return this;
    }

    public JsonParams putInt(String key, int value) {
        // The int is boxed to an Integer and stored as a number.
        return put(key, value);
    }

    public Object get(String key) {
        try {
            return json.get(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String key) {
        try {
            // A numeric string such as "12" is converted as well as a number.
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean getBoolean(String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonParams getObject(String key) {
        try {
            // The result shares the nested object, so changes through it show in this one.
            return new JsonParams(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public boolean isNull(String key) {
        // true both for a missing key and for a JSON null.
        return json.isNull(key);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public int size() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
