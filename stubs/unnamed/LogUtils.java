// Stand-in for the Logger facade the app calls (LogUtils, obfuscated `uk`), over the served
// com.orhanobut:logger 2.2.0.
package unnamed;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

public class LogUtils {

    public static void addAdapter(LogAdapter adapter) {
        Logger.addLogAdapter(adapter);
    }

    public static void log(Object object) {
        Logger.d(object);
    }

    public static void log(String tag, Object object) {
        Logger.t(tag).d(object);
    }
}
