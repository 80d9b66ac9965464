package app.browser;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {

    AdDialog adDialog;

    ConfirmClickListener(AdDialog theAdDialog)
    {
        adDialog = theAdDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            adDialog.dismiss();
            if (adDialog.positiveListener != null) {
                adDialog.positiveListener.onClick(adDialog, 0);
            }
        } catch (Exception e) {
        }
    }

}
