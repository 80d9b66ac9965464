/*
 * Update check. show starts a background thread unless the dialog was shown before and everytime
 * is false. run downloads a text file and compares its first line with the installed versionCode.
 * When the remote code is higher, it stores the URL, the must-update value and the message, then
 * hands off to the UI thread. showDialog shows them and records in SpUtils that it was shown,
 * which skips later checks where everytime is false.
 */
package app.browser.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.browser.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 检查更新，版本文件格式见 README
 */
public class VersionChecker implements Runnable {
    /**
     * Preferences key set to true once an update dialog has actually been shown.
     */
    private static final String KEY_SHOWN = "checkversion_shown";

    final Activity context;
    final String url;
    final boolean everytime;
    String downloadUrl;
    String mustUpdate;
    String message;

    VersionChecker(Activity context, String url, boolean everytime) {
        this.context = context;
        this.url = url;
        this.everytime = everytime;
    }

    public static void show(Activity context, String url, boolean everytime) {
        // When everytime is true the stored flag is ignored and every call runs a check.
        if (!everytime && SpUtils.getBoolean(context, KEY_SHOWN, false)) {
            return;
        }
        // A separate thread is used because Android does not allow network requests on the main
        // thread.
        new Thread(new VersionChecker(context, url, everytime)).start();
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            List<String> lines = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
            conn.disconnect();

            int versionCode = Integer.parseInt(lines.get(0).trim());
            int currentCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // An equal or lower remote code ends the check quietly, with nothing stored or shown.
            if (versionCode <= currentCode) {
                return;
            }
            downloadUrl = lines.get(1).trim();
            mustUpdate = lines.get(2).trim();
            // With exactly three lines, subList(3, 3) is empty and the message is an empty string.
            message = String.join("\n", lines.subList(3, lines.size()));
            context.runOnUiThread(new UpdateDialogTask(this));
        } catch (Exception e) {
            // Any failure, such as a network error, a non-numeric first line or fewer than three
            // lines, is only printed, so no dialog appears.
            e.printStackTrace();
        }
    }

    void showDialog() {
        // The check runs in the background, so the activity may have finished in the meantime, and
        // a dialog must not be shown on it then.
        if (context.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.hchdbgecedl)
                .setMessage(message)
                .setPositiveButton(R.string.jajddegdebg, new DownloadClickListener(this, downloadUrl))
                .setNegativeButton(R.string.ajabgabjebe, new ForceUpdateClickListener(this, mustUpdate))
                .setOnKeyListener(new BlockSearchKeyListener(this))
                .setCancelable(false)
                .create();
        dialog.show();
        // Set only after a dialog has been shown, so a failed or up-to-date check leaves later
        // checks enabled.
        SpUtils.putBoolean(context, KEY_SHOWN, true);
    }
}
