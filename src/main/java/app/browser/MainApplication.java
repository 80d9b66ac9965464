/*
 * Process-wide setup and shared flags. On creation it initialises AppConfig, loads the saved
 * configuration through ConfigCache and then sets up FileDownloader. The request-code constants
 * give distinct values for telling activity results apart.
 */
package app.browser;

import android.app.Application;

import app.browser.util.ConfigCache;

import com.liulishuo.filedownloader.FileDownloader;

public class MainApplication extends Application {
    public static boolean customViewShown = false;
    public static boolean enableLog = false;
    public static final int requestCodeApk = 1001;
    public static final int requestCodeOverlay = 1002;
    public static final int requestCodeStorage = 1003;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init();
        // 读取已保存的配置
        ConfigCache.GetAllConfig(this);
        FileDownloader.setup(this);
    }
}
