// Stand-in for Umeng push SDK's PushAgent (the push server and its native channel can't run here):
// aliases of this device are kept in memory, each alias type holding one alias.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean had = alias.equals(aliases.get(type));
        if (had) aliases.remove(type);
        callback.onMessage(had, had ? "" : "alias not found");
    }

    public String getAlias(String type) {
        return aliases.get(type);
    }
}
