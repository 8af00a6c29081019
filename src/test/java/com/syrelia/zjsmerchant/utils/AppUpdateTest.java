/*
 * Runs the "check for a new version" action from the Mine tab twice. The first run is against the
 * server's seeded version and expects the "latest version" label and toast. The second run comes
 * after the server's Android version record is raised, and expects the update prompt, a download,
 * and an install intent whose APK can be read back. The second test first runs the queued start-up
 * intent service by hand. It then edits MockServer.state before calling checkVersionFromMine, so
 * that the check sees the raised version.
 */
package com.syrelia.zjsmerchant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.service.InitializeService;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import server.MockServer;

/** Start-up work, and a newer version downloaded from the server and handed to the installer. */
public class AppUpdateTest extends AppTest {

    /**
     * Logs in the seeded merchant before launching, then taps the tv_wode tab and the
     * llNewVersionUpdate row, which starts the version check. Returns the launched screen for the
     * assertions.
     */
    private static MainActivity checkVersionFromMine() {
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.tv_wode);
        click(main, R.id.llNewVersionUpdate);
        return main;
    }

    @Test
    public void theInstalledVersionIsTheLatest() {
        MainActivity main = checkVersionFromMine();
        assertEquals("已是最新版本", ((TextView) main.findViewById(R.id.tvNewVersion)).getText().toString());
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Robolectric records services the application starts without running them, so the
        // start-up intent is taken from that record and checked to carry the app-create action.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitializeService.ACTION_APP_CREATE, started.getAction());
        // Runs InitializeService's handler on that intent by hand. The Album config asserted next
        // is expected to be set up by this run.
        Robolectric.buildIntentService(InitializeService.class, started).create().handleIntent();
        assertNotNull(Album.getAlbumConfig());
        // Raises the server's Android record to versionCode 2 and version 1.1, so the check
        // reports a newer version and the label reads 发现新版本1.1.
        MockServer.state.find("appVersions", "platform", "android").addProperty("versionCode", 2);
        MockServer.state.find("appVersions", "platform", "android").addProperty("version", "1.1");
        MainActivity main = checkVersionFromMine();
        assertEquals("发现新版本1.1", ((TextView) main.findViewById(R.id.tvNewVersion)).getText().toString());
        // Pressing the prompt's positive button starts the download.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // The download finishes asynchronously. The loop polls up to 400 times, 10 ms apart (about
        // 4 s), idling the main looper each time so posted work runs, until the installer activity
        // has been started.
        for (int i = 0; i < 400 && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is shared as a content URI of the app's FileProvider. Reading it back through
        // the content resolver yields the mock server's file body.
        assertTrue(install.getDataString(), install.getDataString().startsWith("content://com.syrelia.zjsmerchant.fileProvider/"));
        InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData());
        assertEquals("zjsmerchant apk", new Scanner(apk).nextLine());
    }
}
