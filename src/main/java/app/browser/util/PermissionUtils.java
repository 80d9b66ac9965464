/*
 * Checks and requests runtime permissions. hasPermission tests a single permission.
 * requestPermissions tests each permission in turn and stops at the first one not granted. If one
 * is missing, it asks the Activity for all of them and reports false to the callback at once; the
 * user's answer reaches the Activity's own permission result callback, not this callback. Below
 * Android M every permission counts as granted and the callback gets true.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import codec.Base64Text;

public class PermissionUtils {

    private static String[] PERMISSIONS_STORAGE = {
            Base64Text.decodeText("w7phxI3DuWbEkWFuZHJvaWQucGVybWlzc2lvbi5SRUFEX0VYVEVSTkFMX1NUT1JBR0XDuWbEkcO8w7zEjw=="),
            Base64Text.decodeText("x5run4jEj8O5ZsSRYW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0VYVEVSTkFMX1NUT1JBR0XDuWbEkWNhxJE=") };
    private static int REQUEST_PERMISSION_CODE = 2;

    /**
     * 判断是否有某项权限
     *
     * @param permissions 权限
     */
    public static boolean hasPermission(Context context, String permissions) {

        return ContextCompat.checkSelfPermission(context,
                permissions) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限状态
     *
     * @param callback    结果回调
     * @param permissions 权限
     */
    public static void requestPermissions(Context context, BooleanCallback callback, String... permissions) {
        // A null context returns without calling the callback.
        if (context == null) {
            return;
        }
        // 版本判断。6.0以前默认全部授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // An empty permissions list leaves this false, so the callback receives true.
            boolean isNeedRequest = false;
            // 判断是否存在未授权的权限
            for (String s : permissions) {
                isNeedRequest = ActivityCompat.checkSelfPermission(
                        context, s) != PackageManager.PERMISSION_GRANTED;
                // 一旦存在未授权权限后续就不继续遍历
                if (isNeedRequest) {
                    break;
                }
            }

            if (isNeedRequest) {
                // The context must be an Activity for this cast; the request code passed is 1.
                ActivityCompat.requestPermissions((Activity) context,
                        permissions,
                        1);
                callback.CallBack(false);
            } else {
                callback.CallBack(true);
            }

        } else {
            if (callback != null) {
                callback.CallBack(true);
            }
        }
    }
}
