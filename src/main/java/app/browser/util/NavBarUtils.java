package app.browser.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewConfiguration;

import codec.StringDecoder;

import java.lang.reflect.Method;

public class NavBarUtils {

    public static void hideBottomUIMenu(Activity activity) {
        if (hasNavBar(activity)) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decodeText(""),
                StringDecoder.decodeText(""),
                StringDecoder.decodeText(""));
        if (resourceId != 0) {
            boolean ret = res.getBoolean(resourceId);
            String navBarOverride = getNavBarOverride();
            if ("1".equals(navBarOverride)) {
                ret = false;
            } else if ("0".equals(navBarOverride)) {
                ret = true;
            }
            return ret;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    @SuppressLint("PrivateApi")
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decodeText(""));
            Method m = c.getDeclaredMethod("get",
                    String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null,
                    StringDecoder.decodeText(""));
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }
}
