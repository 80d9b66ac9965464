/*
 * Runnable that turns an image URL into a Bitmap and passes it to MediaHelper.saveToSystemGallery
 * with the mode value.
 */
package app.browser.util;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapSaveTask implements Runnable {
    final String url;
    final Activity activity;
    final int mode;

    BitmapSaveTask(String url, Activity activity, int mode) {
        this.url = url;
        this.activity = activity;
        this.mode = mode;
    }

    // data: 地址逗号后为 base64 图片，其他地址下载
    @Override
    public void run() {
        Bitmap bitmap;
        if (url.startsWith("data:")) {
            // Only the text after the first comma is decoded. Without a comma, indexOf gives -1
            // and the whole URL is decoded.
            bitmap = MediaHelper.Base64ToBitmap(url.substring(url.indexOf(',') + 1));
        } else {
            bitmap = MediaHelper.getBitmap(activity, url);
        }
        MediaHelper.saveToSystemGallery(activity, bitmap, mode);
    }
}
