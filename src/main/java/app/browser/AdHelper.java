package app.browser;

import android.app.Activity;

import java.util.Random;

import app.browser.util.AdManager;

public final class AdHelper
{
    private static final Random random = new Random();

    /**
     * 首页、刷新时随机弹出广告
     */
    public static void addRandomAd(Activity activity) {
        addRandomAd(false, activity);
    }

    public static void addRandomAd(boolean now, Activity activity) {
        if (now || random.nextInt(3) == 0) {
            showFullAd(activity);
        }
    }

    public static void showFullAd(Activity activity) {
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            AdManager.showFullAd(activity, AppConfig.replaceflag_popAd);
        }
    }
}
