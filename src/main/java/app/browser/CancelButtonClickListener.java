/*
 * Click handler that dismisses the AdDialog it was built with, so a cancel button can close that
 * dialog.
 */
package app.browser;

import android.view.View;

class CancelButtonClickListener implements android.view.View.OnClickListener {

    final AdDialog adDialog;

    CancelButtonClickListener(AdDialog theAdDialog)
    {
        adDialog = theAdDialog;
    }

    @Override
    public void onClick(View v) {
        adDialog.dismiss();
    }
}
