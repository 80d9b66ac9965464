/*
 * Holds app-wide static state and helpers: storage paths, screen size, a URL-to-file-name cache,
 * and small utilities for views, toasts, hashing, meta-data and activity navigation. initApp
 * stores the context, reads screen metrics and config, and starts the SDKs.
 * permissionSuccessByExternalStorage must run after storage access is granted: UpdateExternCard
 * sets SDCardDir first, then setDecorPath copies it into CurrentAppPath. getLocalName builds a
 * short local file name from a URL. It prefers a name cached by putEndLocalName, then a fixed
 * suffix, then the image and video suffix tables, and uses md5 for a hashed name when the raw one
 * holds query characters.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.smtt.sdk.QbSdk;

import codec.Base64Text;

import app.browser.R;
import app.browser.BrowserActivity;
import app.browser.AppConfig;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 应用帮助类
 *
 */
public class AppHelper {

    /**
     * Empty until setDecorPath runs; after that it is a copy of SDCardDir that ends with a slash.
     */
    public static String CurrentAppPath = ""; //应用文件存放路径

    /**
     * "/" means not resolved yet; UpdateExternCard replaces it only while it still equals "/", so
     * it is set at most once.
     */
    public static String SDCardDir = "/"; //SD卡上的应用目录

    /**
     * Set by initApp and returned by getInstance; it is null until initApp has run.
     */
    private static Context instance;

    public static boolean isSurportMSC = true;

    /**
     * Filled in by initScreen from the default display, together with screenHeight and
     * sStatusBarHight.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static int sStatusBarHight;

    /**
     * 文件名映射,内存临时缓存
     */
    private static Map<String, String> urlFileNameMap;

    /**
     * Tried in order by getLocalName, after the fixed suffix has failed; the first entry found in
     * the lowercased URL wins, so the order matters when several match.
     */
    public static String[] image_end_files = new String[] {
            Base64Text.decodeText("YmHEg8O5ZsSRLmJtcMO5ZsSRYu6fiMSF"),
            Base64Text.decodeText("Y2HEhcO5ZsSRLmdpZsO5ZsSRw7zHmMSH"),
            Base64Text.decodeText("w7rHmMSHw7lmxJEuanBlZ8O5ZsSRZWbEiQ=="),
            Base64Text.decodeText("x5jDvMSTw7lmxJEuanBnw7lmxJFjx5bElQ=="),
            Base64Text.decodeText("Y2XEgcO5ZsSRLnBuZ8O5ZsSRw7pixIM=") };

    /**
     * Checked only when neither the fixed suffix nor any image_end_files entry matched.
     */
    public static String[] vedio_end_files = new String[] {
            Base64Text.decodeText("YceUxInDuWbEkS5tcDPDuWbEkWbHmsSL"),
            Base64Text.decodeText("x5hixIvDuWbEkS4zZ3DDuWbEkcO8w7nEjQ=="),
            Base64Text.decodeText("x5jun4jEjcO5ZsSRLmF2acO5ZsSRw7plxI8="),
            Base64Text.decodeText("xavDvMSPw7lmxJEubTN1w7lmxJHDusecxJE="),
            Base64Text.decodeText("YWLEkcO5ZsSRLm00YcO5ZsSRZWbEkw=="),
            Base64Text.decodeText("ZWPEk8O5ZsSRLm00YsO5ZsSRxatixJU="),
            Base64Text.decodeText("w7nHlsSBw7lmxJEubTRww7lmxJHHlMO6xIM="),
            Base64Text.decodeText("YcO8xIPDuWbEkS5tNHXDuWbEkcWrZMSF"),
            Base64Text.decodeText("x5rHmsSFw7lmxJEubTR2w7lmxJFhx5bEhw=="),
            Base64Text.decodeText("ZmbEh8O5ZsSRLm1vdsO5ZsSRZGLEiQ=="),
            Base64Text.decodeText("w7rHlMSJw7lmxJEubXAyw7lmxJHHlMeaxIs="),
            Base64Text.decodeText("ZMeaxIvDuWbEkS5tcDPDuWbEkWXHmsSN"),
            Base64Text.decodeText("ZmXEjcO5ZsSRLm1wY8O5ZsSRYWbEjw=="),
            Base64Text.decodeText("x5pmxI/DuWbEkS5tcGXDuWbEkceWZMSR"),
            Base64Text.decodeText("w7rDvMSRw7lmxJEubXBlZ8O5ZsSRw7zHmsST"),
            Base64Text.decodeText("ZMeWxJPDuWbEkS5tcGfDuWbEkcO6ZMSV"),
            Base64Text.decodeText("w7lkxIHDuWbEkS5tcGc0w7lmxJHun4jHmsSD"),
            Base64Text.decodeText("ZWHEg8O5ZsSRLnJtdmLDuWbEkWJjxIU=") };

    /**
     * 根据链接获取本地文件名
     */
    public static String getLocalName(String url) {
        // Suffix checked first; it is compared against the lowercased URL.
        String dot = Base64Text.decodeText("x5xlxIXDuWbEkS5hcGvDuWbEke6fiMeUxIc=");
        try {
            // A name stored by putEndLocalName overrides all derivation below.
            if (urlFileNameMap != null && urlFileNameMap.containsKey(url)) {
                return urlFileNameMap.get(url);
            }
            // Default name is everything after the last slash, query string included; it is kept
            // when no suffix matches.
            String filePathName = url.substring(url.lastIndexOf("/") + 1);
            String md5Name = md5(url);
            boolean flag = false;
            if (url.toLowerCase().contains(dot)) {
                flag = true;
                String lowerUrl = url.toLowerCase();
                filePathName = lowerUrl.substring(0, lowerUrl.indexOf(dot)) + dot;
                filePathName = filePathName.substring(filePathName.lastIndexOf("/") + 1);
                // If that segment still holds '=' or '&', the uppercase MD5 hex of the whole URL
                // plus the suffix is used instead.
                if (filePathName.contains("=") || filePathName.contains("&")) {
                    filePathName = md5Name + dot;
                }
            }
            if (!flag) {
                for (int i = 0; i < image_end_files.length; i++) {
                    String lowerUrl = url.toLowerCase();
                    String end = image_end_files[i];
                    if (lowerUrl.contains(end)) {
                        flag = true;
                        filePathName = lowerUrl.substring(0, lowerUrl.indexOf(end)) + image_end_files[i];
                        filePathName = filePathName.substring(filePathName.lastIndexOf("/") + 1);
                        if (filePathName.contains("=") || filePathName.contains("&")) {
                            filePathName = md5Name + end;
                        }
                        break;
                    }
                }
            }
            if (!flag) {
                for (int i = 0; i < vedio_end_files.length; i++) {
                    String lowerUrl = url.toLowerCase();
                    String end = vedio_end_files[i];
                    if (lowerUrl.contains(end)) {
                        flag = true;
                        filePathName = lowerUrl.substring(0, lowerUrl.indexOf(end)) + vedio_end_files[i];
                        filePathName = filePathName.substring(filePathName.lastIndexOf("/") + 1);
                        if (filePathName.contains("=") || filePathName.contains("&")) {
                            filePathName = md5Name + end;
                        }
                        break;
                    }
                }
            }
            // Names longer than 30 characters keep only their last 30, so the suffix survives the
            // cut.
            if (filePathName.length() > 30) {
                filePathName = filePathName.substring(filePathName.length() - 30, filePathName.length());
            }
            // Strips any slash so the result is a single path component.
            return filePathName.replace("/", "");
        } catch (Exception ex) {
        }
        // Reached after any exception, returning the URL as given; a null URL throws at substring
        // and gives null here.
        return url;
    }

    /**
     * Records a name for a URL only once; later calls for the same URL are ignored, so the first
     * name wins. A null str is stored as is, and getLocalName then returns null for that URL.
     */
    public static void putEndLocalName(String url, String str) {
        if (urlFileNameMap == null) {
            urlFileNameMap = new HashMap<String, String>();
        }
        if (urlFileNameMap.containsKey(url)) {
            return;
        }
        if (str != null && str.contains("=")) {
            // attachment; filename="000000.jpg"
            String[] strArr = str.split("=");
            // split drops trailing empty strings, so "filename=" gives one element and nothing is
            // stored; with more than one '=', only the text between the first and second is kept.
            if (strArr != null && strArr.length >= 2) {
                str = strArr[1].replace("\"", "");
                str = str.replace("]", "");
                urlFileNameMap.put(url, str);
            }

        } else {
            urlFileNameMap.put(url, str);
        }
    }

    /**
     * 开始下载
     */
    public static void startDownload(String downloadPath, Context c) {
        ((BrowserActivity) c).down(downloadPath);

    }

    /**
     * 设置控件布局参数
     */
    public static void setLayoutParams(View v, int width, int height) {
        // A null view, or one whose layout params are null, is left unchanged.
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams lpz = v.getLayoutParams();
        if (lpz != null) {
            lpz.height = height;
            lpz.width = width;
            v.setLayoutParams(lpz);
        }
    }

    /**
     * 获取SD卡路径
     */
    protected static void UpdateExternCard(Context context) {
        // Runs only while the directory is unset and storage is mounted; the result is the
        // external storage root + "." + package name + "/".
        if (SDCardDir.equals("/") && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String pn = context.getPackageName();
            SDCardDir = GetFilePath(Environment.getExternalStorageDirectory()) + "." + pn + "/";
        }
    }

    /**
     * Appends a slash unless the path already ends with one.
     */
    private static String GetFilePath(File f) {
        String path = f.getPath();
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * 初始化目录参数
     */
    public static void setDecorPath(Context context, boolean isSetSystem) {
        // When external storage or the context is missing, CurrentAppPath keeps its previous
        // value.
        if (Environment.getExternalStorageDirectory() != null && context != null) {
            CurrentAppPath = SDCardDir;
            if (CurrentAppPath == null) {
                return;
            }
            if (CurrentAppPath.endsWith("/") == false) {
                CurrentAppPath = CurrentAppPath + "/";
            }
        }
    }

    /**
     * 获取了SD卡权限
     */
    public static void permissionSuccessByExternalStorage(Context context) {
        // 初始化 SD卡路径
        UpdateExternCard(context);
        // 初始化应用文件存放路径
        setDecorPath(context, true);
    }

    /**
     * The window manager is looked up by a service name decoded at runtime, and both sizes come
     * from its default display.
     */
    private static void initScreen(Context con) {
        String serviceName = Base64Text.decodeText("w7phxIfDuWbEkXdpbmRvd8O5ZsSRxavun4jEiQ==");
        screenWidth = ((WindowManager) (con.getSystemService(serviceName))).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) (con.getSystemService(serviceName))).getDefaultDisplay().getHeight();

        sStatusBarHight = StatusBarUtils.getStatusHeight(con);
    }

    public static void showToast(Context context, final String text) {

        // An Activity context posts the toast to its UI thread through ToastRunnable; any other
        // context shows it directly on the calling thread.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastRunnable(context, text));
        } else {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static Context getInstance() {
        return instance;
    }

    /**
     * Must run before getInstance or the screen fields are used; the ad SDK setup runs only when
     * the AppConfig flag is on.
     */
    public static void initApp(Context context) {
        instance = context;

        // 获取屏幕尺寸
        initScreen(context);

        // 获取应用配置信息
        ConfigCache.GetAllConfig(context);

        // 加载X5 SDK
        QbSdk.initX5Environment(context, new X5InitCallback());

        // 初始化穿山甲广告SDK
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            // 开启穿山甲SDK
            AdManagerHolder.init(context);
            // The app name comes from a string resource, and the final argument to init, a
            // callback, is null.
            TTAdSdk.init(context,
                    new TTAdConfig.Builder().appId(AppConfig.replaceflag_CSJ_APP_KEY)
                            .useTextureView(false)
                            .appName(context.getString(R.string.gbdcbebjefs)).titleBarTheme(1).allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true).directDownloadNetworkType(new int[] { 4 })
                            .supportMultiProcess(true).build(),
                    null);

        }
    }

    /**
     * 获取ApplicationMeta信息
     */
    public static String getMetaData(Context mContext, String key) {
        // Any failure, including an app with no meta-data bundle, ends in the catch and yields "".
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key, "");
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns 32 uppercase hex characters for the MD5 of the text's bytes in the platform default
     * charset; null or empty text gives "".
     */
    public static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(text.getBytes());
            String str = "";

            for (byte b : bs) {
                // Masking removes the sign, so byte -1 becomes 255 and "ff", and 10 becomes "a",
                // padded to "0a", then "0A" after toUpperCase.
                int v = b & 255;
                String hv = Integer.toHexString(v);
                if (hv.length() == 1) {
                    hv = "0" + hv;
                }

                str = str + hv;
            }

            return str.toUpperCase();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * 释放iamgeview控件的背景资源
     */
    public static void releaseImageViewResouce(View view) {
        // Only a BitmapDrawable background has its bitmap recycled; the drawable itself stays
        // attached to the view.
        if (view == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * Uses the overload below with the task-clearing flags on.
     */
    public static void goActivity(Activity source, Class<?> class1) {
        goActivity(source, class1, true);
    }

    /**
     * 跳转界面
     */
    public static void goActivity(Context source, Class<?> class1, boolean isClearTask) {
        if (source == null) {
            return;
        }
        try {
            Intent intent = new Intent(source, class1);
            // NEW_TASK together with CLEAR_TASK starts the target as the only activity in a fresh
            // task; failures such as an undeclared activity are printed and swallowed.
            if (isClearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            source.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {

    }

}
