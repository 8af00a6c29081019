// Stand-in for the app updater library (AppUpdate's DownloadManager): when the offered version is
// newer than the installed one, asks the user, downloads the APK over HTTP into downloadPath and
// hands it to the package installer.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfig config = new UpdateConfig();
    private String downloadPath;
    private int versionCode;
    private String versionName;
    private String apkSize;
    private String authorities;
    private String description;

    public static AppUpdater with(Context context) {
        return new AppUpdater();
    }

    public AppUpdater apkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public AppUpdater apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon is ignored here and nothing is shown in the notification area, whereas the library
     * uses this small icon for the notification that reports download progress.
     */
    public AppUpdater smallIcon(int smallIcon) {
        return this;
    }

    public AppUpdater showNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public AppUpdater configuration(UpdateConfig config) {
        this.config = config;
        return this;
    }

    public AppUpdater downloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public AppUpdater versionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public AppUpdater versionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public AppUpdater apkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public AppUpdater authorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public AppUpdater description(String description) {
        this.description = description;
        return this;
    }

    public void download(final Context context) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            installed = 0;
        }
        if (versionCode <= installed) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage("新版本大小：" + apkSize + "\n\n" + description)
                .setCancelable(!config.forcedUpgrade)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(0);
                        if (config.showBgdToast) Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                        start(context.getApplicationContext());
                    }
                });
        if (!config.forcedUpgrade) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(1);
                }
            });
        }
        builder.show();
    }

    /**
     * Downloads on a plain background thread and reports progress only through the listener,
     * whereas the library runs the download in its own service and shows the progress in a
     * notification.
     */
    private void start(final Context context) {
        final UpdateDownloadListener listener = config.downloadListener;
        if (listener != null) listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = new File(downloadPath, apkName);
                    apk.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    final int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    int read;
                    int done = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = done;
                        if (listener != null) handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloading(progress, total);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.done(apk);
                            if (config.jumpInstallPage) install(context, apk);
                        }
                    });
                } catch (final Exception e) {
                    if (listener != null) handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
