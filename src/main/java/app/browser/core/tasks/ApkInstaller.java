/*
 * Opens the system package installer for an APK file by sharing it through a FileProvider content
 * URI.
 */
package app.browser.core.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import codec.StringDecoder;

import java.io.File;

public class ApkInstaller {
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a provider declared for this app, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decodeText(""), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-activity context, and the read grant lets the
        // installer open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
