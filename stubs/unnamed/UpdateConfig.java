// Stand-in for the app updater library's (AppUpdate) configuration.
package unnamed;

public class UpdateConfig {
    boolean jumpInstallPage = true;
    boolean showBgdToast = true;
    boolean forcedUpgrade;
    UpdateButtonListener buttonClickListener;
    UpdateDownloadListener downloadListener;

    public UpdateConfig jumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /**
     * No download notification is shown here; the listener gets the progress.
     */
    public UpdateConfig showNotification(boolean showNotification) {
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike the updater library, which turns its logging on or
     * off with it.
     */
    public UpdateConfig enableLog(boolean enableLog) {
        return this;
    }

    public UpdateConfig showBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfig forcedUpgrade(Boolean forcedUpgrade) {
        this.forcedUpgrade = Boolean.TRUE.equals(forcedUpgrade);
        return this;
    }

    public UpdateConfig buttonClickListener(UpdateButtonListener listener) {
        buttonClickListener = listener;
        return this;
    }

    public UpdateConfig downloadListener(UpdateDownloadListener listener) {
        downloadListener = listener;
        return this;
    }
}
