package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import codec.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class StatusBarUtils {
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark,
            int bottomColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(bottomColor);
        } else {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bottomColor);
        }
        View decor = activity.getWindow().getDecorView();
        if (isFlyme()) {
            processFlyMe(dark, activity);
        } else if (isMIUI()) {
            setMIUIStatusTextColor(activity, dark);
        } else if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decodeText(""))) {
            setOPPOStatusTextColor(dark, activity);
        } else {
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static boolean isFlyme() {
        try {
            final Method method = Build.class.getMethod(StringDecoder.decodeText(""));
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private static void processFlyMe(boolean lightStatusBar, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Class<?> instance = Class.forName(StringDecoder.decodeText(""));
            Field f = instance.getDeclaredField(StringDecoder.decodeText(""));
            int darkFlag = f.getInt(lp);
            f = instance.getDeclaredField(StringDecoder.decodeText(""));
            f.setAccessible(true);
            int value = f.getInt(lp);
            if (lightStatusBar) {
                f.set(lp, value | darkFlag);
            } else {
                f.set(lp, value & (~darkFlag));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMIUI() {
        final String KEY_MIUI_VERSION_CODE = StringDecoder.decodeText("");
        final String KEY_MIUI_VERSION_NAME = StringDecoder.decodeText("");
        final String KEY_MIUI_INTERNAL_STORAGE = StringDecoder.decodeText("");
        Properties prop = new Properties();
        return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private static void setMIUIStatusTextColor(Activity activity, boolean darkmode) {
        boolean isSuperSet = processMIUI(darkmode, activity);
        if (!isSuperSet) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkmode) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        }
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private static boolean processMIUI(boolean darkmode, Activity activity) {
        boolean isSuperSet = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int tranceFlag = 0;
                Class layoutParams = Class.forName(StringDecoder.decodeText(""));
                Field field = layoutParams.getField(StringDecoder.decodeText(""));
                tranceFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod(StringDecoder.decodeText(""), int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, tranceFlag, tranceFlag);
                } else {
                    extraFlagField.invoke(window, 0, tranceFlag);
                }
                isSuperSet = true;
            } catch (Exception e) {
                isSuperSet = false;
            }
        }
        return isSuperSet;
    }

    private static void setOPPOStatusTextColor(boolean darkmode, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkmode) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else {
            // pre-M fallback flag
            if (darkmode) {
                ui |= 0x10;
            } else {
                ui &= ~0x10;
            }
        }
        window.getDecorView().setSystemUiVisibility(ui);
    }

}
