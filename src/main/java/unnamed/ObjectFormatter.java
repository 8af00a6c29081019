package unnamed;

import com.google.gson.Gson;

/**
 * 对象转成可读的Json文本
 */
public class ObjectFormatter {

    /**
     * A new Gson per call produces compact output with no indentation.
     */
    public static String format(Object object) {
        return new Gson().toJson(object);
    }
}
