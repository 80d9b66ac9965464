package app.browser.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import app.browser.*;

/** Long press on a page's image: the choices, then the image saved and handed on for the choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageTest {
    /**
     * A PNG in base64, used both as a data: URL and as the test server's body.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * Exceptions of the background save thread, gathered while the default handler is replaced.
     */
    final List<Throwable> crashes = new ArrayList<>();
    WebView sys;

    boolean longPress(int type, String url) {
        shadowOf(sys).setHitTestResult(ShadowWebView.createHitTestResult(type, url));
        // onLongClick returns whether the press was handled; false for plain links.
        return shadowOf(sys).getOnLongClickListener().onLongClick(sys);
    }

    /** Picks a choice; waits (bounded) until the save thread has given n toasts and crashes. */
    void choose(int which, int n) throws Exception {
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Four choices on every image long press.
        assertEquals(4, choices.getListView().getCount());
        choices.getListView().performItemClick(null, which, which);
        // n counts all toasts since the test began, not since this call; bounded at 100 rounds,
        // about 5 s.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() + crashes.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The saved file (a JPEG where it could be written), deleted. */
    static File saved(String message) throws Exception {
        // The message ends in " /path": the greedy match drops everything up to the last " /",
        // e.g. "... /123.jpg" gives "/123.jpg".
        File jpeg = new File(message.replaceAll(".* /", "/"));
        assertEquals("/", jpeg.getParent());
        // The file exists only where the root folder is writable; elsewhere the toast still names
        // it.
        assertEquals(new File("/").canWrite(), jpeg.exists());
        if (jpeg.exists()) {
            byte[] bytes = Files.readAllBytes(jpeg.toPath());
            assertTrue(jpeg.delete());
            // Every JPEG file starts with the bytes FF D8.
            assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);
        }
        return jpeg;
    }

    @Test
    public void savesTheImageAndHandsItOn() throws Exception {
        BrowserActivity activity = StartTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sys = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webview1)).getView();
        assertFalse(longPress(WebView.HitTestResult.ANCHOR_TYPE, "http://a/"));

        // data: URL, share to a friend. The folder is a hidden (blank) string: the image goes to the file
        // system's root, which no FileProvider path holds, so the share's toast is the failure naming the file.
        assertTrue(longPress(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64," + PNG));
        // The share gives two toasts.
        choose(1, 2);
        saved(ShadowToast.getTextOfLatestToast());

        // http URL on the page's server, save: the gallery is asked to scan the file
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> served = new ArrayList<>();
        server.createContext("/", ex -> {
            served.add(ex.getRequestURI().getPath());
            byte[] png = Base64.getDecoder().decode(PNG);
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Without this handler a crash on the save thread would go unseen and the test would only
        // time out.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            longPress(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            // One more toast, three in all.
            choose(0, 3);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
            server.stop(0);
        }
        // Exactly one request: the image was fetched once.
        assertEquals(List.of("/a.png"), served);
        assertEquals(List.of(), crashes);
        assertEquals(3, ShadowToast.shownToastCount());
        List<Intent> scans = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scans.get(scans.size() - 1).getAction());
        saved(scans.get(scans.size() - 1).getData().getPath());
    }
}
