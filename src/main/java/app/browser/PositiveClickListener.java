package app.browser;

import android.view.View;

class PositiveClickListener implements android.view.View.OnClickListener {

    MessageDialog messageDialog;

    PositiveClickListener(MessageDialog theMessageDialog)
    {
        messageDialog = theMessageDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (messageDialog.positiveListener != null) {
                messageDialog.positiveListener.onClick(messageDialog, 0);
            }
            messageDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
