/*
 * Checks login input: phone numbers and email addresses give a boolean, and passwords give an
 * error message.
 */
package com.syrelia.zjsmerchant.utils;

import android.text.TextUtils;

/**
 * 手机号、邮箱、密码校验
 */
public class EmailUtils {

    // 11位，以1开头
    public static boolean isPhoneNumber(String phone) {
        // matches() must fit the whole string, so it needs a 1 followed by exactly ten digits, 11
        // in all; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValidEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * @return 错误提示，合格时返回""
     */
    public static String getPasswordError(String pwd, String mobile) {
        // Checks run in order and the first failure wins: empty, then a length outside 6 to 20,
        // then equal to the mobile number.
        if (TextUtils.isEmpty(pwd)) {
            return "密码不能为空";
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            return "密码长度为6-20位";
        }
        if (pwd.equals(mobile)) {
            return "密码不能与手机号相同";
        }
        return "";
    }
}
