package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: MainApplication from the manifest, then BrowserActivity from its launcher intent, with the
 * packager's blank settings that the start needs (status-bar colour, home page). The README's start command
 * runs this class; it prints what the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    public static final String HOME = "http://127.0.0.1:8080/";

    /**
     * Sets the start's settings and starts the launcher activity, as the system does; other replaceflag_
     * settings a test needs are set before this call (MainApplication has already run AppConfig.init()).
     */
    public static BrowserActivity launch() {
        // Without this colour the start fails: the shipped value is blank.
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF1565C0";
        AppConfig.replaceflag_mHomeUrl = HOME;
        // each test has its own data folder, but FileProvider keeps the paths of the first one it saw
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, resume and visible, as a real start
        // does.
        return Robolectric.buildActivity(BrowserActivity.class, launch).setup().get();
    }

    /** launch(), then lets the 3-second welcome run out. */
    public static BrowserActivity start() {
        BrowserActivity activity = launch();
        // 500 ms past the 3-second welcome, so the welcome has already been hidden.
        idle(3500);
        return activity;
    }

    public static void idle(long millis) {
        // Time moves in 50 ms steps, rounded up: idle(100) is 2 steps, idle(1050) is 22 steps,
        // i.e. 1100 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void startShowsHomePageAfterWelcome() throws Exception {
        BrowserActivity activity = start();
        String url = activity.webView.getUrl();
        boolean welcomeHidden = activity.welcomeContainer.getVisibility() == View.GONE;
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("welcome hidden: " + welcomeHidden);
        System.out.println("web view URL: " + url);

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, e.g. when the window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; target/ must exist or the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());

        assertTrue(activity.getApplication() instanceof MainApplication);
        assertTrue(welcomeHidden);
        assertEquals(View.VISIBLE, activity.websiteContainer.getVisibility());
        // The home page is loaded with "?" and the device's unique id appended.
        assertEquals(HOME + "?" + app.browser.util.LicenseDialogHelper.getUniqueId(activity), url);
    }
}
