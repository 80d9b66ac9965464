/*
 * Tests the update prompt that BrowserActivity shows at launch. The prompt is fed by a local HTTP
 * server that counts the requests it answers. Each case sets the static update flags through
 * launch, then polls with await until enough requests have come in and, when one is expected, a
 * dialog has appeared.
 */
package app.browser.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.browser.AppConfig;
import app.browser.StartTest;
import app.browser.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {
    /**
     * Counts the requests the server has answered. JUnit makes a new instance for each test
     * method, so every test starts at zero and its exact counts hold.
     */
    final AtomicInteger hits = new AtomicInteger();

    String serve() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back on return.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            hits.incrementAndGet();
            // The same five-line body goes out for every path. The first test expects its last two
            // lines, joined by a newline, as the dialog message.
            byte[] b = "2\nhttp://127.0.0.1:9/new.apk\nfalse\nNew\nversion".getBytes("UTF-8");
            // Only the path /v gets 200, so any other path, such as /missing, gets 404 with the
            // same body.
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/v") ? 200 : 404, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    /**
     * The flags are static and outlive a launch, so every call sets all three before the activity
     * starts.
     */
    static BrowserActivity launch(String url, boolean everytime) {
        AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        AppConfig.replaceflag_CHECKVERSION_URL = url;
        AppConfig.replaceflag_CHECKVERSION_EVERYTIME = everytime;
        return StartTest.launch();
    }

    Dialog await(int requests, boolean shown) throws Exception {
        // Runs at least 10 and at most 100 rounds. Since && binds tighter than ||, a missing
        // dialog only prolongs the wait when shown is true. For await(0, false) the loop stops
        // after exactly 10 rounds, which gives any stray request or dialog time to appear.
        for (int i = 0; i < 100 && (i < 10 || hits.get() < requests || shown && ShadowDialog.getLatestDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsDialogEveryTimeOrOnce() throws Exception {
        String base = serve();
        BrowserActivity a = launch(base + "/v", true);
        AlertDialog d = (AlertDialog) await(1, true);
        assertEquals("New\nversion", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        DialogInterface.OnKeyListener keys = ReflectionHelpers.getField(d, "mOnKeyListener");
        assertTrue(keys.onKey(d, KeyEvent.KEYCODE_SEARCH, null));
        assertFalse(keys.onKey(d, KeyEvent.KEYCODE_BACK, null));
        // Not forced ("false" is not the hidden flag): the second button only closes the dialog.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        // Clears the record of the latest dialog, so await cannot hand back the dialog from the
        // earlier launch.
        ShadowDialog.reset();
        a = launch(base + "/v", true);
        d = (AlertDialog) await(2, true);
        assertTrue(d.isShowing());
        // Download: isDownloadUrl with the apk's URL (the blob branch's toast, see DownloadTest).
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("dhccdedceit", ShadowToast.getTextOfLatestToast());

        // Shown before and not every time: no request, no dialog.
        ShadowDialog.reset();
        launch(base + "/v", false);
        // Hits are already 2, so await runs only its 10 minimum rounds before the null check.
        assertNull(await(2, false));
        assertEquals(2, hits.get());
    }

    @Test
    public void blankOrFailingUrlShowsNothing() throws Exception {
        String base = serve();
        BrowserActivity a = launch("", true);
        assertNull(await(0, false));
        a = launch(base + "/missing", true);
        assertNull(await(1, false));
        assertEquals(1, hits.get());
        assertFalse(a.isFinishing());
    }
}
