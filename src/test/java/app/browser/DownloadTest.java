/*
 * Exercises the browser's download paths under Robolectric: a page's download request, the
 * download bar's buttons and label, and a finished download that opens the package installer.
 * serve() starts a loopback HTTP server that counts requests in the shared hits counter, so a test
 * can tell whether a download reached the network. waitFor() polls a condition while advancing the
 * main looper, because download callbacks arrive from other threads. open() launches
 * BrowserActivity and lets its start-up work run before a test touches its views.
 */
package app.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Static, so every server serve() starts increments the same counter, across tests; a test
     * that counts requests resets it first.
     */
    static final AtomicInteger hits = new AtomicInteger();

    static String serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            hits.incrementAndGet();
            // The declared length of 5 matches the five bytes written next; the last test expects
            // "100% 5/5" from it.
            x.sendResponseHeaders(200, 5);
            x.getResponseBody().write("APK!!".getBytes());
            x.close();
        });
        s.start();
        // The context at "/" answers any path; the last test expects the saved file under this
        // path's name, app.apk.
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/app.apk";
    }

    static boolean waitFor(BooleanSupplier c) throws Exception {
        // At most 200 rounds, each advancing the main looper by 50 ms and sleeping 10 ms: about 10
        // s of looper time.
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            StartTest.idle(50);
            Thread.sleep(10);
        }
        // Checked once more, so a condition met during the last round still counts.
        return c.getAsBoolean();
    }

    static BrowserActivity open() {
        BrowserActivity a = StartTest.launch();
        // Runs the activity's posted start-up tasks before the test uses its views.
        StartTest.idle(100);
        return a;
    }

    // With the hidden prefix blank every URL takes the first (blob) branch: a toast and the page's JS
    // (blank parts around the URL, twice); the header check is never reached, so no request goes out.
    @Test
    public void pageDownloadTakesBlobBranchOrIsRefused() throws Exception {
        String url = serve();
        // Earlier tests' servers share the counter, so it starts from zero here.
        hits.set(0);
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = true;
        BrowserActivity a = open();
        // The shadow of the system WebView inside the X5 wrapper holds the download listener the
        // activity set.
        android.webkit.WebView sys = (android.webkit.WebView) a.webView.getView();
        shadowOf(sys).getDownloadListener().onDownloadStart(url, "", "", "", 5);
        assertTrue(waitFor(() -> (url + url).equals(a.webView.getUrl())));
        assertEquals("dhccdedceit", ShadowToast.getTextOfLatestToast());
        assertEquals(0, hits.get());

        // With downloads refused, two toasts appear: the check waits for the later one, then
        // confirms the earlier one was also shown.
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        shadowOf(sys).getDownloadListener().onDownloadStart(url, "", "", "", 5);
        assertTrue(waitFor(() -> "effeaihfeha".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowToast.showedToast("ciacajdeefc"));
        // AppConfig fields are static and outlive this test, so the flag is put back.
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = true;
    }

    // AppHelper.startDownload opens the bar; cancel sets the buttons back; FileDownloader cannot make the
    // blank directory, so the download fails at once and the label says why; pause hides the bar; the
    // confirm dialog's download opens it again.
    @Test
    public void barStartsCancelsFailsOnBlankPathAndPauses() throws Exception {
        BrowserActivity a = open();
        // No server is started for this URL here; the failure comes from the path, not the
        // network.
        String url = "http://127.0.0.1:9/app.apk";
        app.browser.util.AppHelper.startDownload(url, a);
        assertEquals(View.VISIBLE, a.downloadLayout.getVisibility());
        assertFalse(a.addDownloadButton.isEnabled());
        assertTrue(a.pauseDownloadButton.isEnabled());

        a.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertTrue(a.addDownloadButton.isEnabled());
        assertFalse(a.pauseDownloadButton.isEnabled());

        // The failure is reported from the downloader's thread, so the label is polled.
        assertTrue(waitFor(() -> a.downloadInfoLabel.getText().toString().contains("Create parent directory failed")));
        a.pauseDownloadButton.performClick();
        assertEquals(View.GONE, a.downloadLayout.getVisibility());

        // Runs the check on the test thread, so its confirm dialog is already shown when the next
        // line clicks it.
        new NetworkCheckRunnable(a, a, url).run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.idle(100);
        assertEquals(View.VISIBLE, a.downloadLayout.getVisibility());
    }

    // The bar's listener on a download into a real folder: progress in the label, the bar hides, the installer opens.
    @Test
    public void finishedDownloadHidesBarAndOpensInstaller() throws Exception {
        String url = serve();
        BrowserActivity a = open();
        // Made visible first, so the listener's hiding of the bar can be observed.
        a.downloadLayout.setVisibility(View.VISIBLE);
        // With the second argument true the path is a directory, and the file name comes from the
        // download.
        FileDownloader.getImpl().create(url).setPath(a.getFilesDir().getPath(), true)
                .setListener(new DownloadProgressListener(new StartDownloadClickListener(a, url))).start();
        // Robolectric records the started service but does not run it; it is built and started by
        // hand with flags 0 and start id 1.
        Intent service = shadowOf(a.getApplication()).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

        assertTrue(waitFor(() -> a.downloadLayout.getVisibility() == View.GONE));
        assertEquals("100% 5/5", a.downloadInfoLabel.getText().toString());
        assertEquals("APK!!", new String(Files.readAllBytes(new File(a.getFilesDir(), "app.apk").toPath())));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
