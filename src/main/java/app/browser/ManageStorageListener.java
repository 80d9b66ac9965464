/*
 * Dialog button handler that opens the system screen for granting this app all-files access.
 */
package app.browser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class ManageStorageListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ManageStorageListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package: URI names this app, so Settings opens its own entry and not the full list.
        // The action exists from Android 11 (API 30).
        intent.setData(Uri.parse("package:" + browserActivity.getPackageName()));
        browserActivity.startActivity(intent);
    }
}
