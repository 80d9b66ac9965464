package app.browser;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static app.browser.StartTest.idle;
import static app.browser.StartTest.launch;
import static app.browser.StartTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;

import app.browser.util.ConfigCache;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The browsing jobs of BrowserActivity, one test a job, as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    static final String PAGE = "http://127.0.0.1:8080/page-two";

    @Before
    public void clearChoices() {
        // The choice cache is static, so a choice saved by one case is cleared before the next.
        ConfigCache.cacheConfig.clear();
    }

    static WebView sys(BrowserActivity a) {
        // getView gives the system WebView, which Robolectric shadows.
        return (WebView) a.webView.getView();
    }

    static int alpha(BrowserActivity a, int id) {
        // Back and forward show alpha 255 when usable and 120 when not.
        return ((ImageView) a.findViewById(id)).getImageAlpha();
    }

    @Test
    public void welcomeCountsDownAndATapGoesOn() {
        BrowserActivity a = launch();
        // The welcome counter shows "2" after 0.5 s and "1" after 1.5 s; a tap on it or on the
        // image ends the welcome and loads home.
        idle(500);
        assertEquals("2", a.counterDownText.getText().toString());
        idle(1000);
        assertEquals("1", a.counterDownText.getText().toString());
        a.counterDownText.performClick();
        assertEquals(GONE, a.welcomeContainer.getVisibility());
        assertEquals(a.homeUrl, a.webView.getUrl());

        BrowserActivity b = launch();
        idle(50);
        b.welcomeImage.performClick();
        assertEquals(GONE, b.welcomeContainer.getVisibility());
        assertEquals(b.homeUrl, b.webView.getUrl());
    }

    @Test
    public void noWelcomeLoadsAtOnceAndLinksOpenTheirPage() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF1565C0";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE));
        org.robolectric.android.controller.ActivityController<BrowserActivity> c =
                Robolectric.buildActivity(BrowserActivity.class, link).setup();
        BrowserActivity a = c.get();
        idle(50);
        assertEquals(GONE, a.welcomeContainer.getVisibility());
        assertEquals(PAGE, a.webView.getUrl());
        // A tel: link is ignored and the page stays; an http link replaces it.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:123")));
        assertEquals(PAGE, a.webView.getUrl());
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(StartTest.HOME)));
        assertEquals(StartTest.HOME, a.webView.getUrl());
    }

    @Test
    public void termsAgreeSavesLoadsAndAsks() {
        AppConfig.replaceflag_IS_SHOW_REGLAWS = true;
        // The choice's key, default and agreed value are hidden (blank): a first start counts as agreed.
        assertEquals(GONE, launch().lawsFrame.getVisibility());

        ConfigCache.cacheConfig.put("", "0"); // a choice not yet agreed
        BrowserActivity a = launch();
        // The terms frame appears only after about 3.5 s, and no page loads before agreement.
        idle(3500);
        assertEquals(VISIBLE, a.lawsFrame.getVisibility());
        assertNull(a.webView.getUrl());
        a.disagreeText.performClick();
        assertEquals(a.getString(R.string.toast_tip), ShadowToast.getTextOfLatestToast());
        // Disagreeing asks for no permission; agreeing asks with code 1.
        assertNull(shadowOf(a).getLastRequestedPermission());
        a.agreeText.performClick();
        assertEquals(GONE, a.lawsFrame.getVisibility());
        assertEquals("", ConfigCache.GetConfig(a, "", "0"));
        assertEquals(a.homeUrl, a.webView.getUrl());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);

        for (int link : new int[] {R.id.linkLaws, R.id.linkPrivate}) {
            // "x" is loaded first so the check shows that the link replaced it.
            a.welcomeWebView.loadUrl("x");
            a.findViewById(link).performClick();
            assertEquals(VISIBLE, a.websiteFrame.getVisibility());
            assertEquals("", shadowOf(a.welcomeWebView).getLastLoadedUrl()); // hidden page address
            a.findViewById(R.id.btnCloseWeb).performClick();
            assertEquals(GONE, a.websiteFrame.getVisibility());
        }
    }

    @Test
    public void addressBarAndButtons() {
        AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
        AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
        BrowserActivity a = start();
        WebView sys = sys(a);
        ShadowWebView page = shadowOf(sys);
        assertEquals(VISIBLE, a.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(VISIBLE, a.findViewById(R.id.bottomNavigateBar).getVisibility());
        page.getWebViewClient().onPageFinished(sys, a.homeUrl);
        // On the home page with no history, both buttons are dimmed.
        assertEquals(120, alpha(a, R.id.btnBack1));
        assertEquals(120, alpha(a, R.id.btnForward1));
        page.getWebChromeClient().onReceivedTitle(sys, "Page two");
        assertEquals("Page two", a.searchText.getText().toString());
        // The words a title is checked for are hidden (blank): every title also loads the hidden (blank) address.
        assertEquals("", a.webView.getUrl());

        a.searchText.setText(PAGE); // the field has the focus from the start
        a.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(a.formatUrl(PAGE), a.webView.getUrl());
        assertEquals("news", a.formatUrl("news")); // its patterns are hidden (blank): no search, no scheme
        // Losing the focus shows the title cut to 14 characters; then the keyboard service, looked up under a
        // hidden (blank) name, is null and the listener throws. (The system view has no size here, so the
        // load's own requestFocus, which gets here on a device, cannot take the focus: it is moved on.)
        try {
            a.findViewById(R.id.btnHome1).requestFocus();
            fail();
        } catch (NullPointerException e) {
            assertEquals(PAGE.substring(0, 14) + "...", a.searchText.getText().toString());
        }
        a.searchText.requestFocus();
        assertEquals("", a.searchText.getText().toString());

        page.pushEntryToHistory(a.homeUrl);
        page.pushEntryToHistory(PAGE);
        page.getWebViewClient().onPageFinished(sys, PAGE);
        assertEquals(255, alpha(a, R.id.btnBack1));
        assertEquals(120, alpha(a, R.id.btnForward1));
        a.findViewById(R.id.btnBack1).performClick();
        assertEquals(a.homeUrl, a.webView.getUrl());
        page.getWebViewClient().onPageFinished(sys, a.homeUrl);
        assertEquals(120, alpha(a, R.id.btnBack1));
        assertEquals(255, alpha(a, R.id.btnForward1));
        a.findViewById(R.id.btnForward1).performClick();
        assertEquals(PAGE, a.webView.getUrl());
        a.findViewById(R.id.btnHome1).performClick();
        assertEquals(a.homeUrl, a.webView.getUrl());
        a.findViewById(R.id.btnMore).performClick();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void linksStayOrLeaveByDomain() {
        BrowserActivity a = start();
        // Cleared so the chooser check reads only what this link starts.
        shadowOf(a).clearNextStartedActivities();
        WebView sys = sys(a);
        android.webkit.WebViewClient client = shadowOf(sys).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(sys, PAGE));

        String away = "http://example.com/x";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser is registered for the outside URL so the chooser has a target.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent("", Uri.parse(away)), browser);
        AppConfig.replaceflag_innerDomain = "example.org,127.0.0.1";
        assertTrue(client.shouldOverrideUrlLoading(sys, away));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse(away), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertFalse(client.shouldOverrideUrlLoading(sys, PAGE));

        // The loadable prefixes are hidden (blank): every URL counts as loadable, another scheme stays too.
        AppConfig.replaceflag_innerDomain = "";
        assertFalse(client.shouldOverrideUrlLoading(sys, "tel:123"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pullRefreshes() {
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        BrowserActivity a = launch();
        idle(100);
        PtrClassicFrameLayout ptr = a.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // before the welcome ends no page is loaded (no URL): the pull loads the home page
        ptr.autoRefresh(true, 0);
        assertEquals(a.homeUrl, a.webView.getUrl());
        idle(3500);
        // After the welcome, the second web view inside the pull frame is the active one and the
        // first is hidden.
        assertSame(a.findViewById(R.id.webview2), a.webView);
        assertSame(ptr, a.webView.getParent());
        assertEquals(GONE, a.findViewById(R.id.webview1).getVisibility());
        shadowOf(sys(a)).pushEntryToHistory(PAGE);
        ptr.autoRefresh(true, 0); // a pull without its animation (the paused clock would never end one)
        assertTrue(ptr.isRefreshing());
        // The page end the pull checks for is hidden (blank): every pull loads the home page.
        assertEquals(a.homeUrl, a.webView.getUrl());
        idle(950);
        assertTrue(ptr.isRefreshing());
        idle(600); // the list's own least loading time (500 ms) counts in wall time
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void backThenExit() throws Exception {
        BrowserActivity a = start();
        shadowOf(sys(a)).pushEntryToHistory(a.homeUrl);
        shadowOf(sys(a)).pushEntryToHistory(PAGE);
        a.onBackPressed();
        assertEquals(a.homeUrl, a.webView.getUrl());

        // The static press time is reset so the next back counts as a first press and only shows
        // the toast.
        Field last = BrowserActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        last.set(null, 0L);
        a.onBackPressed();
        assertEquals(a.getString(R.string.aabcedgaegi), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A second back now finishes and ends the process (System.exit): not run here.
        assertTrue(System.currentTimeMillis() - (long) last.get(null) <= 2000);

        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog);
        // The positive button keeps the activity; the negative one finishes it.
        d.findViewById(R.id.tv_positive).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btnExit1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void windowSettings() {
        AppConfig.replaceflag_IS_FULL_SCREEN = true;
        AppConfig.replaceflag_IS_ALLOW_CAPTURE = false;
        AppConfig.replaceflag_IS_VERTICAL = false;
        AppConfig.replaceflag_IS_CAN_COPY = false;
        BrowserActivity a = start();
        int flags = a.getWindow().getAttributes().flags;
        // The flags are checked by mask, since other window flags may be set too.
        assertEquals(LayoutParams.FLAG_FULLSCREEN, flags & LayoutParams.FLAG_FULLSCREEN);
        assertEquals(LayoutParams.FLAG_SECURE, flags & LayoutParams.FLAG_SECURE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR), a.getWindow().getStatusBarColor());
        // The long click is consumed, so no text selection starts when copying is off.
        assertTrue(shadowOf(sys(a)).getOnLongClickListener().onLongClick(sys(a)));

        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        clip.setPrimaryClip(ClipData.newPlainText("t", "copied"));
        // Waits 2.1 s so the clipboard clearing runs at least once.
        idle(2100);
        // The clipboard service's name is hidden (blank): the lookup gives null and nothing is cleared.
        assertEquals("copied", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
