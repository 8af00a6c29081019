/*
 * Stateless static helpers in several groups. BigDecimal arithmetic on numeric strings is
 * formatted through DecimalFormat and falls back to a fixed string when parsing fails. Checks on
 * JSON responses read the result, data and msg keys. Other groups cover string masking, detection
 * of installed packages and running services, choice of storage directory, configuration of the
 * app-update download, manual line wrapping for a TextView, and compact display of counts with 万
 * and 亿 suffixes. Nothing is shared between the methods.
 */
package com.syrelia.zjsmerchant.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.AppUpdate;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.AppUpdater;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.UpdateButtonListener;
import unnamed.UpdateConfig;
import unnamed.UpdateDownloadListener;

/**
 * App通用工具方法
 */

public class AppUtils {
    private final static String TAG = "AppUtils";

    /**
     * 获取状态栏高度，失败时返回-1
     *
     * @return statusBarHeight int
     */
    public static int getStatusBarHeight(Context context) {
        // -1 stays as the result whenever any step of the reflective lookup throws.
        int statusBarHeight = -1;
        try {
            // Reflection reads the int resource id of status_bar_height from the platform's
            // internal dimen class. That id is then resolved to a pixel size through the app's
            // resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 相减并按格式输出，出错时返回pattern
     *
     * @param pattern     :#0.00
     * @param sourceOrder     100.20
     * @param target      50.10
     */
    public static String formatSubtract(String pattern, String sourceOrder, String target) {
        // Starts as the pattern itself, so a null or non-numeric argument returns the pattern
        // text. For example, formatSubtract("#0.00", "100.20", "50.10") gives "50.10".
        String s = pattern;
        try {
            BigDecimal decimal1 = new BigDecimal(sourceOrder);
            BigDecimal decimal2 = new BigDecimal(target);
            DecimalFormat df = new DecimalFormat(pattern); //"#0.00"
            s = df.format(decimal1.subtract(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }

    /**
     * 相加并按格式输出，出错时返回pattern
     *
     * @param pattern     :#0.00
     * @param o1     100.20
     * @param o2     50.10
     */
    public static String formatAdd(String pattern, String o1, String o2) {
        // Worked example: "100.20" + "50.10" = 150.30, which "#0.00" formats as "150.30". If
        // either string fails to parse, the pattern string is returned.
        String s = pattern;
        try {
            BigDecimal decimal1 = new BigDecimal(o1);
            BigDecimal decimal2 = new BigDecimal(o2);
            DecimalFormat df = new DecimalFormat(pattern); //"#0.00"
            s = df.format(decimal1.add(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }

    public static String subtractDecimal(String o1, String o2) {
        // Fallback and output pattern are both "0.00". For example, "5" - "7.5" gives "-2.50", and
        // any parse failure gives "0.00".
        String s = "0.00";
        try {
            BigDecimal decimal1 = new BigDecimal(o1);
            BigDecimal decimal2 = new BigDecimal(o2);
            DecimalFormat df = new DecimalFormat("0.00");
            s = df.format(decimal1.subtract(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }

    public static String addDecimal(String o1, String o2) {
        // Same fallback and format as subtractDecimal. For example, "1.005" + "0" is formatted
        // with DecimalFormat's default HALF_EVEN rounding to two places.
        String s = "0.00";
        try {
            BigDecimal decimal1 = new BigDecimal(o1);
            BigDecimal decimal2 = new BigDecimal(o2);
            DecimalFormat df = new DecimalFormat("0.00");
            s = df.format(decimal1.add(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }


    /**
     * 比较两个数值是否相等，空值按0处理
     */
    public static boolean isNumericEqual(String sNumber, String tNumber) {
        // Null or empty inputs count as zero, so isNumericEqual("", "0") is true. compareTo
        // ignores scale, so "1.0" equals "1.00". Any unparsable value makes the result false.
        if (TextUtils.isEmpty(sNumber)) sNumber = "0";
        if (TextUtils.isEmpty(tNumber)) tNumber = "0";
        try {
            BigDecimal decimal1 = new BigDecimal(sNumber);
            BigDecimal decimal2 = new BigDecimal(tNumber);
            return decimal1.compareTo(decimal2) == 0;
        } catch (Exception ex) {
        }
        return false;
    }

    public static String divideDecimal(String o1, String o2) {
        String s = "0.00";
        try {
            BigDecimal decimal1 = new BigDecimal(o1);
            BigDecimal decimal2 = new BigDecimal(o2);
            DecimalFormat df = new DecimalFormat("0.00");
            // DECIMAL128 limits the quotient to 34 significant digits. Without it, a
            // non-terminating quotient such as 1/3 would throw; with it, 1/3 becomes "0.33". A
            // zero divisor throws ArithmeticException, which is caught, so "0.00" is returned.
            s = df.format(decimal1.divide(decimal2, MathContext.DECIMAL128));
        } catch (Exception ignored) {
        }

        return s;
    }

    public static String multiplyDecimal(String o1, String o2) {
        String s = "0.00";
        try {
            BigDecimal decimal1 = new BigDecimal(o1);
            BigDecimal decimal2 = new BigDecimal(o2);
            DecimalFormat df = new DecimalFormat("0.00");
            // Worked example: "2.5" × "4" = 10.0, formatted as "10.00". Any parse failure gives
            // "0.00".
            s = df.format(decimal1.multiply(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }

    /**
     * 判断是否安装了QQ
     */
    public static boolean isQQInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package and compares each lower-cased name with the QQ package
        // name. The method returns on the first match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装了微博
     */
    public static boolean isWeiboInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Same scan as isQQInstalled, here matching the Weibo package name.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Same scan as isQQInstalled, here matching the WeChat package name.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 相乘并按格式输出，出错时返回pattern
     *
     * @param pattern     :#0.00
     * @param sourceOrder     100.20
     * @param target     50.10
     */
    public static String formatMultiply(String pattern, String sourceOrder, String target) {
        // Worked example: 100.20 × 50.10 = 5020.02, which "#0.00" formats as "5020.02". If either
        // string fails to parse, the pattern string is returned.
        String s = pattern;
        try {
            BigDecimal decimal1 = new BigDecimal(sourceOrder);
            BigDecimal decimal2 = new BigDecimal(target);
            DecimalFormat df = new DecimalFormat(pattern); //"#0.00"
            s = df.format(decimal1.multiply(decimal2));
        } catch (Exception ignored) {
        }

        return s;
    }

    /**
     * 取出Json中的data字段，解析失败时返回空串
     *
     * @param jsons json
     */
    public static String getJsonData(String jsons) {
        // Only a JsonException is caught here, in which case the method returns "".
        String data = "";
        try {
            JsonParams json = new JsonParams(jsons);
            data = json.getString("data");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 判断Json的result是否为success
     *
     * @param jsons json
     */
    public static boolean isJsonSuccess(String jsons) {
        boolean result = false;
        try {
            JsonParams json = new JsonParams(jsons);
            // True only when result is exactly "success". Any other value, or a parse error, gives
            // false.
            result = "success".equals(json.getString("result"));
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * result为error时取出Json中的msg
     *
     * @param jsons json
     */
    public static String getJsonErrorMsg(String jsons) {
        String msg = "";
        try {
            JsonParams json = new JsonParams(jsons);
            // msg is read only when result is exactly "error". Any other result returns "".
            if ("error".equals(json.getString("result"))) {
                msg = json.getString("msg");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 保留前start位和后end位，中间用*替换
     *
     * @param source 原字符串
     */
    public static String maskWithStars(String source, int start, int end) {
        // start and end must each lie in [0, length), and their sum must be below the length;
        // otherwise the source is returned unchanged. For example, "13812345678" with start 3 and
        // end 4 has 11 - 3 - 4 = 4 hidden characters, giving "138****5678".
        if (start >= source.length() || start < 0 || end >= source.length() || end < 0) {
            return source;
        }

        if ((start + end) >= source.length()) {
            return source;
        }

        String replace = "";

        // Adds one star for each hidden character, so the output keeps the input's length.
        for (int i = 0; i < source.length() - start - end; i++)
            replace += "*";

        return source.substring(0, start) + replace + source.substring(source.length() - end, source.length());
    }

    /**
     * 判断astr是否大于bstr，空值按0处理，解析失败时返回true
     */
    public static boolean isGreaterThan(String astr, String bstr) {
        // Empty inputs count as zero, so isGreaterThan("", "0") is false. If either value fails to
        // parse, the result is true.
        if (TextUtils.isEmpty(astr)) astr = "0";
        if (TextUtils.isEmpty(bstr)) bstr = "0";
        try {
            BigDecimal decimal1 = new BigDecimal(astr);
            BigDecimal decimal2 = new BigDecimal(bstr);
            return decimal1.compareTo(decimal2) > 0;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * 判断astr是否大于等于bstr，空值按0处理，解析失败时返回true
     */
    public static boolean isGreaterOrEqual(String astr, String bstr) {
        // Same handling of empty values and parse failures as isGreaterThan, but equal values give
        // true.
        if (TextUtils.isEmpty(astr)) astr = "0";
        if (TextUtils.isEmpty(bstr)) bstr = "0";
        try {
            return new BigDecimal(astr).compareTo(new BigDecimal(bstr)) >= 0;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * 外部存储可写时返回外部存储根目录，否则返回应用文件目录
     */
    public static File getAppStorageDir(Context context) {
        // Returns the external storage root only when isExternalStorageWritable confirms that it
        // is mounted and writable.
        if (isExternalStorageWritable()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return context.getFilesDir();
        }
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Reports true only when the media state is MEDIA_MOUNTED and the root directory also
        // reports that it can be written.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return Environment.getExternalStorageDirectory().canWrite();
        }
        return false;
    }

    /**
     * serviceName   -  , eg XXXService.class.getName()
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 30 running services, so a service beyond that count is not found. Names
        // are compared exactly with the component class name, so the fully qualified name must be
        // passed.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 将[start, end)之间的内容替换为四个*
     */
    public static String maskMiddle(String source, int start, int end) {
        // Null or empty input returns "". start must lie in [0, length), end in [0, length], and
        // start must be less than end; otherwise the source comes back unchanged. The range always
        // becomes exactly four stars, whatever its length. For example, "6222021234567890" with
        // start 4 and end 12 gives "6222****7890".
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (start >= source.length() || start < 0 || end > source.length() || end < 0) {
            return source;
        }

        if ((start >= end)) {
            return source;
        }

        String replace = "";

        for (int i = 0; i < 4; i++) {
            replace += "*";
        }
        String preStr = source.substring(0, start);
        String suffix = source.substring(end, source.length());
        return preStr + replace + suffix;
    }

    /**
     * 下载App更新
     *
     * @param context
     * @param update
     */
    public static void downloadUpdate(Context context, AppUpdate update) {
        // Whether the upgrade is forced comes from the AppUpdate model. The button and download
        // listeners passed here have empty bodies.
        UpdateConfig updateConfiguration = new UpdateConfig().
                jumpInstallPage(true)
                .showNotification(true)
                .enableLog(true)
                .showBgdToast(true)
                .forcedUpgrade(update.getMustUpgradenow()).buttonClickListener(new UpdateButtonListener() {
                    @Override
                    public void onButtonClick(int total) {
                    }
                })
                .downloadListener(new UpdateDownloadListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void downloading(int progresses, int total) {
                    }

                    @Override
                    public void done(File file) {
                    }

                    @Override
                    public void error(Exception e) {
                    }
                });
        // The download URL is the API base URL plus the relative path from the model. In the
        // description, each "/" becomes a line break. The authorities value must match a
        // FileProvider declared as the package name plus ".fileProvider".
        AppUpdater.with(context)
                .apkName("zjsnew.apk")
                .apkUrl(ApiUrls.BASE_URL + update.getDownloadUrl())
                .smallIcon(R.mipmap.ic_launcher)
                .showNewerToast(false).configuration(updateConfiguration)
                .downloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                .versionCode(update.getVersionCode())
                .versionName(update.getVersion())
                .apkSize(update.getFileSize())
                .authorities(context.getPackageName() + ".fileProvider")
                .description(update.getUpdateMsg().replace("/", "\n"))
                .download(context);
    }


    /***
     * 按TextView的可用宽度手动插入换行
     * @param textView
     */
    public static String getWrappedText(TextView textView){
        String str = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        // Usable width is the view width minus horizontal padding. Before layout the width is 0,
        // so every character would land on its own line.
        float divideWidth = textView.getWidth()
                - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are removed before splitting on "\n". String.split drops trailing empty
        // strings, so trailing blank lines do not become paragraphs.
        String[] paragraphs = str.replaceAll("\r", "").split("\n");

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < paragraphs.length; i++) {
            if (textPaint.measureText(paragraphs[i]) <= divideWidth) {
                stringBuilder.append(paragraphs[i]);
            } else {
                String oneChar;
                float measureWith = 0;
                for (int j = 0; j != paragraphs[i].length(); j++) {
                    oneChar = paragraphs[i].charAt(j) + "";
                    float charWidth = textPaint.measureText(oneChar);
                    measureWith += charWidth;
                    // The second test always accepts the first character of a line, even one wider
                    // than the line. Without it, j-- would retry the same character forever.
                    if (measureWith <= divideWidth || measureWith == charWidth) {
                        stringBuilder.append(oneChar);
                    } else {
                        stringBuilder.append("\n");
                        j--; // 当前字符放到下一行重新测量
                        measureWith = 0;
                    }
                }
            }
            // Every paragraph, whether wrapped or not, ends with a newline here. The check below
            // removes the last one when the original text did not end with one.
            stringBuilder.append("\n");
        }
        // 原文不以换行结尾时去掉多加的换行
        if (!str.endsWith("\n")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 格式化数量
     *
     * @param unFormattedNum 未格式化的数量
     * @param overByOneKThou 是否将不小于1000的数量显示为999+
     * @return 已经被格式化的数量
     */
    public static String formatCount(Long unFormattedNum, Boolean overByOneKThou) {
        // Null, zero and negative counts all give "0".
        if (unFormattedNum == null) {
            return "0";
        }
        if (unFormattedNum <= 0) {
            return "0";
        }
        StringBuffer stringBuffer = new StringBuffer();
        String inputNum = String.valueOf(unFormattedNum);
        if (overByOneKThou == null) {
            overByOneKThou = false;
        }
        BigDecimal bd1 = new BigDecimal("1000");
        BigDecimal bd2 = new BigDecimal("10000");
        BigDecimal bd3 = new BigDecimal("100000000");

        BigDecimal bd = new BigDecimal(inputNum);
        // In this mode, counts of 1000 and above become "999+", and smaller counts are returned as
        // plain digits.
        if (overByOneKThou) {
            if ((bd.compareTo(bd1) == 0) || bd.compareTo(bd1) == 1) {
                return "999+";
            }
            return inputNum;
        }
        String quotient = "";
        String remainder = "";
        // Counts below 10000 are returned as is. The next branch is taken for 10000 through
        // 99,999,999, and the last for counts of 100,000,000 and above. The quotient is cut off,
        // not rounded. For example, 12345 / 10000 = 1.2345 gives "1.2万", 20500 gives 2.05 and then
        // "2万", and 19999 gives "1.9万".
        if (bd.compareTo(bd2) == -1) {
            //如果bd < bd2
            stringBuffer.append(bd.toString());
        } else if (((bd.compareTo(bd2) == 0) && (bd.compareTo(bd2) == 1)) || bd.compareTo(bd3) == -1) {
            //如果bd >= bd2 且 bd < bd3
            quotient = bd.divide((bd2)).toString();
            remainder = "万";
        } else if ((bd.compareTo(bd3) == 0) || bd.compareTo(bd3) == 1) {
            //如果bd >= bd3
            quotient = bd.divide(bd3).toString();
            remainder = "亿";
        }
        if (!"".equals(quotient)) {
            //有数量
            int index = quotient.indexOf(".");
            // An exact quotient has no decimal point. For example, 20000 / 10000 = 2 gives "2万".
            if (index == -1) {
                //没有小数点
                stringBuffer.append(quotient);
                stringBuffer.append(remainder);
            } else {
                //有小数点
                //保留一位小数
                if (!quotient.substring(index + 1, (index + 2)).equals("0")) {
                    //保留第一位小数
                    stringBuffer.append(quotient.substring(0, (index + 2)));//包头不包尾
                    stringBuffer.append(remainder);

                } else {
                    //第一位小数为0时只保留整数部分
                    stringBuffer.append(quotient.substring(0, (index)));//包头不包尾
                    stringBuffer.append(remainder);
                }
            }
        }
        // This fallback is used only if no branch wrote to the buffer.
        if (stringBuffer.length() == 0) {
            return "0";
        }
        return stringBuffer.toString();
    }
}
