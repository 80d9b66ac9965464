/*
 * Drives BrowserActivity through the chrome client of its system WebView, as a page would. The
 * cases cover a camera permission request before and after the grant, a geolocation prompt and
 * loading progress. They also cover a custom full-screen view that is shown, tapped, closed by
 * back or hidden, and a turn to landscape. page() builds the activity and fills started, activity
 * and controller, which the assertions then read, while got collects what each callback hands
 * back, in order.
 */
package app.webview;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.*;

import androidx.appcompat.app.AlertDialog;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import app.browser.*;

/** What a page asks of BrowserActivity: permissions, geolocation, progress, full-screen video. */
@RunWith(RobolectricTestRunner.class)
public class PageRequestTest {
    static final String CAMERA = PermissionRequest.RESOURCE_VIDEO_CAPTURE;
    /**
     * Each entry is a granted resource, "deny", or an origin joined with its two flags, in call
     * order.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Kept so that the same controller can apply a configuration change later.
     */
    ActivityController<BrowserActivity> started;
    BrowserActivity activity;
    WebViewController controller;

    WebChromeClient page() {
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF1565C0";
        AppConfig.replaceflag_mHomeUrl = "http://127.0.0.1:8080/";
        // Starting without full screen means fullScreen() reports only what the custom view sets.
        AppConfig.replaceflag_IS_FULL_SCREEN = false;
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = started.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        controller = activity.webViewController;
        // This is the client the shadow WebView holds. The video test instead uses the
        // WebChromeDelegate that the controller's own view returns.
        return shadowOf((WebView) controller.mWebView.getView()).getWebChromeClient();
    }

    PermissionRequest request() {
        return new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return new String[]{CAMERA}; }
            public void grant(String[] r) { got.add(r[0]); }
            public void deny() { got.add("deny"); }
        };
    }

    @Test
    public void permissionGeolocationAndProgress() {
        WebChromeClient page = page();
        page.onPermissionRequest(request());
        // not granted: the page is denied; the web resource name is asked as an Android permission,
        // and the toast comes as soon as it is asked
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        page.onPermissionRequest(request());
        // Once the permission is granted, the second request shows no further toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(List.of("deny", CAMERA), got);

        // The callback records origin, allow and retain as one string, so "o", true, true gives
        // "otruetrue".
        page.onGeolocationPermissionsShowPrompt("o", (o, allow, retain) -> got.add(o + allow + retain));
        View allow = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, allow.getVisibility()); // its label is a hidden (blank) string
        // performClick fires the listener even though the button is not visible.
        allow.performClick();
        // Runs anything the click posted before got is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("deny", CAMERA, "otruetrue"), got);

        page.onProgressChanged(null, 40);
        assertEquals(40, controller.progressBar.getProgress());
        assertEquals(View.VISIBLE, controller.progressBar.getVisibility());
        page.onProgressChanged(null, 100);
        assertEquals(View.GONE, controller.progressBar.getVisibility());
    }

    @Test
    public void fullScreenVideoTapBackKeyAndHide() {
        page();
        WebChromeDelegate x5 = (WebChromeDelegate) controller.mWebView.getWebChromeClient();
        View video = new View(activity);
        // A null callback is passed, and the view goes straight onto the window's decor view.
        x5.onShowCustomView(video, null);
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertTrue(MainApplication.customViewShown);
        assertTrue(fullScreen());
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        video.performClick();
        assertNull(video.getParent());
        // the tap flips the orientation (to landscape, the configuration being portrait) and leaves the bars hidden
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(fullScreen());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back leaves the custom view, clears the full-screen flag and returns to portrait.
        assertFalse(MainApplication.customViewShown || fullScreen());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        x5.onShowCustomView(video, null);
        // Hiding directly undoes the same state that the back key does.
        x5.onHideCustomView();
        assertNull(video.getParent());
        assertFalse(MainApplication.customViewShown || fullScreen());

        // turning the screen: the same activity keeps its page and sets the landscape flags itself
        activity.loadUrl(StartTest.HOME);
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange returns the same instance, so the activity handles the turn itself
        // instead of being recreated.
        assertSame(activity, started.configurationChange(land).get());
        assertEquals(StartTest.HOME, controller.mWebView.getUrl());
        assertTrue(fullScreen());
    }

    /**
     * True when the window's attribute flags include FLAG_FULLSCREEN.
     */
    boolean fullScreen() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
