package app.browser;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
