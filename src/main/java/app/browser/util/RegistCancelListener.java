/*
 * Dialog button handler that reopens the registration dialog. It uses the context and keyCode of
 * its RegistConfirmListener, with AppConfig.replaceflag_REGMACHINE_TIPS as the second argument.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.browser.AppConfig;

class RegistCancelListener implements DialogInterface.OnClickListener {
    final RegistConfirmListener registConfirmListener;

    RegistCancelListener(RegistConfirmListener registConfirmListener) {
        this.registConfirmListener = registConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LicenseDialogHelper.showRegister(registConfirmListener.context, AppConfig.replaceflag_REGMACHINE_TIPS, registConfirmListener.keyCode);
    }
}
