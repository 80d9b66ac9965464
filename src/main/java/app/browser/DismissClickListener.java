package app.browser;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final NetworkCheckRunnable networkCheckRunnable;

    DismissClickListener(NetworkCheckRunnable _networkCheckRunnable) {
        networkCheckRunnable = _networkCheckRunnable;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
