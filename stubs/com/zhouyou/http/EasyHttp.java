// Stand-in for RxEasyHttp's (XHttp) com.zhouyou.http.EasyHttp: the common headers that
// unnamed.HttpRequest adds to every request.
package com.zhouyou.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }
}
