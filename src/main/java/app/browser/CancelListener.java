package app.browser;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    CancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
