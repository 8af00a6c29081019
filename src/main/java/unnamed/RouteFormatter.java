package unnamed;

/**
 * Route times and lengths as the map screen shows them.
 */
public class RouteFormatter {

    /**
     * @param second seconds, e.g. 3900 gives "1小时5分钟", 300 gives "5分钟", 40 gives "40秒"
     */
    public static String formatDuration(int second) {
        if (second >= 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /**
     * @param length metres, e.g. 1500 gives "1.5公里", 800 gives "800米"
     */
    public static String formatDistance(int length) {
        if (length >= 1000) {
            return new java.text.DecimalFormat("0.0").format(length / 1000.0) + "公里";
        }
        return length + "米";
    }
}
