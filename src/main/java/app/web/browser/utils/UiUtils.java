/*
 * Main-thread helpers: a lazily made handler on the main looper, a runner that runs code there,
 * and a status bar color setter.
 */
package app.web.browser.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.browser.util.StatusBarUtils;

public class UiUtils {
    private static Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; elsewhere it is queued and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtils.setAndroidNativeLightStatusBar(activity, false, color);
    }
}
