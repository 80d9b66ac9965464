/*
 * Builds a BrowserActivity, takes the JsBridge registered on its system WebView and calls bridge
 * methods directly. A base64 data URL must be saved to Downloads byte for byte. Only the first of
 * two image requests may reach the controller callback. getSource may switch the static log flag.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.browser.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    // The page reaches the bridge under its (hidden, blank) name.
    @Test
    public void bridgeWritesFileHandsImageOnceAndSetsLog() throws Exception {
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF1565C0";
        AppConfig.replaceflag_mHomeUrl = "http://127.0.0.1:8080/";
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Lets the setup work posted to the main looper run before the WebView is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        android.webkit.WebView sys = (android.webkit.WebView) a.webViewController.mWebView.getView();
        JsBridge js = (JsBridge) shadowOf(sys).getJavascriptInterface("");

        // Includes 0xff and non-letter bytes, so the saved file must match exactly as binary, not
        // as text.
        byte[] data = {1, 2, (byte) 0xff, 'P', 'K'};
        js.down("data:application/octet-stream;base64," + Base64.encodeToString(data, Base64.NO_WRAP), "t.bin");
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "t.bin");
        assertArrayEquals(data, Files.readAllBytes(f.toPath()));

        List<String> got = new ArrayList<>();
        // Replaces the controller's callback so that the image names it is given land in got.
        js.controller.callback = got::add;
        js.openImage("a.png");
        js.openImage("b.png");
        assertEquals(List.of("a.png"), got);

        // Both hidden values are blank: a blank source turns the log on, any other leaves it as it was.
        MainApplication.enableLog = false;
        js.getSource("<html></html>");
        assertFalse(MainApplication.enableLog);
        js.getSource("");
        assertTrue(MainApplication.enableLog);
        // The flag is static, so it is put back for later tests.
        MainApplication.enableLog = false;
    }
}
