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
 * Update check. The version file at the url is plain UTF-8 text, one value a line:
 * line 1 the newest versionCode (an integer), line 2 the download url of the new apk,
 * line 3 the force flag (handed to ForceUpdateClickListener: when it is the flag's text,
 * the second button ends the app), lines 4 on the message shown in the dialog.
 * When line 1 is greater than the app's versionCode the update dialog is shown;
 * a blank or failing url, or a file that cannot be read, shows nothing.
 * Unless everytime, the dialog is shown once (remembered in SpUtils).
 */
public class VersionChecker implements Runnable {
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
        if (!everytime && SpUtils.getBoolean(context, KEY_SHOWN, false)) {
            return;
        }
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
            if (versionCode <= currentCode) {
                return;
            }
            downloadUrl = lines.get(1).trim();
            mustUpdate = lines.get(2).trim();
            message = String.join("\n", lines.subList(3, lines.size()));
            context.runOnUiThread(new UpdateDialogTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showDialog() {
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
        SpUtils.putBoolean(context, KEY_SHOWN, true);
    }
}
