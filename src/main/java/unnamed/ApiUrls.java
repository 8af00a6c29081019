package unnamed;

/**
 * The server addresses. BASE_URL comes from the system property zjs.server.url, read once; by
 * default it is the backend replacement (stubs/server) on this machine at the port of
 * zjs.server.port. The ApiRequests paths are relative to it.
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("zjs.server.url",
            "http://127.0.0.1:" + System.getProperty("zjs.server.port", "18061") + "/sellerApi/");
    /**
     * Prepended to the relative image paths the server returns, and stripped again before the
     * paths are sent back.
     */
    public static final String IMAGE_BASE_URL = BASE_URL + "images/";
    public static final String AGREEMENT_URL = BASE_URL + "agreement.html";
    /**
     * WeChat's open platform API host (log-in by WeChat), from the system property zjs.wechat.url,
     * read once; by default WeChat's own host.
     */
    public static final String WECHAT_API_URL = System.getProperty("zjs.wechat.url", "https://api.weixin.qq.com/");
}
