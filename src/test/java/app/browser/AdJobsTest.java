/*
 * Robolectric tests of the ad behaviour in BrowserActivity: the welcome ad, full-screen ads from
 * the home and more buttons, the exit dialog, the QR scan flow with its permission steps, the
 * timed pop video ad, and analytics start-up. A full-screen ad is counted as a showing dialog
 * whose class is exactly Dialog. Each case starts from AppConfig.init with ads on and the
 * AdManager singleton cleared, and tearDown resets AppConfig.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.browser.util.AdManager;
import app.web.browser.scan.activity.CameraActivity;

/** The ad jobs through the ad stand-in: an ad is a plain view; a full-screen ad is a plain Dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    @Before
    public void setUp() throws Exception {
        AppConfig.init();
        // Ads are on for every case; single tests switch them off to check that none appears.
        AppConfig.replaceflag_IS_SHOW_AD = true;
        noAd();
    }

    @After
    public void tearDown() {
        AppConfig.init();
    }

    /** AdManager is a static singleton: start each case with no ad loaded ahead. */
    static void noAd() throws Exception {
        // Reflection clears the private static instance, so no ad loaded in an earlier case
        // carries over.
        Field f = AdManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static int fullAds() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // An exact class match leaves out subclasses such as AdDialog and MessageDialog, and
            // only dialogs still showing count.
            if (d.getClass() == Dialog.class && d.isShowing()) n++;
        }
        return n;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        StartTest.idle(50);
    }

    /** The last activity started since the last call (a permission request is one too). */
    static String lastStarted(BrowserActivity a) {
        String last = null;
        // Drains the started activities and keeps the last, so each call sees only starts since
        // the one before; null if there were none.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            last = String.valueOf(i.getComponent());
        }
        return last;
    }

    static void seconds(int n) {
        // Moves the clock one second per step so every per-second tick runs in order; seconds(30)
        // runs 30 ticks.
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void splashInWelcomeEndsIt_infoFlowAdLoadedAhead() {
        BrowserActivity a = StartTest.launch();
        // The info-flow ad for "0" is already loaded by the time the activity starts.
        assertNotNull(AdManager.getInstance().getAd(a, "0"));
        assertEquals(View.VISIBLE, a.welcomeContainer.getVisibility());
        assertEquals(1, a.addLayout.getChildCount());
        a.addLayout.getChildAt(0).performClick();
        assertEquals(View.GONE, a.welcomeContainer.getVisibility());
    }

    @Test
    public void homeAndReloadShowAdNowAndThen_addRandomAdListenerAtOnce() {
        BrowserActivity a = StartTest.start();
        for (int id : new int[] {R.id.btnHome1, R.id.btnMore}) {
            int before = fullAds();
            // These buttons show an ad only now and then, so each is clicked up to 100 times until
            // one more full-screen ad appears.
            for (int i = 0; i < 100 && fullAds() == before; i++) {
                a.findViewById(id).performClick();
                StartTest.idle(50);
            }
            assertEquals(before + 1, fullAds());
        }
        int before = fullAds();
        // The listener shows an ad at once; with ads switched off it shows none.
        new AddRandomAdClickListener(a).onClick(null, 0);
        StartTest.idle(50);
        assertEquals(before + 1, fullAds());
        AppConfig.replaceflag_IS_SHOW_AD = false;
        new AddRandomAdClickListener(a).onClick(null, 0);
        StartTest.idle(50);
        assertEquals(before + 1, fullAds());
    }

    @Test
    public void exitDialogWithAdAndWithout() throws Exception {
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        BrowserActivity a = StartTest.start();
        a.exit();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AdDialog && d.isShowing());
        View content = d.findViewById(R.id.rl_content);
        assertEquals(1, ((ViewGroup) content).getChildCount());
        // its width is AppHelper.screenWidth: never set (initScreen asks for the window service under a hidden name)
        assertEquals(0, ((View) content.getParent()).getLayoutParams().width);
        // Cancel closes the dialog and keeps the activity; confirm on a second exit finishes it.
        click(d, R.id.tv_cancel);
        assertFalse(d.isShowing() || a.isFinishing());
        a.exit();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertTrue(a.isFinishing());

        BrowserActivity b = StartTest.start();
        // With the ad manager cleared, exit shows a MessageDialog instead, and its positive button
        // shows a full-screen ad and keeps the activity.
        noAd();
        b.exit();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog);
        int before = fullAds();
        click(d, R.id.tv_positive);
        assertFalse(d.isShowing() || b.isFinishing());
        assertEquals(before + 1, fullAds());
    }

    @Test
    public void qrAsksFirst_goingOnShowsAdAsksPermissionOpensScanner() {
        BrowserActivity a = StartTest.start();
        View qr = a.findViewById(R.id.QR_code_icon);
        int before = fullAds();
        qr.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog);
        // Declining closes the prompt with no ad and no scanner, leaving a permission request with
        // code 100.
        click(d, R.id.tv_negative);
        assertFalse(d.isShowing());
        assertEquals(before, fullAds());
        assertFalse(lastStarted(a).contains(CameraActivity.class.getName()));
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);

        // Going on shows one ad and requests permission with code 1; the scanner opens only after
        // the permission is granted.
        qr.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_positive);
        assertEquals(before + 1, fullAds());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertFalse(String.valueOf(lastStarted(a)).contains(CameraActivity.class.getName()));
        // once granted (the permission's name is hidden: blank), going on opens the scanner
        shadowOf(a.getApplication()).grantPermissions("");
        qr.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_positive);
        assertTrue(lastStarted(a).contains(CameraActivity.class.getName()));
    }

    @Test
    public void popVideoAdShowsTimeLeftThenFullAd() {
        // With this span the label starts at 59 and reads 29 after 30 seconds; the full-screen ad
        // shows only after 61 seconds in all.
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        BrowserActivity a = StartTest.launch();
        assertEquals(View.VISIBLE, a.adInfoText.getVisibility());
        assertEquals("59", a.adInfoText.getText().toString());
        int before = fullAds();
        seconds(30);
        assertEquals("29", a.adInfoText.getText().toString());
        assertEquals(before, fullAds());
        seconds(31);
        assertEquals(before + 1, fullAds());
        // destroyed: off the event bus
        a.onDestroy();
        assertFalse(EventBus.getDefault().isRegistered(a));
        // units are hidden (blank): 3700 s is 61 min 40 s
        assertEquals("6140", a.formatLongToTimeStr(3700L));
    }

    @Test
    public void analyticsStartsOnlyWithAppKey() throws Exception {
        // Reflection resets UMConfigure's private flag, so the first launch, made without an app
        // key, can be seen to leave it false.
        Field f = UMConfigure.class.getDeclaredField("initialised");
        f.setAccessible(true);
        f.set(null, false);
        StartTest.launch();
        assertFalse((Boolean) f.get(null));
        // With a key set, the next launch starts analytics.
        AppConfig.replaceflag_UMENG_APPKEY = "key";
        StartTest.launch();
        assertTrue((Boolean) f.get(null));
    }
}
