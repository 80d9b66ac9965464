package app.browser;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    PermissionDialogListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(browserActivity,BrowserActivity.STORAGE_PERMISSIONS,1);
    }
}
