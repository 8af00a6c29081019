// Stand-in for the app's backend: its data, in memory. Named tables of JSON objects whose fields are
// those of the app's beans (users, shops, orders, ...), first filled from seed.json, then changed by
// the requests; also the SMS codes the server "sent" and the uploaded files (each image that the seed
// names is there from the start as placeholder.png, a plain solid-colour picture).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** mobile -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** relative path -> uploaded file. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;
    /** An image path in the seed (banner/banner1.jpg, product/rebar.jpg, ...). */
    private static final Pattern SEEDED_IMAGE = Pattern.compile("[\\w/]+\\.(?:jpg|jpeg|png)");

    /** Reads seed.json from the class path, else from the file named by zjs.server.seed. */
    static State load() throws IOException {
        State state = new State();
        String seed;
        try (InputStream in = open("seed.json")) {
            seed = new String(Call.readAll(in), StandardCharsets.UTF_8);
        }
        for (Entry<String, JsonElement> e : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                state.table(e.getKey()).add(row.getAsJsonObject());
            }
        }
        byte[] placeholder;
        try (InputStream in = open("placeholder.png")) {
            placeholder = Call.readAll(in);
        }
        for (Matcher m = SEEDED_IMAGE.matcher(seed); m.find(); ) {
            state.uploads.put(m.group(), placeholder);
        }
        return state;
    }

    /** A file beside the seed: from the class path, else from the folder of zjs.server.seed. */
    private static InputStream open(String name) throws IOException {
        InputStream in = State.class.getResourceAsStream(name);
        File seed = new File(System.getProperty("zjs.server.seed", "stubs/server/seed.json"));
        return in != null ? in : new FileInputStream(new File(seed.getParentFile(), name));
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field key reads value (numbers compare by their text). */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field key reads value; all rows when value is null. */
    public List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value == null || value.equals(text(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public int newId() {
        return nextId++;
    }

    /** A field as text, or null when it is missing or null. */
    public static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
