// Stand-in for RxEasyHttp's (XHttp) com.zhouyou.http.model.HttpParams: the key/value pairs and file
// parts of a request, as unnamed.HttpRequest sends them.
package com.zhouyou.http.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /**
     * One entry per file part; several parts may share a key.
     */
    public final List<Map.Entry<String, File>> fileParams = new ArrayList<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /**
     * The part goes out under the file's own name; fileName and the progress callback are not used.
     */
    public <T extends File> void put(String key, T file, String fileName, Object progressCallback) {
        fileParams.add(new java.util.AbstractMap.SimpleEntry<String, File>(key, file));
    }
}
