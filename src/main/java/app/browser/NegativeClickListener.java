package app.browser;

import android.view.View;

class NegativeClickListener implements android.view.View.OnClickListener {

    MessageDialog messageDialog;

    NegativeClickListener(MessageDialog theMessageDialog)
    {
        messageDialog = theMessageDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (messageDialog.negativeListener != null) {
                messageDialog.negativeListener.onClick(messageDialog, 0);
            }
            messageDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
