/*
 * One static timestamp is shared by the whole process, so a click anywhere counts against the next
 * click everywhere.
 */
package unnamed;

/**
 * 防止快速重复点击
 */
public class ClickUtils {

    private static long lastClickTime;

    /**
     * @return 距上次点击不足intervalMillis毫秒时返回true；否则记下本次点击并返回false
     */
    public static boolean isFastClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime. With an interval of 500 and clicks at 0,
        // 300 and 600, the click at 300 is fast, and 600 passes because it is measured from 0.
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
