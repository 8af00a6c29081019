/*
 * Keeps the chat account, token and last mobile number as strings in the private "account"
 * preferences file, which is opened through the application context on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrelia.zjsmerchant.BaseApplication;

/**
 * 云信帐号、token和最近登录的手机号
 */
public class AccountUtil {

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static void saveAccount(String account) {
        // apply writes to disk in the background, but getters in this process see the new value at
        // once.
        sp().edit().putString("account", account).apply();
    }

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void saveMobile(String mobile) {
        sp().edit().putString("mobile", mobile).apply();
    }

    public static String getSavedPhone() {
        // Falls back to an empty string when no mobile has been saved.
        return sp().getString("mobile", "");
    }
}
