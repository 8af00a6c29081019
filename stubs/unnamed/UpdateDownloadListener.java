// Stand-in for the app updater library's (AppUpdate) download listener.
package unnamed;

import java.io.File;

public interface UpdateDownloadListener {
    void start();

    void downloading(int progress, int total);

    void done(File apk);

    void error(Exception e);
}
