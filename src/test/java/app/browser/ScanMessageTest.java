package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.browser.util.EventBusUtils;
import app.browser.util.MessageEvent;
import app.web.browser.scan.activity.CameraActivity;

/**
 * The QR icon scans a code with the camera and the browser loads it; the other event bus codes.
 * Activities of earlier tests stay on the default bus: only this test's activity is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanMessageTest {

    @Test
    public void qrIconScansCodeAndBrowserLoadsIt() throws Exception {
        // Set before launch(), which reads the settings as the activity starts.
        AppConfig.replaceflag_IS_SHOW_AD = false;
        BrowserActivity browser = StartTest.launch();
        StartTest.idle(100);
        browser.findViewById(R.id.QR_code_icon).performClick();
        // no camera before the permission is granted (its name is hidden: blank)
        assertNull(cameraIntent(browser));
        // The permission the QR icon asks for has a blank name, so the blank name is granted.
        shadowOf(browser.getApplication()).grantPermissions("");
        browser.findViewById(R.id.QR_code_icon).performClick();
        Intent next = cameraIntent(browser);

        CameraActivity scan = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A preview frame is width*height luma bytes, then half as many chroma bytes, e.g. 640x480
        // gives 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A uniformly white frame holds no code.
        java.util.Arrays.fill(frame, (byte) 255);
        // a frame without a code: the scan goes on with the next frame
        shadowOf(camera).invokePreviewCallback(frame);
        StartTest.idle(50);
        assertFalse(scan.isFinishing());

        String text = "http://127.0.0.1:8080/scanned";
        // The 300x300 code goes into the top-left corner of the luma plane; the preview must be at
        // least 300 wide and high, or rows wrap or the index overruns.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Row-major luma index: dark modules 0, light 255; the chroma bytes stay as
                // filled.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        StartTest.idle(50);
        assertTrue(scan.isFinishing());
        assertEquals(text, browser.webView.getUrl());
    }

    /** The started CameraActivity intent, past the permission requests. */
    static Intent cameraIntent(BrowserActivity browser) {
        // Drains the started activities in order, skipping the permission requests; it returns
        // null once the queue is empty without a CameraActivity.
        for (Intent i; (i = shadowOf(browser).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(CameraActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    /** A device without a back camera: Camera.open() gives null. */
    @Implements(Camera.class)
    public static class NoCamera {
        @Implementation
        protected static Camera open() {
            // Stands in for Camera.open() in the test below through @Config(shadows = ...).
            return null;
        }
    }

    @Test
    @Config(shadows = NoCamera.class)
    public void withoutCameraQrIconShowsToast() {
        BrowserActivity browser = StartTest.launch();
        shadowOf(browser.getApplication()).grantPermissions("");
        browser.findViewById(R.id.QR_code_icon).performClick();
        assertNull(cameraIntent(browser));
        assertEquals(browser.getString(R.string.ieadiiacecd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayStartsAdCountdownAndStorageSetsOrientation() {
        BrowserActivity browser = StartTest.launch();
        // Set after launch, before the overlay event reads them.
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        browser.adInfoText.setVisibility(View.GONE);
        EventBusUtils.post(new MessageEvent<>(MainApplication.requestCodeOverlay, ""));
        // A little over one second of looper time (22 steps of 50 ms, 1100 ms), so the countdown
        // has ticked and its text is a number.
        StartTest.idle(1050);
        assertEquals(View.VISIBLE, browser.adInfoText.getVisibility());
        // seconds left of the one-minute countdown; its units are hidden (blank) strings
        int left = Integer.parseInt(browser.adInfoText.getText().toString());
        assertTrue(left > 0 && left < 60);

        // each countdown ticks at once: the orientation follows MainApplication.enableLog
        MainApplication.enableLog = false;
        EventBusUtils.post(new MessageEvent<>(MainApplication.requestCodeStorage, ""));
        StartTest.idle(50);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, browser.getRequestedOrientation());
        MainApplication.enableLog = true;
        EventBusUtils.post(new MessageEvent<>(MainApplication.requestCodeStorage, ""));
        StartTest.idle(50);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, browser.getRequestedOrientation());
        // Restore the default for the following tests.
        MainApplication.enableLog = false;
    }
}
