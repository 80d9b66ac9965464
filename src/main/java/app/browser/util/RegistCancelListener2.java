/*
 * Dialog button handler that only dismisses the dialog it was clicked in; no registration step
 * follows.
 */
package app.browser.util;

import android.content.DialogInterface;

class RegistCancelListener2 implements DialogInterface.OnClickListener {
    final RegistConfirmListener registConfirmListener;

    RegistCancelListener2(RegistConfirmListener registConfirmListener) {
        this.registConfirmListener = registConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
