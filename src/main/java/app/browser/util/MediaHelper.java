/*
 * Static helpers that request runtime permissions, fetch or decode images, and save a bitmap to
 * storage. saveBitmap with a URL starts a thread running BitmapSaveTask. saveToSystemGallery
 * writes a JPEG, then by mode either asks the media scanner to index it or opens one of two share
 * intents. showToast hands a ToastRunnable to the UI thread, so callers on background threads may
 * use it. Several methods cast their Context to Activity, so they need an Activity context.
 */
package app.browser.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.WebView;

import codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaHelper {
    /**
     * Uses writable = true, so all optional permissions are checked and requested.
     */
    public static void givePermission(Activity activityMain) {
        givePermission(activityMain, true);
    }

    public static void givePermissionSimple(Activity activity, boolean writable) {
        // LOLLIPOP is API 21, so this only runs on API 22 and up; on 21 or lower nothing is
        // checked or requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String firstPermission = StringDecoder.decodeText("");
            int firstPermissionCheck = ActivityCompat.checkSelfPermission(activity, firstPermission);
            String secondPermission = StringDecoder.decodeText("");

            // If either permission is missing, both are requested together with request code 1;
            // the result arrives in the activity's permission callback.
            if (firstPermissionCheck != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, secondPermission) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 调用请求获取权限的接口
                ActivityCompat.requestPermissions(activity, new String[]{
                        firstPermission,
                        secondPermission}, 1);
            }
        }
    }

    public static void givePermission(Activity activityMain, boolean writable) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String basePermission = StringDecoder.decodeText("");
            int basePermissionCheck = ActivityCompat.checkSelfPermission(activityMain, basePermission);
            // 以下可选权限仅在 writable 为 true 时检查和申请，否则以 basePermission 代替
            String thirdOptionalPermission = StringDecoder.decodeText("");
            String fourthOptionalPermission = StringDecoder.decodeText("");
            String secondOptionalPermission = StringDecoder.decodeText("");
            String firstOptionalPermission = StringDecoder.decodeText("");
            String requiredPermission = StringDecoder.decodeText("");
            // When writable is false, each optional slot resolves to basePermission. The check
            // then only covers the base and required permissions, and the six-entry request array
            // holds basePermission five times plus requiredPermission once.
            if (basePermissionCheck != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activityMain, requiredPermission) !=
                    PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activityMain, writable ? firstOptionalPermission : basePermission) !=
                    PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activityMain, writable ? secondOptionalPermission : basePermission) !=
                    PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activityMain, writable ? thirdOptionalPermission : basePermission) !=
                    PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activityMain, writable ? fourthOptionalPermission : basePermission) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 调用请求获取权限的接口
                ActivityCompat.requestPermissions(activityMain, new String[]{
                        writable ? firstOptionalPermission : basePermission,
                        writable ? secondOptionalPermission : basePermission,
                        basePermission,
                        requiredPermission,
                        writable ? fourthOptionalPermission : basePermission,
                        writable ? thirdOptionalPermission : basePermission}, 1);
            }
        }
    }

    /**
     * 长按图片保存
     */
    public static void saveBitmap(Activity activity, WebView webView) {
        //设置长按事件
        webView.setOnLongClickListener(new ImageLongClickListener(activity, webView));
    }

    /**
     * 在后台线程中保存图片
     */
    public static void saveBitmap(Activity activity, String url, int mode) {
        // Returns at once; the download and save happen on the new thread.
        new Thread(new BitmapSaveTask(url, activity, mode)).start();
    }

    /**
     * 保存bitmap到相册
     *
     * @param context 上下文环境
     * @param bt      bitmap 所要保存的bitmap
     * @param mode    保存+分享标志
     */
    public static void saveToSystemGallery(Context context, Bitmap bt, int mode) {
        // mkdir creates only the last path segment and its result is ignored. If the parent is
        // missing, the write below fails and the failure toast is shown.
        File file = new File(StringDecoder.decodeText(""));
        // 判断文件路径是否存在
        if (!file.exists()) {
            // 不存在此路径则新建文件夹
            file.mkdir();
        }

        // 置路径
        String fileName = System.currentTimeMillis() + StringDecoder.decodeText("");
        // The name is the current time in milliseconds plus a suffix. Two saves in the same
        // millisecond use the same file, and the second overwrites the first, because
        // FileOutputStream truncates it.
        File imageFile = new File(file, fileName);
        try {
            // 判断文件是否存在
            if (!imageFile.exists()) {
                // 创建文件
                imageFile.createNewFile();
            }

            // 写入流操作,输出流转到文件
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // 经过压缩并输出流
                bt.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The try-with-resources block closes the stream after the flush, even when
                // compress fails.
                fos.flush();
            }

            // Only modes 0, 1 and 2 show a success message; any other mode writes the file
            // silently.
            if (mode == 0)
                MediaHelper.showToast((Activity) context,
                        StringDecoder.decodeText(""));
            if (mode == 1)
                MediaHelper.showToast((Activity) context,
                        StringDecoder.decodeText(""));
            if (mode == 2)
                MediaHelper.showToast((Activity) context,
                        StringDecoder.decodeText(""));
        } catch (Exception e) {
            // Any failure while creating or writing the file shows the error toast and returns
            // before the scan broadcast or share runs.
            e.printStackTrace();
            MediaHelper.showToast((Activity) context,
                    StringDecoder.decodeText(""));
            return;
        }
        // 通知相册扫描新图片
        if (mode == 0)
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        // Reached only after a successful write: mode 0 broadcasts a media scan for the new file,
        // mode 1 shares it through shareToFriend and mode 2 through shareToTimeLine.
        if (mode == 1)
            shareToFriend(context, imageFile);
        if (mode == 2)
            shareToTimeLine(context, imageFile);

    }

    /**
     * 分享到朋友圈
     */
    private static void shareToTimeLine(Context context, File imageFile) {
        try {
            Intent intent = new Intent();
            // An explicit component targets one specific activity. If that app is absent,
            // startActivity throws ActivityNotFoundException, which is caught and its message
            // shown as a toast.
            ComponentName comp = new ComponentName(StringDecoder.decodeText(""),
                    StringDecoder.decodeText(""));
            intent.setComponent(comp);
            intent.setAction(StringDecoder.decodeText(""));
            // The authority is the package name plus a suffix and must match a FileProvider
            // declared in the manifest. Otherwise getUriForFile throws IllegalArgumentException,
            // which falls into the catch below.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + StringDecoder.decodeText(""),
                    imageFile);
            intent.putExtra(StringDecoder.decodeText(""),
                    uri);
            intent.setType(StringDecoder.decodeText(""));
            context.startActivity(intent);

        } catch (Exception e) {
            AppHelper.showToast(context, e.getMessage());
        }
    }

    /**
     * Same pattern as shareToTimeLine, but it sets the type before the extras and adds an extra
     * string before attaching the file URI.
     */
    private static void shareToFriend(Context context, File file) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(
                    StringDecoder.decodeText(""),
                    StringDecoder.decodeText(""));
            intent.setComponent(comp);
            intent.setAction(StringDecoder.decodeText(""));
            intent.setType(StringDecoder.decodeText(""));
            intent.putExtra(StringDecoder.decodeText(""),
                    StringDecoder.decodeText(""));
            String authority = context.getPackageName() + StringDecoder.decodeText("");
            Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
            intent.putExtra(StringDecoder.decodeText(""),
                    uriForFile);
            context.startActivity(intent);
        } catch (Exception e) {
            AppHelper.showToast(context, e.getMessage());
        }
    }

    /**
     * base64 转为bitmap
     *
     * @param base64Data base64
     * @return bitmap
     */
    public static Bitmap Base64ToBitmap(String base64Data) {
        // Stays null when decoding fails. Base64.decode throws IllegalArgumentException on bad
        // input, which is caught, and decodeByteArray returns null for bytes that are not an
        // image.
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 网址转bitmap
     *
     * @param urlString source
     * @return bitmap
     */
    public static Bitmap getBitmap(Context context, String urlString) {
        // Blocking network read, so callers need a background thread; on the main thread the
        // NetworkOnMainThreadException is caught and the error toast is shown. Only a 200 response
        // is decoded; a 404 returns null with no toast. A read timeout of 2000 ms is set, but no
        // connect timeout.
        final String strErrorTip = StringDecoder.decodeText("");
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(2000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                // The whole body is buffered in memory, in 8192-byte chunks, before decoding.
                byte[] buf = new byte[8192];
                int len;
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                byte[] data = baos.toByteArray();
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaHelper.showToast((Activity) context, strErrorTip);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                MediaHelper.showToast((Activity) context, strErrorTip);
                e.printStackTrace();
            }
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException e) {
                MediaHelper.showToast((Activity) context, strErrorTip);
                e.printStackTrace();
            }
        }
        // Reached for any non-200 response or after an exception.
        return null;
    }

    public static void showToast(Activity activity, String strMessage) {
        // runOnUiThread runs the toast at once when called on the UI thread; otherwise it posts
        // the toast to that thread.
        activity.runOnUiThread(new ToastRunnable(activity, strMessage));
    }
}
