/*
 * Drives a page's file inputs through the WebChromeClient held by the system WebView inside
 * X5WebView, for both the newer onShowFileChooser and the legacy openFileChooser callback, and
 * records each value the page would receive in got. answer() plays the user's pick in the chooser
 * dialog, then delivers the system's result after checking the request code. The video test swaps
 * in an X5WebView whose extension records each mode's bundle, then calls the page interface's
 * methods from another thread, as a page would.
 */
package app.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.webkit.*;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

import java.lang.reflect.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.browser.util.X5WebView;

/** Page file inputs (BrowserActivity, FileChooserActivity) and VideoActivity's page calls. */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoTest {
    /**
     * Legacy callbacks add a Uri or null, newer ones a list of Uris or null; the video test adds
     * ints and any exception.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Two distinct URIs, so the tests can tell which pick reached the page and in what order.
     */
    final Uri a = Uri.parse("content://docs/a"), b = Uri.parse("content://docs/b");
    Activity act;
    WebView sys;
    WebChromeClient page;

    /**
     * The newer callback's array becomes a list, so assertEquals compares contents; a cancel keeps
     * null.
     */
    void open(boolean legacy) {
        if (legacy) page.openFileChooser(got::add, "", null);
        else page.onShowFileChooser(sys, u -> got.add(u == null ? null : Arrays.asList(u)), null);
    }

    /** Picks a chooser option (-1: none, the system's chooser comes next) and answers as the system would. */
    ShadowActivity.IntentForResult answer(int which, int code, int result, Intent data) {
        // A negative index skips the dialog, for FileChooserActivity, which goes straight to the
        // system's chooser.
        if (which >= 0) ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        ShadowActivity.IntentForResult r = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        // Delivers the result to the activity's onActivityResult, which answers the pending
        // callback.
        shadowOf(act).receiveResult(r.intent, result, data);
        return r;
    }

    void browser() {
        BrowserActivity activity = StartTest.launch();
        StartTest.idle(100);
        act = activity;
        sys = (WebView) activity.webView.getView();
        page = shadowOf(sys).getWebChromeClient();
    }

    @Test
    public void pickedFileGoesToThePage() {
        browser();
        open(false);
        // Option 1 is the file picker; its single Uri reaches the page as a one-item list.
        answer(1, BrowserActivity.FILE_CHOOSER_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(a));
        assertEquals(List.of(List.of(a)), got);
    }

    @Test
    public void severalFilesCameraLegacyAndCancel() {
        browser();
        open(false);
        Intent many = new Intent();
        many.setClipData(new ClipData("", new String[]{"*/*"}, new ClipData.Item(a)));
        many.getClipData().addItem(new ClipData.Item(b));
        // Option 2 with two clip items: both reach the page together, as [a, b].
        answer(2, BrowserActivity.FILE_CHOOSER_REQUEST_CODE, Activity.RESULT_OK, many);
        open(false);
        // Option 0 asks the camera with request code 11 and no data: the page gets the URI made
        // for the photo.
        answer(0, 11, Activity.RESULT_OK, null);
        Uri photo = ((BrowserActivity) act).cameraImageUri;
        // A FileProvider URI under the app.browser authority, named by digits.
        assertTrue(photo.toString().matches("content://app\\.browser/files/\\d+"));
        open(true);
        answer(1, BrowserActivity.FILE_CHOOSER_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(a));
        open(false);
        // Cancelling the chooser dialog answers the pending callback with null.
        ShadowDialog.getLatestDialog().cancel();
        StartTest.idle(50);
        open(true);
        answer(1, BrowserActivity.FILE_CHOOSER_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // Each callback got exactly one answer, in call order.
        assertEquals(Arrays.asList(List.of(a, b), List.of(photo), a, null, null), got);
        // The newer callback is cleared once answered.
        assertNull(((BrowserActivity) act).uploadMessageAboveL);
    }

    @Test
    public void fileChooserActivityGivesThePickOrNull() {
        act = Robolectric.setupActivity(FileChooserActivity.class);
        sys = (WebView) ((X5WebView) act.findViewById(R.id.web_filechooser)).getView();
        page = shadowOf(sys).getWebChromeClient();
        open(false);
        // No in-app dialog here: the activity starts a system chooser with request code 0.
        assertEquals(Intent.ACTION_CHOOSER, answer(-1, 0, Activity.RESULT_OK, new Intent().setData(a)).intent.getAction());
        open(true);
        answer(-1, 0, Activity.RESULT_OK, new Intent().setData(a));
        open(false);
        answer(-1, 0, Activity.RESULT_CANCELED, null);
        open(true);
        answer(-1, 0, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(List.of(a), a, null, null), got);
    }

    @Test
    public void videoPageCallsReachTheModeMethods() throws Exception {
        VideoActivity v = Robolectric.setupActivity(VideoActivity.class);
        sys = (WebView) v.webView.getView();
        assertEquals("", shadowOf(sys).getLastLoadedUrl());
        Object js = shadowOf(sys).getJavascriptInterface("");
        // an X5 core's extension (the system core has none): records each mode's bundle
        v.webView = new X5WebView(v, null) {
            public IX5WebViewExtension getX5WebViewExtension() {
                // Every call on the proxy records the int from the Bundle passed as its second
                // argument.
                return (IX5WebViewExtension) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IX5WebViewExtension.class}, (p, m, arg) -> got.add(((Bundle) arg[1]).getInt("")));
            }
        };
        for (String name : new String[]{"enableX5Fullscreen", "disableX5Fullscreen", "enableLiteWnd", "enablePageVideo"}) {
            Method m = js.getClass().getMethod(name);
            assertNotNull(m.getAnnotation(JavascriptInterface.class));
            // Called off the main thread, as the page bridge calls; an exception is recorded in
            // got and fails the final check.
            Thread t = new Thread(() -> { try { m.invoke(js); } catch (Exception e) { got.add(e); } });
            t.start();
            t.join(5000);
            // Runs the work each call posted to the main thread before the next call.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first three methods pass 2, the last passes 1.
        assertEquals(List.of(2, 2, 2, 1), got);
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
